/*
 * A theme carousel whose touch handling can be switched off. setScrollEnabled flips one flag, and
 * both touch overrides check it before passing the event to DiscreteScrollView.
 */
package com.caldarel.hdvideoplayer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.yarolegovich.discretescrollview.DiscreteScrollView

/** The theme carousel; while scrolling is disabled it ignores the user's swipes. */
class CustomDiscreteScrollView(context: Context, attrs: AttributeSet?) : DiscreteScrollView(context, attrs) {

    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * When disabled, && returns false without calling super, so the view neither intercepts nor
     * scrolls.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = scrollEnabled && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(e)
}
