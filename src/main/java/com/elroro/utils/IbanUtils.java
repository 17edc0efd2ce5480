package com.elroro.utils;

import com.elroro.CoreUtils;
import com.elroro.vo.CuentaVO;

import java.util.Vector;

public class IbanUtils {

    public final static long MAX  = 999999999L;
    public final static long MODULUS  = 97L;

    /**
     * Calcula los dígitos de control IBAN del código.
     *
     * Si el código es nulo o tiene menos de 5 caracteres se lanzará una excepción.
     */
    public static String calculate(String code) {
        try {
            // Fewer than 5 characters would leave nothing to move after the first four.
            if (code == null || code.length() < 5) {
                throw new CheckDigitException(
                    "Invalid Code length=" +
                    (code == null ? 0 : code.length()));
            }
            int modulusResult = calculateModulus(code);
            // Modulus results 0..96 give 98..2. Single digits are zero-padded, so a modulus of 95
            // yields "03".
            int charValue = 98 - modulusResult;
            String checkDigit = Integer.toString(charValue);
            return (charValue > 9 ? checkDigit : "0" + checkDigit);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Función para calcular el modulo 97 del código tras mover sus cuatro primeros caracteres al final.
     *
     * Si el código contiene caracteres no válidos se lanza una excepción.
     */
    public static int calculateModulus(String accountNumber) {
        try {
            // Moves the first four characters to the end before taking mod 97, for example "ES00"
            // + rest becomes rest + "ES00".
            String reformattedAccount = accountNumber.substring(4) + accountNumber.substring(0, 4);
            long total = 0;
            for (int i = 0; i < reformattedAccount.length(); i++) {
                int charValue = Character.getNumericValue(reformattedAccount.charAt(i));
                // Character.getNumericValue maps digits to 0-9 and letters A-Z (either case) to
                // 10-35. Anything else, including spaces, is rejected.
                if (charValue < 0 || charValue > 35) {
                    throw new CheckDigitException(
                        "Invalid Character[" + i + "] = '" + charValue + "'");
                }
                // Letters stand for two decimal digits, so the total shifts by 100 for them and by
                // 10 for digits.
                total = (charValue > 9 ? total * 100 : total * 10) + charValue;
                // Reducing once the total passes 999999999 keeps it far below the long limit after
                // the next shift and add.
                if (total > MAX) {
                    total = total % MODULUS;
                }
            }
            return (int)(total % MODULUS);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Busca el IBAN de la cuenta cargada cuyo número coincide con el indicado
     *
     * @param cccORsubcuenta Número de cuenta bancaria o Subcuenta
     * @return iban o null si no está contenida en las cuentas actualmente cargadas en la aplicación
     */
    public static String convertCCCifFound(String cccORsubcuenta) {
        // Matching is case-insensitive and the first match wins. A null argument never matches and
        // returns null.
        String resp = null;

        //Proceso de búsqueda de IBAN equivalente a CCC
        Vector<CuentaVO> search = CoreUtils.getCuentas();
        if (search != null){
            for (CuentaVO bean : search){

                if (bean.getNumeroCuenta().equalsIgnoreCase(cccORsubcuenta)){
                    resp = bean.getIban();
                    break;
                }
            }
        }

        return resp;
    }


    public static String formatAccount(CharSequence charSeq) {
        //Delete blank spaces and format to groups of four characters
        String inicial = charSeq.toString().replaceAll(" ", "");
        StringBuilder charSequence = new StringBuilder(inicial);

        int paso = 4;
        // Steps by 5 because each inserted space shifts the rest. "ES7621000418401234567891"
        // becomes "ES76 2100 0418 4012 3456 7891", with no trailing space.
        for (int i = paso; i < charSequence.length(); i = i + 5){
            charSequence.insert(i, " ");
        }

        return charSequence.toString();
    }

    public static CharSequence formatCCCasIbanifFound(String cccORsubcuenta) {
        CharSequence resp = convertCCCifFound(cccORsubcuenta);
        if (resp != null){
            resp = formatAccount(resp);
        }
        return resp;
    }

    public static CharSequence formatHTMLAccount(CharSequence charSeq) {
        String inicial = charSeq.toString().replaceAll(" ", "");
        StringBuffer charSequence = new StringBuffer(inicial);

        int paso = 4;
        int i = 0;
        // The first group is closed in bold: inserting "</b> " adds 5 characters, so the next
        // split is 9 further on. Later groups add one space and step 5, giving "<b>ES76</b> 2100
        // 0418 ...".
        while (paso < charSequence.length()){
            if (i == 0){
                charSequence.insert(paso, "</b> ");
                paso = paso+9;
            }else{
                charSequence.insert(paso, " ");
                paso = paso+5;
            }
            i++;
        }
        charSequence.insert(0, "<b>");

        return GuiUtils.fromHtml(charSequence.toString());
    }

    public static CharSequence formatInHtmlCCCasIbanifFound(String cccORsubcuenta) {
        CharSequence resp = convertCCCifFound(cccORsubcuenta);
        if (resp != null){
            resp = IbanUtils.formatHTMLAccount(resp);
        }

        return resp;
    }

    // Rethrows any exception, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
