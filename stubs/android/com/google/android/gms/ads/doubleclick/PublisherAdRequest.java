/*
 * Stand-in for Google Mobile Ads' DFP PublisherAdRequest (play-services-ads, not served here): an
 * empty request.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    PublisherAdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
