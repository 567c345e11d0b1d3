/*
 * Converts between strings and Date values, mainly turning a six-digit yyMMdd date into dd.MM.yyyy
 * text, and reports a parse failure as null.
 */
package ai.amani.sdk.modules.nfc.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Prints the stack trace of a ParseException and returns null instead of throwing it.
     */
    public static Date stringToDate(String dateString, DateFormat format) {
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String dateToString(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * For example "991231" becomes "31.12.1999"; the two-digit year is placed into a century by
     * SimpleDateFormat's default rule.
     */
    public static String convertFromMrzDate(String yyMMdd) {
        DateFormat inn = new SimpleDateFormat("yyMMdd"); //mrz format
        DateFormat out = new SimpleDateFormat("dd.MM.yyyy"); //public format
        Date date = stringToDate(yyMMdd, inn);
        if (date == null) {
            return null;
        }
        return dateToString(date, out);
    }
}
