// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): the ad unit ids handed to
// its ad manager. Ads are not served, so the ids are taken and not kept.
package com.zipoapps.ads.config;

public final class AdManagerConfiguration {
    private AdManagerConfiguration() {
    }

    public static final class Builder {
        public Builder bannerAd(String adUnitId) {
            return this;
        }

        public Builder interstitialAd(String adUnitId) {
            return this;
        }

        public Builder rewardedAd(String adUnitId) {
            return this;
        }

        public Builder nativeAd(String adUnitId) {
            return this;
        }

        public Builder exitBannerAd(String adUnitId) {
            return this;
        }

        public Builder exitNativeAd(String adUnitId) {
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration();
        }
    }
}
