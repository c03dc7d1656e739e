package ads

import android.content.Context
import com.caldarel.hdvideoplayer.utils.AdUtils

/** Requests an interstitial for an older screen; isPending is true while the screen offers one. */
class AdManager(context: Context) {
    var isPending = false

    val isAdLoaded: Boolean
        get() = AdUtils.mInterstitialAd != null

    init {
        AdUtils.loadInterstitial(context)
    }
}
