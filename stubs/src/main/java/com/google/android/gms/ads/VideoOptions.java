// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// video options of a native ad request.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
