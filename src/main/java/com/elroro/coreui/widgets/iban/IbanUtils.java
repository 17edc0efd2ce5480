package com.elroro.coreui.widgets.iban;

import com.elroro.nomasystems.util.NomaLog;
import com.elroro.utils.CheckDigitException;

/**
 * Utilidades relativas al código internacional de cuenta bancaria IBAN.
 *
 */
public class IbanUtils
{
    /**
     * Once the running total passes this, it is reduced mod 97. The remainder is unchanged and the
     * total never approaches long overflow.
     */
    public static final long MAX = 999999999;
    public static final long MODULUS = 97;

    /**
     * Identifica caracteres no válidos dentro del cuenta en formato IBAN.
     * @param iban cuenta en formato IBAN.
     * @return int
     * @throws com.elroro.utils.CheckDigitException imposibilidad de calcular el módulo
     */
    public static int calculateModulus(String iban) throws CheckDigitException
    {
        // transformate a string except after take 4 chars from original 
        String reformattedIban = iban.substring(4) + iban.substring(0, 4);

        long total;
        total = 0;
        for (int count = 0; count < reformattedIban.length(); count++)
        {
            int charValue = Character.getNumericValue(reformattedIban.charAt(count));
            // Rejects characters with no numeric value (negative result) and anything above 35,
            // the value of 'Z'.
            if (charValue < 0 || charValue > 35)
            {
                throw new CheckDigitException("Invalid Character[" + count + "] = '" + charValue + "'");
            }
            // Letters take two decimal places and digits one: with total 5, 'E' (14) gives 514 and
            // '3' gives 53.
            total = (charValue > 9 ? total * 100 : total * 10) + charValue;
            if (total > MAX)
            {
                total = total % MODULUS;
            }
        }
        return (int) (total % MODULUS);
    }

    /**
     * Este método formatea la cadena de texto que se pasa como argumento sin tener en cuenta el formato original
     * sino ajustándose al de la entidad. En función del primer caracter se formatea como un IBAN o como una cuenta
     * bancaria de la entidad
     *
     * @param charSequence La cadena de texto a formatear
     * @return La cadena de texto formateada
     */
    public static String format(CharSequence charSequence) {
        //Validamos el parámetro de entrada
        if (charSequence==null || charSequence.length()<=0) {
            // Null or empty input formats to an empty string.
            return "";
        }
        //Comprobamos el primer caracter
        if (!Character.isDigit(charSequence.charAt(0))) {
            //Si no es un digit se formatea como el número de cuenta de la entidad
            return formatAccount(charSequence);
        } else {
            return formatAccountAsIban(charSequence);
        }
    }

    /**
     * Este método formatea la cadena que se pasa como parámetro introduciendo un espacio cada 5
     * caracteres.
     *
     * @param sequence La cadena a formatear
     * @return La cadena formateada
     */
    public static String formatAccount(CharSequence sequence) {
        //Quitamos los espacios de la cadena y creamos un StringBuilder para poder modificarlo
        StringBuilder resultBuffer = new StringBuilder(sequence.toString().replaceAll(" ", ""));
        //Incrementamos 5 caracteres para poner un espacio
        for (int i = 4; i < resultBuffer.length(); i += 5) {
            // Each inserted space shifts the rest, so a step of 5 is four characters plus the
            // space: "ES9121000418" becomes "ES91 2100 0418", with no trailing space.
            resultBuffer.insert(i, " ");
        }
        //Devolvemos el resultado
        return resultBuffer.toString();
    }

    /**
     * Este método formatea la cadena que se pasa como parámetro como el número de cuenta IBAN de la entidad.
     *
     * @param sequence La cadena a formatear
     * @return La cadena formateada
     */
    public static String formatAccountAsIban(CharSequence sequence) {
        //Quitamos los caracteres que no sean digit de la cadena y creamos un StringBuilder para poder modificarlo
        StringBuilder resultBuffer = new StringBuilder(sequence.toString().replaceAll("\\D", ""));
        //Insertamos los guiones en las posiciones 4, 9 y 12
        if (resultBuffer.length()>4) {
            // Each position counts the dashes already inserted. Twenty digits
            // "12345678901234567890" become "1234-5678-90-1234567890", groups of 4, 4, 2 and 10.
            resultBuffer.insert(4, "-");
        }
        if (resultBuffer.length()>9) {
            resultBuffer.insert(9, "-");
        }
        if (resultBuffer.length()>12) {
            resultBuffer.insert(12, "-");
        }
        //Devolvemos el resultado
        return resultBuffer.toString();
    }

    /**
     * Calculate legal lenght of this IBAN
     * @param iban Iban number
     * @return The legal length
     */
    public static int legalLenght(String iban) {
        int result = iban.length();
        String countryCode = iban.substring(0, 2);
        try {
            // If this lookup throws NullPointerException, the input's own length is kept, so the
            // length test in validateIban always passes.
            result = IbanCountryCodes.getLengthForCountryCode(countryCode);
        } catch (NullPointerException ex) {
            // Do nothing
        }
        return result;
    }

    /**
     * Check string is a iban account
     *
     * @param sequence sequence to validate
     * @return true is that sequence is a iban account
     */
    public static boolean validateAccountAsIban(CharSequence sequence) {
        //Quitamos los caracteres que no sean digit de la cadena
        String resultValidator = sequence.toString().replaceAll("\\D", "");
        //Check string is a iban account
        return !(resultValidator.equals("") || resultValidator.length() != 20);
    }

    /**
     * Validate number as iban number
     * @param charSequence to validate
     * @return true is character sequence is a iban number
     */
    public static boolean validateIban(final CharSequence charSequence) {
        //Check passed value as parameter
        if (charSequence == null) {
            return false;
        }

        //Fill values and trim string
        String iban = charSequence.toString().trim().toUpperCase(java.util.Locale.ROOT);
        iban = iban.replaceAll(" ", "");
        int length = iban.length();
        // Input of four characters or fewer is rejected here, before the substring calls in
        // legalLenght and calculateModulus.
        if (length <= 4 || length != legalLenght(iban)) {
            return false;
        }
        try {
            // A valid IBAN leaves remainder 1 when the rearranged number is divided by 97.
            return (calculateModulus(iban) == 1);
        } catch (CheckDigitException e) {
            NomaLog.verbose("IbanAccountTextValidator", e.getMessage());
        }
        return false;
    }

}
