/*
 * Converts between epoch milliseconds, date strings and Date objects using SimpleDateFormat
 * patterns. It also compares dates by calendar day, by month, or by whole-day distance. Every
 * formatter and calendar is built per call with the locale from CoreUtils.locale(), so no mutable
 * instance is shared between calls.
 */
package com.elroro.coreutils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Default pattern for parsing; its Z expects a numeric offset such as +0100.
     */
    const val yyyyMMddSeparatedExtendedPattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val ddmmyyyySeparatedPattern = "dd/MM/yyyy"
    const val ddMMyyyySeparetedMiddleDashWithTime = "yyyy-MM-dd'T'HH.mm.ss.SSSSSS"
    const val ddMMyyyySeparetedMiddleDash = "dd-MM-yyyy"
    const val ddMMyyyPattern = "ddMMyyyy"

    @JvmStatic
    fun formatDate(date: Long?, format: String): String {
        if (date == null) return ""
        val df = SimpleDateFormat(format, CoreUtils.locale().getLocale())
        return df.format(date)
    }


    /**
     * Missing or empty dates count as epoch 0, unparseable ones throw ParseException, and a
     * non-positive difference gives 0. The millisecond gap is truncated to whole days, so 36 hours
     * gives 1.
     */
    fun daysBetween(startDate: String?, formatStart: String, endDate: String?, formatEnd: String): Long{
        val startD =  parseDate(startDate, formatStart)
        val endD = parseDate(endDate, formatEnd)
        val daysBetween = (endD?.time ?: 0) -  (startD?.time ?: 0)
        return (if (daysBetween > 0) TimeUnit.DAYS.convert(daysBetween, TimeUnit.MILLISECONDS) else 0)
    }
    /**
     * Same rules, with the start already given as a Date.
     */
    fun daysBetween(startDate: Date?, endDate: String?, formatEnd: String): Long{
        val end = parseDate(endDate, formatEnd)
        val daysBetween = (end?.time ?: 0) -  (startDate?.time ?: 0)
        return (if (daysBetween > 0) TimeUnit.DAYS.convert(daysBetween, TimeUnit.MILLISECONDS) else 0)
    }

    /**
     * Calendars use the default time zone, so two instants are the same day when they share
     * day-of-year and year there; null on either side gives false.
     */
    fun isSameDay(date1: Long?, date2: Long?): Boolean {
        if (date1 == null || date2 == null) return false
        val calendar1 =  Calendar.getInstance(CoreUtils.locale().getLocale()).apply {
            timeInMillis = date1
        }
        val date1Day = calendar1.get(Calendar.DAY_OF_YEAR)
        val calendar2 =  Calendar.getInstance(CoreUtils.locale().getLocale()).apply {
            timeInMillis = date2
        }
        return date1Day == calendar2.get(Calendar.DAY_OF_YEAR) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }

    /**
     * Compares month and year the same way, with null giving false.
     */
    fun isSameMonth(date1: Long?, date2: Long?): Boolean {
        if (date1 == null || date2 == null) return false
        val calendar1 =  Calendar.getInstance(CoreUtils.locale().getLocale()).apply {
            timeInMillis = date1
        }
        val date1Month = calendar1.get(Calendar.MONTH)
        val calendar2 =  Calendar.getInstance(CoreUtils.locale().getLocale()).apply {
            timeInMillis = date2
        }
        return date1Month == calendar2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }


    /**
     * Returns null for null or empty text; a string that does not match formatIn throws
     * ParseException.
     */
    fun parseDate( stringDate: String?,  formatIn: String = yyyyMMddSeparatedExtendedPattern): Date? {
        if (stringDate.isNullOrEmpty()) {
            return null
        }

        val parsedDate = SimpleDateFormat(formatIn, CoreUtils.locale().getLocale())
        return parsedDate.parse(stringDate)
    }
    /**
     * formatIn has a default but comes before the required formatOut, so callers relying on that
     * default must pass formatOut by name. The method parses with formatIn and writes the same
     * instant with formatOut.
     */
    fun formatDate(stringDate: String?, formatIn: String = yyyyMMddSeparatedExtendedPattern, formatOut: String): String? {
        if (stringDate.isNullOrEmpty()) {
            return null
        }
        val parsedDate = SimpleDateFormat(formatIn, CoreUtils.locale().getLocale())
        val date = parsedDate.parse(stringDate)
        val formattedDate = SimpleDateFormat(formatOut, CoreUtils.locale().getLocale())
        return formattedDate.format(date)
    }

}
