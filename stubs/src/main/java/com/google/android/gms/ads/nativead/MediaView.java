// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// the (empty) frame that shows a native ad's media, inflated from layouts.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad media is served, so there is nothing to play. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
