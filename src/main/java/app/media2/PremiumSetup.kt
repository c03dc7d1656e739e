/*
 * Wraps the PremiumHelper and Premium library calls the app needs in one stateless object.
 * initPremiumHelper builds one configuration from the two private builders and from string, layout
 * and color resources, then passes it to PremiumHelper.initialize. Each other method forwards one
 * call to Premium, Premium.Utils, Premium.Ads or PremiumHelper.getInstance(). @JvmStatic on most
 * methods lets Java callers write PremiumSetup.method() without going through INSTANCE.
 */
package app.media2

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import cn.jzvd.demo.ui.main.MainActivity
import com.bpva.video.player.free.R
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.Premium
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.Configuration
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.ui.rate.RateDialogConfiguration
import com.zipoapps.premiumhelper.ui.rate.RateHelper
import timber.log.Timber

object PremiumSetup {

    /**
     * Reads six ad unit IDs from string resources, one for each ad kind, including separate exit
     * banner and exit native slots. Changing an ID means editing resources, not this code.
     */
    private fun buildAdConfiguration(context: Context): AdManagerConfiguration =
        AdManagerConfiguration.Builder()
            .bannerAd(context.getString(R.string.ph_banner_ad_id))
            .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
            .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
            .nativeAd(context.getString(R.string.ph_native_ad_id))
            .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
            .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
            .build()

    /**
     * Sets up a star-style rate dialog in VALIDATE_INTENT mode with its button tinted
     * ph_main_color. It passes 3 as the rate session start and reads both the regular and VIP
     * support addresses from resources.
     */
    private fun buildRateConfiguration(context: Context): RateDialogConfiguration =
        RateDialogConfiguration.Builder()
            .dialogType(Configuration.RateDialogType.STARS)
            .dialogMode(RateHelper.RateMode.VALIDATE_INTENT)
            .dialogStyle(
                RateDialogConfiguration.RateBarDialogStyle.Builder()
                    .buttonColor(R.color.ph_main_color)
                    .build()
            )
            .rateSessionStart(3)
            .supportEmail(context.getString(R.string.ph_support_email))
            .supportEmailVip(context.getString(R.string.ph_support_email_vip))
            .build()

    @JvmStatic
    fun isPremium(): Boolean {
        return Premium.hasActivePurchase()
    }

    @JvmStatic
    fun refreshPremium() {
        Premium.ignoreNextAppStart()
    }

    @JvmStatic
    fun initPremiumHelper(application: Application) {
        PremiumHelper.initialize(
            application,
            PremiumHelperConfiguration.Builder(false)
                .mainActivityClass(MainActivity::class.java)
                .configureMainOffer(application.getString(R.string.ph_main_sku))
                .startLikeProActivityLayout(R.layout.activity_start_like_pro_x_to_close)
                .relaunchPremiumActivityLayout(R.layout.activity_relaunch_premium)
                .relaunchOneTimeActivityLayout(R.layout.activity_relaunch_premium_one_time)
                .rateDialogConfiguration(buildRateConfiguration(application))
                .adManagerConfiguration(buildAdConfiguration(application))
                .preventAdFraud(true)
                .showOnboardingInterstitial(false)
                .showExitConfirmationAds(true)
                .setInterstitialCapping(60L)
                .setCappingType(Configuration.INTERSTITIAL_CAPPING_TYPE, Configuration.CappingType.GLOBAL)
                .useTestAds(false)
                .setHappyMomentCapping(120L)
                .setCappingType(Configuration.HAPPY_MOMENT_CAPPING_TYPE, Configuration.CappingType.GLOBAL)
                .termsAndConditionsUrl(application.getString(R.string.ph_terms_link))
                .privacyPolicyUrl(application.getString(R.string.ph_privacy_policy_link))
                .build()
        )
    }

    @JvmStatic
    fun isPremiumActive(): Boolean {
        val phInstance = PremiumHelper.getInstance()
        return phInstance.hasActivePurchase()
    }

    @JvmStatic
    fun openPremiumScreen(appCompatActivity: AppCompatActivity, requestCode: Int) {
        Premium.onHappyMoment(appCompatActivity, -1, requestCode)
    }

    @JvmStatic
    fun sendSupportEmail(activity: Activity) {
        val supportEmail = activity.getString(R.string.ph_support_email)
        Premium.Utils.sendEmail(
            activity,
            supportEmail,
            activity.getString(R.string.ph_support_email_vip),
        )
    }

    @JvmStatic
    fun logEvent(event: String) {
        Premium.getAnalytics().logEvent(event)
    }

    @JvmStatic
    fun showRateDialog() {
        Premium.Utils.showRateDialog()
    }

    @JvmStatic
    fun requestReview(activity: Activity) {
        Premium.Utils.shareMyApp(activity)
    }

    @JvmStatic
    fun showOfferScreen(activity: AppCompatActivity) {
        PremiumHelper.getInstance().showPremiumOffering(activity)
    }

    @JvmStatic
    fun showInterstitialAd2(activity: Activity) {
        Timber.d("InterstitialAd: showInterstitialAd(): Activity=%s", activity.javaClass.simpleName)
        if (!isPremium()) {
            Premium.Ads.showInterstitialAd(activity, null)
        }
    }

    @JvmStatic
    fun showInterstitialAdOnNextActivity2(activity: Activity) {
        Timber.d(
            "InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s",
            activity.javaClass.simpleName,
        )
        if (!isPremium()) {
            Premium.Ads.showInterstitialAdOnNextActivity(activity)
        }
    }

    @JvmStatic
    fun openPremiumFromSource(activity: Activity, source: String) {
        Premium.showPremiumOffering(activity, source)
    }

    @JvmStatic
    fun showPremiumPrompt(activity: Activity) {
        Premium.showPrivacyPolicy(activity)
    }

    @JvmStatic
    fun showPremiumDialog(fm: FragmentManager) {
        Premium.showRateDialog(fm)
    }

    @JvmStatic
    fun showRewardedAd(activity: Activity) {
        Premium.showTermsAndConditions(activity)
    }

    fun showIntroScreen() {
        PremiumHelper.getInstance().showIntro()
    }
}
