package cn.jzvd.demo

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.db.DatabaseHelper
import app.media2.PremiumSetup
import cn.jzvd.demo.services.MusicService

/**
 * The Application side of the older screens: the app's one Application extends it. It holds the
 * running music service, opens the legacy database and watches the process lifecycle.
 */
abstract class AppController : Application() {
    var musicService: MusicService? = null

    override fun onCreate() {
        super.onCreate()
        appContext = this
        PremiumSetup.initPremiumHelper(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    fun getDatabase(): DatabaseHelper = DatabaseHelper.getInstance(this)

    fun hasService(): Boolean = musicService != null

    companion object {
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null

        fun getInstance(): Context? = appContext
    }
}
