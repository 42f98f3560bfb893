/*
 * Callback pair signalling that an update completed or hit an error.
 */
package com.renmera.air.Utils.Interfaces;

public interface SubcriptionUpdateCallback {

   void onUpdateCompletecallback();
   void onUpdateErrorcallback();



}
