/*
 * Picks the index of the first header date that is today or later, parsing each entry as "dd MMM
 * yyyy" in the default locale. When the last entry is not after now, its index is also collected,
 * so a list of only past dates returns its last index. For headers for yesterday, today and
 * tomorrow, index 1 is collected first and returned.
 */
package com.renmera.air.Utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class programscheduleHeader {
    public static int getHeaderpostionHeader(List<String> mDateWithHeader) {
        List<Date> dateList = new ArrayList<>();
        List<Integer> currentDatePositionsList = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        for (int i = 0; i < mDateWithHeader.size(); i++) {
            try {
                dateList.add(dateFormat.parse(mDateWithHeader.get(i)));

                Date currentDate = java.util.Calendar.getInstance().getTime();

                // A header parses to midnight, which is earlier than now on the same day, so the
                // formatted-day check is what admits today's header.
                if (dateList.get(i).compareTo(currentDate) >= 0 || dateFormat.format(dateList.get(i)).equals(dateFormat.format(currentDate))) {
                    currentDatePositionsList.add(i);
                    Log.v("pastevent", "current or todauy");

                }
                if (dateList.get(i).compareTo(currentDate) < 1 && i == mDateWithHeader.size() - 1) {
                    currentDatePositionsList.add(mDateWithHeader.size() - 1);
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // An empty list collects nothing, so get(0) throws IndexOutOfBoundsException.
        return currentDatePositionsList.get(0);
    }

}
