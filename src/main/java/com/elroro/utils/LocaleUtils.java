package com.elroro.utils;

import com.elroro.CoreUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleUtils {


    /**
     * The format of the date string will format the result with a pattern dd mm yyyy and the month in short with 3 letters.<br>
     * ie. 31 Ene 2015
     */
    public static SimpleDateFormat getDateFormatForLocale(String locale) {
        // The locale must look like "es_ES": language at 0-1 and country at 3-4. Strings shorter
        // than 5 characters throw StringIndexOutOfBoundsException.
        Locale myLocale = new Locale(locale.substring(0, 2), locale.substring(3, 5));
        SimpleDateFormat formato;
        // Only "en_GB" (any case) puts the month first; every other locale uses the day-first
        // pattern.
        if (locale.equalsIgnoreCase("en_GB")) {
            formato = new SimpleDateFormat("MMM dd yyyy", myLocale);
        } else {
            formato = GalicianAwareSimpleDateFormat.newInstance("dd MMM yyyy", myLocale);
        }
        return formato;
    }

    /**
     * The format of the date string will format the result with a pattern dd/mm/yyyy.<br>
     * ie. 31/01/2015
     */
    public static SimpleDateFormat getNumberDateFormatForLocale(String locale) {
        Locale myLocale = new Locale(locale.substring(0, 2), locale.substring(3, 5));
        SimpleDateFormat formato;
        if (locale.equalsIgnoreCase("en_GB")) {
            formato = new SimpleDateFormat("MM/dd/yyyy", myLocale);
        } else {
            formato = GalicianAwareSimpleDateFormat.newInstance("dd/MM/yyyy", myLocale);
        }
        return formato;
    }

    /**
     * The format of the date string will format the result with a pattern dd mm yyyy and the month in short with 3 letters.<br>
     * ie: 31 Ene 2015
     */
    public static SimpleDateFormat getDefaultShortDateFormat() {
        String locale = CoreUtils.getLocale();
        // When no locale is set, Spanish formats are used.
        if (locale == null) {
            locale = "es_ES";
        }

        return getDateFormatForLocale(locale);
    }

    /**
     * The format of the date string will format the result with a pattern weekday, month day year with a coma
     * and the word "de" between day and month and also between month and year<br>
     * ie EEEE, dd 'de' MMMM 'de' yyyy<br>
     * example of result would be "Viernes, 30 de enero de 2015"
     */
    public static SimpleDateFormat getLongDateFormat(String locale) {
        Locale myLocale = new Locale(locale.substring(0, 2), locale.substring(3, 5));
        SimpleDateFormat formato;
        if (locale.equalsIgnoreCase("en_GB")) {
            formato = new SimpleDateFormat("EEEE, MMMM dd yyyy", myLocale);
        } else {
            formato = GalicianAwareSimpleDateFormat.newInstance("EEEE, dd 'de' MMMM 'de' yyyy", myLocale);
        }
        return formato;
    }

    /**
     * The format of the date string will format the result with a pattern month day year with a coma
     * and the word "de" between day and month and also between month and year<br>
     * ie dd 'de' MMMM 'de' yyyy<br>
     * example of result would be "30 de enero de 2015".
     * This DateFormat does not contain the name of the day.
     */
    public static SimpleDateFormat getLongDateFormatWithOutDay(String locale) {
        Locale myLocale = new Locale(locale.substring(0, 2), locale.substring(3, 5));
        SimpleDateFormat formato;
        if (locale.equalsIgnoreCase("en_GB")) {
            formato = new SimpleDateFormat("MMMM dd yyyy", myLocale);
        } else {
            formato = GalicianAwareSimpleDateFormat.newInstance("dd 'de' MMMM 'de' yyyy", myLocale);
        }
        return formato;
    }

    /**
     * The format of the date string will format the result with a pattern weekday, month day year with a coma
     * and the word "de" between day and month and also between month and year<br>
     * ie EEEE, dd 'de' MMMM 'de' yyyy<br>
     * example of result would be "Viernes, 30 de enero de 2015"
     */
    public static SimpleDateFormat getDefaultLongtDateFormat() {
        String locale = CoreUtils.getLocale();
        if (locale == null) {
            locale = "es_ES";
        }

        return getLongDateFormat(locale);
    }

    /**
     * The format of the date string will format the result with a pattern month day year with a coma
     * and the word "de" between day and month and also between month and year<br>
     * ie dd 'de' MMMM 'de' yyyy<br>
     * example of result would be "30 de enero de 2015"
     * This DateFormat does not contain the name of the day.
     */
    public static SimpleDateFormat getDefaultLongtDateFormatWithOutDay() {
        String locale = CoreUtils.getLocale();
        if (locale == null) {
            locale = "es_ES";
        }

        return getLongDateFormatWithOutDay(locale);
    }

    /**
     * The format of the date string will format the result with a pattern dd/mm/yyyy.<br>
     * ie. 31/01/2015
     */
    public static SimpleDateFormat getDefaultNumberDateFormat() {
        String locale = CoreUtils.getLocale();
        if (locale == null) {
            locale = "es_ES";
        }

        return getNumberDateFormatForLocale(locale);
    }


    public static String formatImporte(String cantidad, boolean simboloMoneda){
        return formatImporte(cantidad, simboloMoneda, new Locale("es","ES"), 2);
    }



    /**
     * Converts a server amount like "1.234,56" into 1234.56 by dropping the dots and turning the
     * comma into a decimal point. Null or empty returns 0; other non-numeric text throws
     * NumberFormatException.
     */
    public static float parseServerAmmount(String valorString){
        float valor = 0;
        if (valorString != null){
            if (!"".equalsIgnoreCase(valorString)) {
                valorString = valorString.replace(".", "");
                valorString = valorString.replace(",", ".");

                valor = Float.parseFloat(valorString);
            }
        }

        return valor;
    }

    /**
     * Null or empty gives "". With es_ES and 2 decimals, "12345,5" becomes "12.345,50". If parsing
     * fails the result stays empty, so with the symbol it is just " €".
     */
    public static String formatImporte(String cantidad, boolean simboloMoneda, Locale locale, int decimales){
        if (cantidad != null){
            if (cantidad.equals("")){
                return "";
            }
        }else{
            return "";
        }

        String result = "";
        NumberFormat format = NumberFormat.getInstance(locale);

        format.setMinimumFractionDigits(decimales);
        format.setMaximumFractionDigits(decimales);

        try {
            result = format.format(format.parse(cantidad));
        } catch (Exception e) {
        }


        if (simboloMoneda){
            result += " €";
        }

        return result;
    }

}
