package helpers

import android.app.Activity
import android.widget.Toast
import com.bpva.video.player.free.R

/** Tells the user that a screen could not do what was asked. */
object ErrorReporter {
    fun report(activity: Activity) = Toast.makeText(activity, R.string.smwwrong, Toast.LENGTH_SHORT).show()
}
