// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// every load reports "no fill", so each screen goes on as it does without an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** There is no ad service to start. */
    public static void initialize(Context context) {
    }
}
