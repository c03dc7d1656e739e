/*
 * Picks the finder by API level: PlatformBoundaryFinder, which also uses the paint, on Android Q
 * and later, and LegacyBoundaryFinder, built from the text alone, before that.
 */
package text.boundary

import android.os.Build
import android.text.TextPaint

object BoundaryFinderProvider {

    fun createBoundaryFinder(sequence: CharSequence, paint: TextPaint): BoundaryFinder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PlatformBoundaryFinder(sequence, paint)
        } else {
            LegacyBoundaryFinder(sequence)
        }
    }
}
