/*
 * Manages the app's banner, interstitial and native ads, and does nothing when
 * GlobalValues.isProVersion() reports true. Interstitials are preloaded into two shared slots, one
 * for the splash screen and one for everything else, and each slot has a loading flag that stops
 * duplicate requests. Each show method installs a full-screen callback that empties the slot, sets
 * AppOpenManager.showingAd and logs an impression, then navigates to, starts or finishes an
 * activity. adShowCounter is shared by the non-splash show methods, so a shown ad makes the next
 * call skip its ad. A native ad is loaded once into nativeAdNow and reused, inflated into the
 * fl_adplace container of whatever view the caller passes.
 */
package com.caldarel.hdvideoplayer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdUtils {
    /**
     * Ready interstitial used by showInterstitialAd, showInterstitialAdOnVideo and
     * showInterstitialAdForFinishActivity. It is null while no ad is ready, is set only by
     * loadInterstitial's success callback, and is cleared again on dismissal or show failure.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Splash-only interstitial slot: filled by loadInterstitialForSplash and consumed only by
     * showInterstitialAdForSplash, so it never competes with mInterstitialAd.
     */
    var mInterstitialAdSplash: InterstitialAd? = null
    /**
     * Container that refreshAd last found under R.id.fl_adplace; it is looked up again on every
     * display, so it follows the most recent view passed in.
     */
    var nativeAFrameLayout: FrameLayout? = null
    /**
     * True while a loadInterstitial request is in flight; both load callbacks reset it, so a
     * failed load can be retried on the next call.
     */
    var mAdIsLoading: Boolean = false
    /**
     * Same in-flight guard as mAdIsLoading, for the splash slot only.
     */
    var mSplashAdIsLoading: Boolean = false
    const val adsDelayMillis = 2000L
    /**
     * Cached native ad; once non-null, refreshAd redisplays it instead of requesting a new one.
     */
    var nativeAdNow: NativeAd? = null
    /**
     * Request most recently built by loadBannerAd; rebuilt on every banner load.
     */
    var adRequest: AdRequest? = null
    /**
     * System setting read by loadBannerAd; the banner loads only when this is null or any value
     * other than "true".
     */
    var testLabSetting: String? = null
    const val TAG = "InterstitialAd"
    /**
     * Gate for the non-splash show methods: an ad is shown only while this is 0, and it becomes 1
     * once an ad has actually appeared. A call made while it is 1 skips the ad and resets it to 0.
     * For example: show, skip, show, skip. A call with no ad ready also resets it to 0.
     */
    var adShowCounter=0

    /**
     * Created lazily on the first impression logged after FirebaseApp already exists.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Only read, plus one, to label the impression event; with its initial 0 the label is
     * "Interstitial 1".
     */
    private var interstitialAdCounter=0

    /**
     * Shows and loads a banner for non-pro users, unless the test-lab system setting equals
     * "true". With internet, the banner is made visible and loaded; without it, the banner is
     * hidden and no request is made.
     */
    fun loadBannerAd(
        adBanner: AdView,
        context: Context,
        ){
        // A new main-thread scope on every call, because the body changes view visibility and
        // starts the load on the UI thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            if (GlobalValues.isProVersion().value == false) {
                // Settings.System.getString returns null when the key is absent, which is the
                // normal case handled first below.
                testLabSetting = Settings.System.getString(
                    context.contentResolver,
                    "firebase.test.lab"
                )
                if (testLabSetting == null) {
                    if (AppUtils.isInternetAvailable(context)) {
                        adBanner.visibility = View.VISIBLE
                        adRequest = AdRequest.Builder().build()
                        adRequest?.let {
                            adBanner.loadAd(it)
                        }
                        Log.e("TAG", "loadBannerAd: ")
                    } else {
                        adBanner.visibility = View.GONE
                        Log.e("TAG", "loadBannerAd else: ")
                    }
                    // The listener is attached after loadAd has already been called. Its only job
                    // is to force the banner visible once content arrives.
                    adBanner.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            Log.e("TAG", "onAdLoaded BannerAd: ")
                            adBanner.visibility = View.VISIBLE
                        }
                    }
                } else if (testLabSetting != "true") {
                    // Identical to the null branch, applied to any value other than "true"; when
                    // the value is "true", neither branch runs and the banner's visibility is left
                    // as it was.
                    if (AppUtils.isInternetAvailable(context)) {
                        adBanner.visibility = View.VISIBLE
                        adRequest = AdRequest.Builder().build()
                        adRequest?.let {
                            adBanner.loadAd(it)
                        }
                        Log.e("TAG", "loadBannerAd: ")
                    } else {
                        adBanner.visibility = View.GONE
                        Log.e("TAG", "loadBannerAd else: ")
                    }
                    adBanner.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            Log.e("TAG", "onAdLoaded BannerAd: ")
                            adBanner.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }

    }

    /**
     * Preloads the general interstitial into mInterstitialAd. The call is a no-op for pro users,
     * while a request is in flight, or when an ad is already cached, so callers can invoke it
     * repeatedly. The result arrives later through the callback.
     */
    fun loadInterstitial(context: Context) {
        if (GlobalValues.isProVersion().value == false){
            if (!mAdIsLoading && mInterstitialAd == null) {
                mAdIsLoading = true
                val adRequest: AdRequest = AdRequest.Builder().build()
                // The ad unit id comes from R.string.Interstitial_ID; the splash loader uses a
                // different resource.
                InterstitialAd.load(
                    context,
                    context.resources.getString(R.string.Interstitial_ID),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // On failure, both the slot and the flag are cleared, so the next
                        // loadInterstitial call issues a fresh request.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            mInterstitialAd = null
                            mAdIsLoading = false
                            Log.e("AdLoad", "onAdFailedToLoad: ")
                        }

                        // Storing the ad here is what makes the show methods take their ad branch.
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                            mAdIsLoading = false
                            Log.e("AdLoad", " Ad Loaded")
                        }
                    })
            }
        }
    }

    /**
     * Same guarded preload as loadInterstitial, but with R.string.Interstitial_Static and the
     * separate splash slot and flag, so splash and general loads do not block each other.
     */
    fun loadInterstitialForSplash(context: Context) {
        if (GlobalValues.isProVersion().value == false) {
            if (!mSplashAdIsLoading && mInterstitialAdSplash == null) {
                mSplashAdIsLoading = true
                val adRequest: AdRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context,
                    context.resources.getString(R.string.Interstitial_Static),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            mInterstitialAdSplash = null
                            mSplashAdIsLoading = false
                            Log.e("AdLoad", "onAdFailedToLoad: ")
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAdSplash = interstitialAd
                            mSplashAdIsLoading = false
                            Log.e("AdLoad", " Ad Loaded")
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows the cached interstitial, then navigates with nextNavigateTo. With an ad ready, a
     * non-pro user and a counter of 0, it waits 400 ms, shows the ad, waits 200 ms more and
     * navigates, so navigation is requested while the ad is on screen rather than after dismissal.
     * In every other case it navigates immediately.
     */
    fun showInterstitialAd(
        activity: FragmentActivity,
        navDirections: NavDirections
    ) {
        try {
            if (mInterstitialAd != null && GlobalValues.isProVersion().value == false) {
                if (adShowCounter < 1) {
                    mInterstitialAd?.fullScreenContentCallback = object : com
                    .google.android.gms.ads.FullScreenContentCallback() {
                        // Dismissal empties the slot and starts loading the next ad, so a later
                        // call can find one ready.
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            loadInterstitial(activity as Context)
                            AppOpenManager.showingAd = false
                        }

                        // If the ad cannot be shown, this callback also calls nextNavigateTo.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            mInterstitialAd = null
                            nextNavigateTo(activity, navDirections)
                        }

                        // The counter is raised only when the ad is actually displayed, not when
                        // show() is called, so a failed show leaves it at 0.
                        override fun onAdShowedFullScreenContent() {
                            Log.e("AdLoad", "Ad_shown")
                            onInterstitialImpressionSuccess()
                            adShowCounter += 1
                            AppOpenManager.showingAd = true
                        }
                    }
                    // A new main-thread scope: show() and navigation both touch the activity's UI.
                    val coroutineScope = CoroutineScope(Dispatchers.Main)
                    coroutineScope.launch {
                        delay(400)
                        mInterstitialAd?.show(activity)
                        delay(200)
                        nextNavigateTo(activity, navDirections)
                    }
                } else {
                    // Skipped turn: the reset lets the following call show an ad.
                    adShowCounter = 0
                    nextNavigateTo(activity, navDirections)
                }
            } else {
                // No ad ready, or a pro user: navigate at once and reset the counter.
                adShowCounter = 0
                nextNavigateTo(activity, navDirections)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves from the splash to the given intent and shows the splash interstitial over the
     * finishing activity. The next screen starts before the ad appears, so the user reaches it
     * whether or not the ad shows. adShowCounter is not used here, and no reload is triggered
     * afterwards; the slot stays empty until loadInterstitialForSplash runs again.
     */
    fun showInterstitialAdForSplash(activity: Activity, intent: Intent) {
        try {
            if (mInterstitialAdSplash != null && GlobalValues.isProVersion().value == false) {
                    activity.startActivity(intent)
                    activity.finish()
                    mInterstitialAdSplash?.fullScreenContentCallback = object : com
                    .google.android.gms.ads.FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAdSplash = null
                            AppOpenManager.showingAd = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            mInterstitialAdSplash = null
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.e("AdLoad", "Ad_shown")
                            onInterstitialImpressionSuccess()
                            AppOpenManager.showingAd = true
                        }
                    }
                    // show() is given the activity that finish() was just called on.
                    mInterstitialAdSplash?.show(activity)
            } else {
                // No splash ad or a pro user: just switch screens.
                activity.startActivity(intent)
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the given intent and shows the general interstitial on top of it, subject to the same
     * counter gate as showInterstitialAd. Each startActivity call has its own try, so a failed
     * launch does not stop the ad logic.
     */
    fun showInterstitialAdOnVideo(activity: FragmentActivity, intent: Intent) {
        try {
            if (mInterstitialAd != null && GlobalValues.isProVersion().value == false) {
                if (adShowCounter<1) {
                    // Set before the ad is shown; it is a static flag on PlayerVideoActivity.
                    PlayerVideoActivity.playWhenReady = false
                    mInterstitialAd?.fullScreenContentCallback = object : com
                    .google.android.gms.ads.FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            loadInterstitial(activity as Context)
                            AppOpenManager.showingAd = false
                        }

                        // If the ad fails to show, the intent is started again from this callback.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            mInterstitialAd = null
                            try {
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.e("AdLoad", "Ad_shown")
                            onInterstitialImpressionSuccess()
                            adShowCounter += 1
                            AppOpenManager.showingAd = true
                        }
                    }
                    // The scope is on IO, but the body switches straight to Main, because
                    // startActivity and show() run on the UI thread.
                    val coroutineScope = CoroutineScope(Dispatchers.IO)
                    coroutineScope.launch {
                        withContext(Dispatchers.Main) {
                            try {
                                // The activity is launched first, and the ad is shown right after
                                // with the original activity.
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            mInterstitialAd?.show(activity)
                            delay(400)
                        }
                    }
                } else {
                    // Skipped turn: reset the counter and launch without an ad.
                    adShowCounter = 0
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // No ad or a pro user: reset the counter and launch directly.
                adShowCounter = 0
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes the activity and, if allowed by the counter, shows the general interstitial using
     * that activity. Dismissal clears the slot and preloads the next ad. Every path that does not
     * show an ad still finishes the activity.
     */
    fun showInterstitialAdForFinishActivity(activity: Activity) {
        try {
            if (mInterstitialAd != null && GlobalValues.isProVersion().value == false) {
                if (adShowCounter<1) {
                    // The activity is finished before the callback is installed and show() is
                    // called.
                    activity.finish()
                    mInterstitialAd?.fullScreenContentCallback = object : com
                    .google.android.gms.ads.FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            AppOpenManager.showingAd = false
                            loadInterstitial(activity)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            mInterstitialAd = null
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.e("AdLoad", "Ad_shown")
                            onInterstitialImpressionSuccess()
                            adShowCounter += 1
                            AppOpenManager.showingAd = true
                        }
                    }
                    mInterstitialAd?.show(activity)
                } else {
                    // Skipped turn: finish without an ad so the next call may show one.
                    adShowCounter = 0
                    activity.finish()
                }
            } else {
                adShowCounter = 0
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs an AD_IMPRESSION event off the main thread whenever an interstitial appears. It needs
     * MyApplication.context; if that is null, nothing happens. If no FirebaseApp exists yet, the
     * call only initializes Firebase, and that impression is not logged.
     */
    fun onInterstitialImpressionSuccess() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            MyApplication.context?.let {
                if (FirebaseApp.getApps(it).isEmpty()) {
                    FirebaseApp.initializeApp(it)
                } else {
                    if(firebaseAnalytics==null){
                        firebaseAnalytics= Firebase.analytics
                    }
                    firebaseAnalytics?.logEvent(
                        FirebaseAnalytics.Event.AD_IMPRESSION
                    ) {
                        param(
                            "ad_unit_name",
                            "Interstitial ${interstitialAdCounter + 1}"
                        )
                    }
                }
            }

        }
    }

    /**
     * Native Ad preparation
     * */
    fun refreshAd(
        view: View,
        goneView: View?,
        context: Context,
        isDetached: Boolean,
        fragment: Fragment
    ) {
        // Displays a native ad inside view's fl_adplace container for non-pro users. With nothing
        // cached, it requests an ad off the main thread and inserts it when it arrives. With an ad
        // cached, it reinflates and shows that same ad at once, without a new request.
        if (GlobalValues.isProVersion().value == false) {
            if (nativeAdNow == null) {
                // The loader is built and started on an IO coroutine; only the view work below
                // switches to Main.
                val coroutineScope = CoroutineScope(Dispatchers.IO)
                coroutineScope.launch {
                    try {
                        val builder = AdLoader.Builder(
                            context,
                            context.resources.getString(R.string.Native_ID)
                        )
                        // This runs once per delivered ad. isDetached is the value passed when
                        // refreshAd was called, not a live check of the fragment.
                        builder.forNativeAd { SFooNativeAdNow: NativeAd ->
                            try {
                                // When detached with an ad already cached, the cached ad is
                                // destroyed and the new one is neither stored nor shown.
                                if (isDetached && nativeAdNow != null) {
                                    nativeAdNow?.destroy()
                                    return@forNativeAd
                                }
                                // The previous ad is destroyed before the reference is replaced,
                                // so only one NativeAd is held at a time.
                                if (nativeAdNow != null) {
                                    nativeAdNow?.destroy()
                                }
                                nativeAdNow = SFooNativeAdNow
                                // Views may only be changed on the main thread.
                                val coroutineScope = CoroutineScope(Dispatchers.Main)
                                coroutineScope.launch {
                                    // If view has no fl_adplace child, the ?. calls below do
                                    // nothing and the ad stays cached but unseen.
                                    nativeAFrameLayout = view
                                        .findViewById(R.id.fl_adplace)
                                    try {
                                        // The layout is inflated with no parent and is attached
                                        // below, after the old content is removed.
                                        val adView: NativeAdView = fragment
                                            .layoutInflater.inflate(
                                                R.layout.native_ad,
                                                null
                                            ) as NativeAdView

                                        nativeAdNow?.let {
                                            populateNativeAdViewInBackground(
                                                it,
                                                adView
                                            )
                                        }

                                        // Failures while swapping views are ignored; the ad
                                        // remains cached for the next call.
                                        try {
                                            nativeAFrameLayout?.removeAllViews()
                                            nativeAFrameLayout?.addView(adView)
                                            nativeAFrameLayout?.visibility = View.VISIBLE
                                        } catch (e: Exception) {
                                        }
                                    } catch (e: Exception) {
                                        // An inflate or populate failure ends this coroutine
                                        // without showing anything.
                                        return@launch
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "refreshAd: $e")
                            }
                        }
                        // Default video options, passed through NativeAdOptions so video native
                        // ads use them.
                        val videoOptions: VideoOptions = VideoOptions.Builder()
                            .build()
                        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)
                        // On load, goneView is hidden; on failure nothing changes, so goneView
                        // stays as the caller left it.
                        val adLoader = builder.withAdListener(
                            object : AdListener() {
                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    try {
                                        if (goneView != null) {
                                            goneView.visibility = View.GONE
                                        }
                                    } catch (e: Exception) {
                                        Log.e(
                                            TAG,
                                            "Exception onAdLoaded: $e"
                                        )
                                    }
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                }
                            }).build()
                        // Starts the request; results arrive through forNativeAd and the listener
                        // above.
                        adLoader.loadAd(AdRequest.Builder().build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Cached path: the same NativeAd is bound to a freshly inflated native_ad view,
                // and goneView is hidden immediately.
                val coroutineScope1 = CoroutineScope(Dispatchers.Main)
                coroutineScope1.launch {
                    nativeAFrameLayout = view.findViewById(R.id.fl_adplace)
                    val adView2: NativeAdView = fragment.layoutInflater.inflate(
                        R.layout.native_ad,
                        null
                    ) as NativeAdView
                    nativeAdNow?.let {
                        populateNativeAdViewInBackground(
                            it, adView2
                        )
                    }
                    nativeAFrameLayout?.removeAllViews()
                    nativeAFrameLayout?.addView(adView2)
                    nativeAFrameLayout?.visibility = View.VISIBLE
                    try {
                        goneView?.visibility = View.GONE
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception onAdLoaded: $e")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fills the ad views of the native_ad layout from [nativeAd] and hands the ad to [adView]. Parts
     * the ad lacks are hidden.
     */
    fun populateNativeAdViewInBackground(nativeAd: NativeAd, adView: NativeAdView) {
        // mediaView must be assigned before setMediaContent at the end, or that call has nothing
        // to act on.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        showText(adView.findViewById(R.id.ad_headline), nativeAd.headline)
        showText(adView.findViewById(R.id.ad_body), nativeAd.body)
        showText(adView.findViewById(R.id.ad_call_to_action), nativeAd.callToAction)
        // The icon view is hidden with GONE when the ad has no icon drawable.
        adView.findViewById<ImageView>(R.id.ad_app_icon)?.let { iconView ->
            val icon = nativeAd.icon?.drawable
            iconView.setImageDrawable(icon)
            iconView.visibility = if (icon != null) View.VISIBLE else View.GONE
        }
        // Media content is applied only when the ad supplies it; otherwise the media view keeps
        // its default state.
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }
        // These optional asset views are always hidden, whatever the ad contains.
        for (id in intArrayOf(R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) {
            adView.findViewById<View>(id)?.visibility = View.GONE
        }
        // setNativeAd comes last, after the views are filled. Only mediaView is registered as an
        // asset view here; the text and icon views are filled but not assigned to the
        // NativeAdView's asset properties.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Ignores a missing view. Null or empty text makes the view INVISIBLE, so it keeps its space,
     * unlike the icon, which is removed with GONE.
     */
    private fun showText(view: TextView?, text: String?) {
        view ?: return
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}

