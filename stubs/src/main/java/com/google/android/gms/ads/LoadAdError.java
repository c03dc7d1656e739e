// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// every load fails with this "no fill" error.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** The SDK's code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
