// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): the rate dialog's settings,
// taken and not kept, as no rate dialog is shown here.
package com.zipoapps.premiumhelper.ui.rate;

import com.zipoapps.premiumhelper.configuration.Configuration;

public final class RateDialogConfiguration {
    private RateDialogConfiguration() {
    }

    public static final class Builder {
        public Builder dialogType(Configuration.RateDialogType type) {
            return this;
        }

        public Builder dialogMode(RateHelper.RateMode mode) {
            return this;
        }

        public Builder dialogStyle(RateBarDialogStyle style) {
            return this;
        }

        public Builder rateSessionStart(int session) {
            return this;
        }

        public Builder supportEmail(String email) {
            return this;
        }

        public Builder supportEmailVip(String email) {
            return this;
        }

        public RateDialogConfiguration build() {
            return new RateDialogConfiguration();
        }
    }

    public static final class RateBarDialogStyle {
        private RateBarDialogStyle() {
        }

        public static final class Builder {
            public Builder buttonColor(int color) {
                return this;
            }

            public RateBarDialogStyle build() {
                return new RateBarDialogStyle();
            }
        }
    }
}
