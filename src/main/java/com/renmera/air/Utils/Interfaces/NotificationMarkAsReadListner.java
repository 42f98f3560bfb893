/*
 * Callback pair reporting success or failure of a redirection, with no data.
 */
package com.renmera.air.Utils.Interfaces;

public interface NotificationMarkAsReadListner {
      void Redirectionsucess();
      void Redirectionfailed();
}
