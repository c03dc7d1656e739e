/*
 * Sets up app-wide state when the process starts: it keeps the application context in a static
 * field, creates an AppOpenManager unless the pro flag is set, and starts Mobile Ads
 * initialization on an IO coroutine.
 */
package com.caldarel.hdvideoplayer

import android.annotation.SuppressLint
import cn.jzvd.demo.AppController
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp(AppController::class)
class MyApplication : Hilt_MyApplication() {
    companion object{
        @SuppressLint("StaticFieldLeak")
        var context: Context?=null
        var appOpenManager: AppOpenManager? = null
    }

    override fun onCreate() {
        super.onCreate()

        // The field stays null until this line runs, so callers reading it before onCreate get
        // null.
        context = applicationContext

        // A null flag value is not equal to false, so no AppOpenManager is created when the value
        // is null.
        if (GlobalValues.isProVersion().value == false){
            appOpenManager = AppOpenManager(this)
        }
        // The scope is not stored, so this launch cannot be cancelled and onCreate does not wait
        // for it.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MyApplication)
        }

    }
}
