// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// the (empty) frame that holds a native ad's views, inflated from layouts.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** No ad is served, so there are no clicks or impressions to track for it. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
