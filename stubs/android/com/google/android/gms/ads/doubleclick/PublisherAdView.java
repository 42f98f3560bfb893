/*
 * Stand-in for Google Mobile Ads' DFP PublisherAdView (play-services-ads, not served here): a plain
 * view that never fills (see BaseAdView).
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {

    private AdSize[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublisherAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes;
    }

    public void loadAd(PublisherAdRequest request) {
        failLoad();
    }
}
