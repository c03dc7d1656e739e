// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): how the rate request is made.
package com.zipoapps.premiumhelper.ui.rate;

public final class RateHelper {
    private RateHelper() {
    }

    public enum RateMode { NONE, VALIDATE_INTENT, IN_APP_REVIEW }
}
