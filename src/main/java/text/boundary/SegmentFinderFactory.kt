/*
 * Wraps any BoundaryFinder as a platform SegmentFinder and passes each of the four boundary
 * queries straight through, so these finders can be used wherever a SegmentFinder is expected.
 */
package text.boundary

import android.text.SegmentFinder

object SegmentFinderFactory {

    private class SegmentFinderAdapter(private val finder: BoundaryFinder) : SegmentFinder() {
        override fun nextEndBoundary(offset: Int) = finder.nextEndBoundary(offset)

        override fun nextStartBoundary(offset: Int) = finder.nextStartBoundary(offset)

        override fun previousEndBoundary(offset: Int) = finder.previousEndBoundary(offset)

        override fun previousStartBoundary(offset: Int) = finder.previousStartBoundary(offset)
    }

    fun toSegmentFinder(finder: BoundaryFinder): SegmentFinder = SegmentFinderAdapter(finder)
}
