package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Events.ConferencePages;

public interface OnEventMenuFetchComplete {
  void onEventMenuFetchSuccess(String eventId,ConferencePages pages);

  void onEventMenuFetchFailed(String eventId);
}
