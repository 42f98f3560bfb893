package com.renmera.air.Model;

/**
 * The tag of one content fragment EventActivity has shown; EventActivity keeps a list of them and
 * clears it when the content is reloaded.
 */
public class Tags {
}
