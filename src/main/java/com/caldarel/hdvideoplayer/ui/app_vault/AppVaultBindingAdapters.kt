package com.caldarel.hdvideoplayer.ui.app_vault

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows a vault row's duration in milliseconds as m:ss, or h:mm:ss from one hour up; a missing
 * duration leaves the text empty.
 */
@BindingAdapter("durationText")
fun setDurationText(view: TextView, duration: Long?) {
    view.text = duration?.let {
        val hours = TimeUnit.MILLISECONDS.toHours(it)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(it) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(it) % 60
        if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    } ?: ""
}
