// Stand-in for PremiumHelper (com.zipoapps, not served by Maven Central): its static entry points. Nothing
// is ever bought here, so the user is unpaid; every ad asked for reports "no fill" and no offer, rate or
// review screen is shown. The configured privacy and terms pages open in the browser.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class Premium {
    private Premium() {
    }

    public static boolean hasActivePurchase() {
        return PremiumHelper.getInstance().hasActivePurchase();
    }

    public static Analytics getAnalytics() {
        return PremiumHelper.getInstance().analytics;
    }

    /** Returning from the next app switch (a share chooser) shows no relaunch offer or ad. */
    public static void ignoreNextAppStart() {
    }

    /** A happy moment shows an interstitial to an unpaid user: none is filled. */
    public static void onHappyMoment(Activity activity, int delay, int requestCode) {
        Ads.showInterstitialAd(activity, null);
    }

    public static void showPremiumOffering(Activity activity, String source) {
    }

    public static void showPrivacyPolicy(Activity activity) {
        open(activity, PremiumHelper.getInstance().configuration().privacyPolicyUrl);
    }

    public static void showTermsAndConditions(Activity activity) {
        open(activity, PremiumHelper.getInstance().configuration().termsAndConditionsUrl);
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
    }

    private static void open(Activity activity, String url) {
        if (url != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** An analytics sink: events go nowhere. */
    public static final class Analytics {
        public void logEvent(String name) {
        }
    }

    public static final class Ads {
        private Ads() {
        }

        public static void showInterstitialAd(Activity activity, FullScreenContentCallback callback) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(LoadAdError.noFill());
        }

        public static void showInterstitialAdOnNextActivity(Activity activity) {
        }
    }

    public static final class Utils {
        private Utils() {
        }

        /** Mails support (the VIP address for a paying user). */
        public static void sendEmail(Activity activity, String email, String vipEmail) {
            String to = hasActivePurchase() ? vipEmail : email;
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to)), null));
        }

        public static void showRateDialog() {
        }

        public static void shareMyApp(Activity activity) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(share, null));
        }
    }
}
