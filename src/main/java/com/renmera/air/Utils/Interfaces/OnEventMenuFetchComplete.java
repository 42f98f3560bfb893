/*
 * Callback for fetching ConferencePages: a status string with the pages, or a failure message.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Events.ConferencePages;

public interface OnEventMenuFetchComplete {
  void onEventMenuFetchSuccess(String status,ConferencePages pages);

  void onEventMenuFetchFailed(String message);
}
