// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// callbacks of a banner or native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
