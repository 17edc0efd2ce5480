/*
 * Turns ISO-8601 UTC timestamps into short display text: the time elapsed since a date, a clock
 * time, weekday or full date, and the days left before a deadline. Every method that takes a
 * String first calls parseDate. parseDate tries a pattern with milliseconds, then one without, and
 * rethrows a failed parse unchecked through sneakyThrow. Localized texts have a singular and a
 * plural form, and the count picks between them.
 */
package com.zenrivan.utils;

import android.app.Activity;

import com.zenrivan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * Difference between the given date and now
     *
     * @param startTime - Start date
     * @return localized elapsed time, or an empty string
     */
    public static String determinateTimeDifference(Activity activity, Date startTime) {

        Date currentTime = new Date();

        // This is positive when startTime is in the past. Each unit is truncated, not rounded: 90
        // s gives 1 minute. A gap under one second, or a future date, matches no branch and
        // returns an empty string.
        long difference = currentTime.getTime() - startTime.getTime();

        if (TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS) > 0 && TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS) < 60) {
            if (TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_segundos_plural), String.valueOf(TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS)));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_segundos), String.valueOf(TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS)));
        } else if (TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS) > 0 && TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS) < 60) {
            if (TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_minutos_plural), String.valueOf(TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS)));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_minutos), String.valueOf(TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS)));
        } else if (TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS) > 0 && TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS) < 24) {
            if (TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_horas_plural), String.valueOf(TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS)));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_horas), String.valueOf(TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS)));
        } else if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 0 && TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) < 7) {
            if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_dias_plural), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_dias), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)));
        } else if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) >= 7 && TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) < 31) {
            // Weeks are whole days divided by 7: 13 days gives 1 (singular) and 14 days gives 2.
            // This branch also takes day 30, giving 4 weeks, so the month branch below is reached
            // only from 31 days on.
            if ((TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) / 7) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_semanas_plural), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) / 7));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_semanas), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) / 7));
        } else if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) >= 30) {
            // Months are whole days divided by 30: 31 to 59 days give 1 (singular), and 60 days
            // gives 2 (plural).
            if ((TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) / 30) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_meses_plural), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) / 30));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_meses), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) / 30));
        } else {
            return "";
        }
    }

    public static String differenceBetweenTwoDates(Activity activity, String dateString) {

        Date parseDate = parseDate(dateString);

        Date currentTime = new Date();

        long difference = currentTime.getTime() - parseDate.getTime();

        // Past dates less than 24 hours old show as a clock time, dates 1 to 6 whole days old show
        // as the weekday name, and everything else shows as the full date. A date 2 hours ahead
        // gives 0 days, so it falls to the last branch.
        if (difference >= 0 && TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS) < 24) {

            // These formatters use the device's default time zone and locale, while parseDate
            // reads in UTC, so the time and weekday shown are local.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            return dateFormat.format(parseDate);

        } else if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 0 && TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) < 7) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
            return dateFormat.format(parseDate);

        } else {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            return dateFormat.format(parseDate);

        }
    }

    /**
     * Difference to a limit Date
     *
     * @return localized remaining days, or an empty string
     */
    public static String differenceToLimitDate(Activity activity, String limitDate) {

        Date parseDate = parseDate(limitDate);

        Date currentTime = new Date();

        long difference = parseDate.getTime() - currentTime.getTime();

        // Only 1 to 5 whole days ahead produce text: 1.9 days truncates to 1 (singular) and 3.5 to
        // 3 (plural). Less than one day, a past limit, or more than 5 days return an empty string.
        if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 0 && TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) <= 5) {
            if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 1)
                return String.format(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_tiempo_limite_dias_plural), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)));
            else
                return String.format(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_tiempo_limite_dias_singular), String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)));
        } else {
            return "";
        }
    }

    /**
     * Parse String date in UTC ISO-8601 format (with or without milliseconds) to Date Object
     *
     * @param dateString - Date as String
     * @return parsed date
     */
    public static Date parseDate(String dateString) {
        // Formatters are built on each call because SimpleDateFormat is not safe to share across
        // threads. The 'Z' is matched as a literal letter, so the UTC setting below is what makes
        // the fields read as UTC.
        SimpleDateFormat formatterWithMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatterWithoutMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

        formatterWithMillis.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatterWithoutMillis.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // A string without milliseconds fails here at the missing fraction and is retried
            // below. A numeric offset in place of Z fails both patterns.
            return formatterWithMillis.parse(dateString);
        } catch (ParseException e) {
            try {
                return formatterWithoutMillis.parse(dateString);
            } catch (ParseException e2) {
                // Rethrows the checked ParseException unchanged
                throw DateUtil.<RuntimeException>sneakyThrow(e2);
            }
        }
    }


    /**
     * The string is parsed first, so a malformed string throws before any time is computed.
     */
    public static String determinateTimeDifference(Activity activity, String date_from_api) {
        Date parseDate = parseDate(date_from_api);
        return determinateTimeDifference(activity, parseDate);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the checked exception needs no throws
     * clause. The cast is erased at runtime, so the original ParseException propagates.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
