package utils

import android.content.Context

/** Which player controls the user has tapped once, so their badges no longer show. */
object NotifyPreferences {
    private fun prefs(context: Context) = context.getSharedPreferences("notify_preferences", Context.MODE_PRIVATE)

    fun isEnabled(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun setEnabled(context: Context, key: String, enabled: Boolean) = prefs(context).edit().putBoolean(key, enabled).apply()

    fun themeKey() = "notify_speed"

    fun timerKey() = "notify_timer"

    fun equalizerKey() = "notify_equalizer"
}
