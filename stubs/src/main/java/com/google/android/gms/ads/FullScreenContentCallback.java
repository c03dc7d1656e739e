// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// callbacks of a full-screen ad, which this stand-in never shows.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
