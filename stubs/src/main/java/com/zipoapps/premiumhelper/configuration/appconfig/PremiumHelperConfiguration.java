// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): its configuration. Only the
// privacy and terms pages are kept, as the stand-in opens them; ads, offers and rate dialogs are not shown.
package com.zipoapps.premiumhelper.configuration.appconfig;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.ui.rate.RateDialogConfiguration;

/**
 * The isDebugMode flag and every builder setter except termsAndConditionsUrl and privacyPolicyUrl
 * take their argument and drop it here, unlike PremiumHelper, which uses them to set up its ads,
 * offers and rate dialog. A page link that is never set stays null, and Premium then opens nothing
 * for it.
 */
public final class PremiumHelperConfiguration {
    public final String privacyPolicyUrl;
    public final String termsAndConditionsUrl;

    private PremiumHelperConfiguration(Builder builder) {
        privacyPolicyUrl = builder.privacyPolicyUrl;
        termsAndConditionsUrl = builder.termsAndConditionsUrl;
    }

    public static final class Builder {
        private String privacyPolicyUrl;
        private String termsAndConditionsUrl;

        public Builder(boolean isDebugMode) {
        }

        public Builder mainActivityClass(Class<?> activityClass) {
            return this;
        }

        public Builder configureMainOffer(String sku) {
            return this;
        }

        public Builder startLikeProActivityLayout(int layout) {
            return this;
        }

        public Builder relaunchPremiumActivityLayout(int layout) {
            return this;
        }

        public Builder relaunchOneTimeActivityLayout(int layout) {
            return this;
        }

        public Builder rateDialogConfiguration(RateDialogConfiguration configuration) {
            return this;
        }

        public Builder adManagerConfiguration(AdManagerConfiguration configuration) {
            return this;
        }

        public Builder preventAdFraud(boolean prevent) {
            return this;
        }

        public Builder showOnboardingInterstitial(boolean show) {
            return this;
        }

        public Builder showExitConfirmationAds(boolean show) {
            return this;
        }

        public Builder setInterstitialCapping(long seconds) {
            return this;
        }

        public Builder setHappyMomentCapping(long seconds) {
            return this;
        }

        public Builder setCappingType(String param, Configuration.CappingType type) {
            return this;
        }

        public Builder useTestAds(boolean use) {
            return this;
        }

        public Builder termsAndConditionsUrl(String url) {
            termsAndConditionsUrl = url;
            return this;
        }

        public Builder privacyPolicyUrl(String url) {
            privacyPolicyUrl = url;
            return this;
        }

        public PremiumHelperConfiguration build() {
            return new PremiumHelperConfiguration(this);
        }
    }
}
