package com.caldarel.hdvideoplayer.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings, kept in SharedPreferences, and a few flags for the running session. */
object AppPreference {
    private const val PREFS_NAME = "AppPreference"
    private const val KEY_FIRST_LAUNCH = "isFirstLaunch"
    private const val KEY_FIRST_PLAY_LAUNCH = "isFirstPlayLaunch"
    private const val KEY_VIEW_TYPE = "viewType"
    private const val KEY_SORT_TYPE = "sortType"
    private const val KEY_PLAYSTORE = "isFromPlaystore"

    /** True once MainActivity was opened by the splash; MainActivity clears it. */
    var fromSplash = false

    /** Whether the user is sent to the store page instead of the in-app rate-us screen. */
    var isFromPlaystore: Boolean? = null

    /** Back presses on a section root since rate-us was last offered. */
    var backcountforRateus = 0

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** True until the first run has been completed (onboarding or theme chosen). */
    fun isFirstLaunch(context: Context): Boolean = prefs(context).getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(context: Context, isFirst: Boolean) {
        prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH, isFirst).apply()
    }

    /** Whether the video player's first-run tutorial has been shown (false until it has). */
    fun isFirstPlayLaunch(context: Context): Boolean = prefs(context).getBoolean(KEY_FIRST_PLAY_LAUNCH, false)

    fun setFirstPlayLaunch(context: Context, done: Boolean) {
        prefs(context).edit().putBoolean(KEY_FIRST_PLAY_LAUNCH, done).apply()
    }

    /** The saved list/grid choice of the video lists, or null when none was saved. */
    fun getViewType(context: Context): Int? =
        prefs(context).takeIf { it.contains(KEY_VIEW_TYPE) }?.getInt(KEY_VIEW_TYPE, 0)

    /** The saved sort order of the video lists, or null when none was saved. */
    fun getSortType(context: Context): Int? =
        prefs(context).takeIf { it.contains(KEY_SORT_TYPE) }?.getInt(KEY_SORT_TYPE, 0)

    fun setViewType(context: Context, viewType: Int) {
        prefs(context).edit().putInt(KEY_VIEW_TYPE, viewType).apply()
    }

    fun setSortType(context: Context, sortType: Int) {
        prefs(context).edit().putInt(KEY_SORT_TYPE, sortType).apply()
    }

    /** The saved store flag behind [isFromPlaystore] (false when none was saved). */
    fun getPlaystorePrefs(context: Context): Boolean? = prefs(context).getBoolean(KEY_PLAYSTORE, false)
}
