/*
 * Callback for fetching ConferenceDelegates: a status string with the result, or a failure
 * message.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Events.ConferenceDelegates;

public interface OnEventDelegateFetchComplete {

  void onEventFetchSuccess(String status, ConferenceDelegates conferenceDelegates);

  void onEventFetchFailed(String message);
}
