/*
 * Switches PlayerVideoActivity between full-screen playback and visible system bars. Both
 * functions use WindowInsetsController on Android 11 and later and the older systemUiVisibility
 * flags before that. On either path they draw content behind the bars and set the navigation bar
 * to color_system_ui.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.caldarel.hdvideoplayer.R

fun PlayerVideoActivity.hideSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Content lays out edge to edge, so hiding or showing the bars later does not resize the
        // player view.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // insetsController can be null before the window's decor view exists. In that case nothing
        // in this block runs, including the color change.
        window.insetsController?.apply {
            // Hidden bars come back when the user swipes from a screen edge.
            systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
            window.navigationBarColor = ContextCompat.getColor(this@hideSystemUI, R.color.color_system_ui)
            hide(WindowInsets.Type.systemBars())
        }
    } else {
        // Before Android 11, the LAYOUT_* flags lay content out as if the bars were absent,
        // HIDE_NAVIGATION and FULLSCREEN hide the bars, and non-sticky IMMERSIVE keeps them hidden
        // through touches until an edge swipe clears the flags.
        val uiOptions = (
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE
        )
        window.decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.navigationBarColor = ContextCompat.getColor(this@hideSystemUI, R.color.color_system_ui)
    }
}

fun PlayerVideoActivity.showSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.insetsController?.apply {
            systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
            window.navigationBarColor = ContextCompat.getColor(this@showSystemUI, R.color.color_system_ui)
            show(WindowInsets.Type.systemBars())
        }
    } else {
        // Assigning this value replaces every flag hideSystemUI set, so the bars return.
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE keep content under the status bar with stable
        // insets.
        val uiOptions = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        window.decorView.systemUiVisibility = uiOptions
        window.navigationBarColor = ContextCompat.getColor(this@showSystemUI, R.color.color_system_ui)
    }
}
