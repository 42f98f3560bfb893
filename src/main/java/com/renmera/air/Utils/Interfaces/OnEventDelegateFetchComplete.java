package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Events.ConferenceDelegates;

public interface OnEventDelegateFetchComplete {

  void onEventFetchSuccess(String eventId, ConferenceDelegates conferenceDelegates);

  void onEventFetchFailed(String eventId);
}
