// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): the helper's instance, set up
// from its configuration. No billing is reached from here, so no purchase is ever active.
package com.zipoapps.premiumhelper;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public final class PremiumHelper {
    private static final PremiumHelper instance = new PremiumHelper();
    final Premium.Analytics analytics = new Premium.Analytics();
    private PremiumHelperConfiguration configuration = new PremiumHelperConfiguration.Builder(false).build();

    private PremiumHelper() {
    }

    public static PremiumHelper getInstance() {
        return instance;
    }

    public static void initialize(Application application, PremiumHelperConfiguration configuration) {
        instance.configuration = configuration;
    }

    PremiumHelperConfiguration configuration() {
        return configuration;
    }

    public boolean hasActivePurchase() {
        return false;
    }

    public void showPremiumOffering(AppCompatActivity activity) {
    }

    public void showIntro() {
    }
}
