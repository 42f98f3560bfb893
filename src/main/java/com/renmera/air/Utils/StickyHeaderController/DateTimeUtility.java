/*
 * Computes the milliseconds between the start of today and a date string, reading both through the
 * same SimpleDateFormat pattern. getDateTime formats the current time and parses it back, which
 * drops any fields the pattern lacks. getTimeDifference then zeroes hours, minutes and seconds,
 * and getDateDiff subtracts the two dates.
 */
package com.renmera.air.Utils.StickyHeaderController;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtility {

    // Milliseconds from the start of today (as seen through the given format) to the given date.
    public static long getTimeDifference(String date, String format) {
        SimpleDateFormat formatter;
        Date planDate = null;
        Date currentDate = null;

        formatter = new SimpleDateFormat(format);

        try {
            planDate = formatter.parse(date);
            Log.d("Current date___ USER", planDate  + "planDate");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            currentDate = getDateTime(format);
            // Zeroing seconds, minutes and hours moves the reference to local midnight, so a plan
            // date of today at midnight gives zero.
            currentDate.setSeconds(00);
            currentDate.setMinutes(0);
            currentDate.setHours(00);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return getDateDiff(currentDate, planDate);
    }

    // Current time truncated to the precision of the given format.
    public static Date getDateTime(String format) {
        Date date = null;
        SimpleDateFormat sdfDate = new SimpleDateFormat(format);
        System.out.format("%s\n", sdfDate.format(new Date()));
        String strDate= sdfDate.format(new Date());
        sdfDate = new SimpleDateFormat(format);
        try {
            date =  sdfDate.parse(strDate);
            System.out.format("%s\n", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static long getDateDiff(Date date1, Date date2) {

        // The result is positive when date2 is later; a date2 exactly one day later gives
        // 86400000.
        return date2.getTime() - date1.getTime();
    }
}
