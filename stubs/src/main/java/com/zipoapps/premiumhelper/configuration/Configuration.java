// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): the names of its settings.
package com.zipoapps.premiumhelper.configuration;

public final class Configuration {
    public static final String HAPPY_MOMENT_CAPPING_TYPE = "happy_moment_capping_type";
    public static final String INTERSTITIAL_CAPPING_TYPE = "interstitial_capping_type";

    private Configuration() {
    }

    public enum CappingType { SESSION, GLOBAL }

    public enum RateDialogType { THUMBS, STARS }
}
