/*
 * A ViewPager that requests no offscreen pages and drops its adapter once it is detached from the
 * window.
 */
package com.caldarel.hdvideoplayer.ui.homeaudio

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class NonCachingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init {
        offscreenPageLimit = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After it is reattached, no pages show until an adapter is set again.
        adapter = null
    }
}
