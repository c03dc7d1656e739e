package app.media2

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import cn.jzvd.demo.ui.main.MainActivity
import com.bpva.video.player.free.R
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.b_2
import com.zipoapps.premiumhelper.c_2
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.ui.rate.d_2
import com.zipoapps.premiumhelper.ui.rate.e_2

object PremiumSetup {

    /**
     * Ad unit IDs come from string resources, so changing them needs no code edit; the Context is
     * used only to read them.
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
     * Reads the same ph_support_email and ph_support_email_vip resources as sendSupportEmail, so
     * both paths stay in step when those strings change.
     */
    private fun buildRateConfiguration(context: Context): d_2 =
        d_2.a_2()
            .d(uk.b_2.f_2.STARS)
            .b(e_2.b_2.VALIDATE_INTENT)
            .c(
                d_2.b_2.a_2()
                    .b(R.color.ph_main_color)
                    .a()
            )
            .e(3)
            .f(context.getString(R.string.ph_support_email))
            .g(context.getString(R.string.ph_support_email_vip))
            .a()

    @JvmStatic
    fun isPremium(): Boolean {
        return b_2.e()
    }

    @JvmStatic
    fun refreshPremium() {
        b_2.f()
    }

    @JvmStatic
    fun initPremiumHelper(application: Application) {
        val phConfiguration = c_2.C
        // Every string and nested configuration here is resolved from the Application passed in,
        // never from an Activity.
        phConfiguration.b(
            application,
            PremiumHelperConfiguration.a_2(false)
                .g(MainActivity::class.java)
                .f(application.getString(R.string.ph_main_sku))
                .t(R.layout.activity_start_like_pro_x_to_close)
                .l(R.layout.activity_relaunch_premium)
                .k(R.layout.activity_relaunch_premium_one_time)
                .j(buildRateConfiguration(application))
                .a(buildAdConfiguration(application))
                .h(true)
                .s(false)
                .r(true)
                .q(60L)
                .m(uk.b_2.K, uk.b_2.b_3.GLOBAL)
                .v(false)
                .o(120L)
                .m(uk.b_2.F, uk.b_2.b_3.GLOBAL)
                .u(application.getString(R.string.ph_terms_link))
                .i(application.getString(R.string.ph_privacy_policy_link))
                .e()
        )
    }

    @JvmStatic
    fun isPremiumActive(): Boolean {
        val phInstance = c_2.C.a()
        return phInstance.g0()
    }

    @JvmStatic
    fun openPremiumScreen(appCompatActivity: AppCompatActivity, requestCode: Int) {
        b_2.h(appCompatActivity, -1, requestCode)
    }

    @JvmStatic
    fun sendSupportEmail(activity: Activity) {
        val supportEmail = activity.getString(R.string.ph_support_email)
        b_2.b_3.a(
            activity,
            supportEmail,
            activity.getString(R.string.ph_support_email_vip),
        )
    }

    @JvmStatic
    fun logEvent(event: String) {
        b_2.a().W(event)
    }

    @JvmStatic
    fun showRateDialog() {
        b_2.b_3.b()
    }

    @JvmStatic
    fun requestReview(activity: Activity) {
        b_2.b_3.c(activity)
    }

    @JvmStatic
    fun showOfferScreen(activity: AppCompatActivity) {
        c_2.C.a().p0(activity)
    }

    @JvmStatic
    fun showInterstitialAd2(activity: Activity) {
        po.a_2.a("InterstitialAd: showInterstitialAd(): Activity=%s", activity.javaClass.simpleName)
        // The log line above runs for every call; the ad request is skipped whenever isPremium()
        // reports true.
        if (!isPremium()) {
            b_2.a_2.a(activity, null)
        }
    }

    @JvmStatic
    fun showInterstitialAdOnNextActivity2(activity: Activity) {
        po.a_2.a(
            "InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s",
            activity.javaClass.simpleName,
        )
        // Same gate as showInterstitialAd2: premium users still get the log line but no ad call.
        if (!isPremium()) {
            b_2.a_2.b(activity)
        }
    }

    @JvmStatic
    fun openPremiumFromSource(activity: Activity, source: String) {
        b_2.j(activity, source)
    }

    @JvmStatic
    fun showPremiumPrompt(activity: Activity) {
        b_2.k(activity)
    }

    @JvmStatic
    fun showPremiumDialog(fm: FragmentManager) {
        b_2.m(fm)
    }

    @JvmStatic
    fun showRewardedAd(activity: Activity) {
        b_2.n(activity)
    }

    fun showIntroScreen() {
        c_2.C.a().D0()
    }
}
