/*
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served here): the callbacks
 * an ad view or interstitial reports to. The stand-in ads never fill, so only onAdFailedToLoad is
 * ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
