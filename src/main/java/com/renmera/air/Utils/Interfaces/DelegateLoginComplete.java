/*
 * Callback for a delegate login: the resulting model on success, a failure string otherwise.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Events.DelegateLogin.DelegateLoginModel;

public interface  DelegateLoginComplete{
    void onDelegateLoginComplete(DelegateLoginModel model);
    void onDelegateLoginFailed(String failure);
}
