/*
 * Turns byte counts and millisecond durations into display text: sizes go through Android's
 * Formatter and durations become zero-padded clock strings.
 */
package app.media2

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.formatFileSize(context: Context): String {
    return Formatter.formatFileSize(context, this)
}

@SuppressLint("DefaultLocale")
fun formatDuration(milis: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(milis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milis) -
            TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(milis)
            )
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milis) -
            TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milis)
            )
    // Minutes and seconds are remainders after whole hours and minutes, so 3,725,000 ms gives
    // "01:02:05", and 125,000 ms gives "02:05".
    return when (hours) {
        0L -> {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        else -> {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
