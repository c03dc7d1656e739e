package utils

import android.app.Activity
import android.util.Log
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.InAppPurchases

/** The older screens' hooks into the app's premium status, its purchase and its interstitials. */
object PremiumUtils {
    @JvmStatic
    fun isPremium(): Boolean = GlobalValues.isProVersion().value == true

    /** Buys the lifetime product through the app's billing client. */
    @JvmStatic
    fun startPurchase(activity: Activity, source: String) {
        Log.d("PremiumUtils", "purchase from $source")
        InAppPurchases(activity).requestInAppBilling(activity, InAppPurchases.SKU_ITEM_ONETIME_VRSN)
    }

    /** Asks the billing client again which products are owned. */
    @JvmStatic
    fun refresh() {
        MyApplication.context?.let { InAppPurchases(it).checkInApp() }
    }

    /** Leaving a screen, changing tabs and going back each have an interstitial ready for non-premium users. */
    @JvmStatic
    fun onLeaveScreen(activity: Activity?) {
        if (activity != null && !isPremium()) AdUtils.loadInterstitial(activity)
    }

    @JvmStatic
    fun onTabSelected(activity: Activity) = onLeaveScreen(activity)

    @JvmStatic
    fun handleBackPress(activity: Activity) = onLeaveScreen(activity)
}
