package com.caldarel.hdvideoplayer.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference

/**
 * Shows an app-open ad when the app comes back to the foreground, for users without the pro
 * version. Nothing shows while another full-screen ad or a system dialog is up ([showingAd]), on
 * the splash, or when no ad has loaded.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    companion object {
        private const val TAG = "AppOpenManager"
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
        /** An app-open ad is shown at most this long after it loaded. */
        private const val AD_EXPIRY_MILLIS = 4 * 3600 * 1000L

        /** True while a full-screen ad or a permission dialog is up, so no app-open ad shows. */
        var showingAd = false

        var isShowingAd: Boolean
            @JvmName("readShowingAd") get() = showingAd
            @JvmName("writeShowingAd") set(value) {
                showingAd = value
            }

        @JvmName("putShowingAd")
        fun setShowingAd(isShowingAd: Boolean) {
            showingAd = isShowingAd
        }

        private var pauseCallback: WeakReference<PauseVideoCallBack>? = null

        /** The video player to pause while an app-open ad covers it. */
        fun pauseVideoCallback(callback: PauseVideoCallBack) {
            pauseCallback = WeakReference(callback)
        }
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var loadTime = 0L
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun isAdAvailable(): Boolean =
        appOpenAd != null && System.currentTimeMillis() - loadTime < AD_EXPIRY_MILLIS

    /** Requests an ad unless one is loaded or loading, or the user has the pro version. */
    fun fetchAd() {
        if (isLoadingAd || isAdAvailable() || GlobalValues.isProVersion().value != false) return
        isLoadingAd = true
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    this@AppOpenManager.appOpenAd = appOpenAd
                    loadTime = System.currentTimeMillis()
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoadingAd = false
                    Log.d(TAG, "app-open ad failed to load")
                }
            })
    }

    /** Shows the loaded ad over the current screen; with none loaded, only requests one. */
    fun showAdIfAvailable() {
        val activity = currentActivity
        val ad = appOpenAd
        if (showingAd || GlobalValues.isProVersion().value != false || activity == null ||
            activity is SplashActivity || ad == null || !isAdAvailable()
        ) {
            fetchAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                showingAd = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                appOpenAd = null
                showingAd = false
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                showingAd = true
            }
        }
        pauseCallback?.get()?.pauseVideo(true)
        ad.show(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        showAdIfAvailable()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
