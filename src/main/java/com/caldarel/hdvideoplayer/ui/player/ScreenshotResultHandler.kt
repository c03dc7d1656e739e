/*
 * Callback that shows a short toast saying whether the screenshot was saved, based on the boolean
 * status it receives.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.widget.Toast

class ScreenshotResultHandler(
    private val activity: PlayerVideoActivity
) : (Boolean) -> Unit {
    override fun invoke(screenshotStatus: Boolean) {
        if (screenshotStatus) {
            Toast.makeText(activity, "Screenshot saved", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }
}
