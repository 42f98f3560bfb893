/*
 * Lists three status values: ACTIVE, EXPIRED and ERROR.
 */
package com.renmera.air.Utils;

public enum LoginStatus {
    ACTIVE,
    EXPIRED,
    ERROR
}
