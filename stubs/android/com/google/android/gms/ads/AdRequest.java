/*
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here): an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The error the stand-in ads report: no network reached the ad server. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
