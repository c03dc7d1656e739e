// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no ad is ever served here;
// the error handed to the callbacks.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
