package com.renmera.air.Model.Logout;

import com.renmera.air.Model.LoginStatusCheck.StatusResponse;

/**
 * Gson model of the logout answer, shaped as the status check's: status "1" when the session was
 * ended.
 */
public class LogoutResponse extends StatusResponse {
}
