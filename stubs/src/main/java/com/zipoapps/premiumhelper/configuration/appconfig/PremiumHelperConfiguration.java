// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): the type of its
// configuration. Its builder is called only by one- or two-letter names, which are not here.
package com.zipoapps.premiumhelper.configuration.appconfig;

public final class PremiumHelperConfiguration {
    private PremiumHelperConfiguration() {
    }
}
