package com.renmera.air.Model.DelegatesResponse;

/**
 * A delegates answer as DelegateRecipient declares it; the screen keeps a field of this type but
 * reads nothing from it (the answer is parsed as Model.Events.ConferenceDelegates).
 */
public class DelegatesResponse {
}
