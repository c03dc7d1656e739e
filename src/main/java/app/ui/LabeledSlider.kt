/*
 * Builds a vertical layout from code, with the seek bar added before the label. The seek bar's
 * callbacks are forwarded to one optional Listener, and nothing is reported until a listener is
 * set. Progress set through setProgress is not reported back, so the owner can show a stored value
 * without getting an echo.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A labelled 0–100 control of the equalizer sheet (bass, 3D): a seek bar over its label. It reports
 * the user's changes and when a drag starts and ends.
 */
class LabeledSlider(context: Context) : LinearLayout(context) {
    interface Listener {
        fun onProgressChanged(progress: Int)
        fun onDragged(isDragged: Boolean)
    }

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * The range is 0 to 100, because the seek bar's minimum stays at its default of zero.
     */
    private val seekBar = SeekBar(context).apply { max = 100 }
    private var listener: Listener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check drops changes made by setProgress. Without it, restoring a
                // value would be reported as if the user had changed it.
                if (fromUser) listener?.onProgressChanged(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                listener?.onDragged(true)
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                listener?.onDragged(false)
            }
        })
    }

    fun setLabel(text: String) {
        label.text = text
    }

    fun setProgress(progress: Int) {
        seekBar.progress = progress
    }

    /**
     * This replaces any earlier listener, since only one is held.
     */
    fun setOnProgressChangedListener(listener: Listener) {
        this.listener = listener
    }
}
