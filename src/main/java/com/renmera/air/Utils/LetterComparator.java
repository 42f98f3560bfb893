/*
 * Orders ConferenceDelegate objects by delegate name, upper-cased so case is ignored. If either
 * delegate is null they compare equal, and a null name throws NullPointerException.
 */
package com.renmera.air.Utils;

import com.renmera.air.Model.Events.ConferenceDelegate;

import java.util.Comparator;

public class LetterComparator implements Comparator<ConferenceDelegate> {
    @Override
    public int compare(ConferenceDelegate conferenceDelegate, ConferenceDelegate conferenceDelegate2) {
        if (conferenceDelegate != null && conferenceDelegate2 != null) {
            String letter1 = conferenceDelegate.getDelegateName().toUpperCase();
            String letter2 = conferenceDelegate2.getDelegateName().toUpperCase();
            if (letter1.trim().length() >= 0 && letter2.trim().length() >= 0) {
                return letter1.compareTo(letter2);
            }
        }
        return 0;
    }
}
