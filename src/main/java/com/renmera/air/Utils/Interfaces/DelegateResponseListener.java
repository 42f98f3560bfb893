/*
 * Callback receiving one fetched ConferenceDelegate, or a no-argument signal when fetching failed.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Events.ConferenceDelegate;

public interface DelegateResponseListener {
    void delegatesResponseFetch(ConferenceDelegate delegate);
    void delegatesResponseFailed();
}
