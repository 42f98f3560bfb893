package com.renmera.air.Model.Events.DelegateLogin;

import com.renmera.air.Model.Login.LoginResponse;

/**
 * Gson model of the DelegateLogin answer, which has the login answer's shape: status, message,
 * subscriber id and session details.
 */
public class DelegateLoginModel extends LoginResponse {
}
