/*
 * Builds the four BoundaryFinder queries from two basic ones, previousBoundary and nextBoundary,
 * treating every boundary as both a possible start and a possible end.
 */
package text.boundary

import android.text.SegmentFinder

abstract class BaseBoundaryFinder : BoundaryFinder {

    abstract fun previousBoundary(offset: Int): Int
    abstract fun nextBoundary(offset: Int): Int

    override fun nextEndBoundary(offset: Int) = nextBoundary(offset)
    override fun previousStartBoundary(offset: Int) = previousBoundary(offset)

    /**
     * A boundary counts as a start only if another one follows it. With boundaries 0, 5 and 9, an
     * offset of 3 yields 5, but an offset of 6 finds 9 and then DONE, so it yields DONE.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val nextEnd = nextBoundary(offset)
        if (nextEnd == SegmentFinder.DONE) {
            return SegmentFinder.DONE
        }
        val nextNextEnd = nextBoundary(nextEnd)
        if (nextNextEnd == SegmentFinder.DONE) {
            return SegmentFinder.DONE
        }
        return nextEnd
    }

    /**
     * The mirror case: a boundary counts as an end only if another one precedes it.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val prevStart = previousBoundary(offset)
        if (prevStart == SegmentFinder.DONE) {
            return SegmentFinder.DONE
        }
        val prevPrevStart = previousBoundary(prevStart)
        if (prevPrevStart == SegmentFinder.DONE) {
            return SegmentFinder.DONE
        }
        return prevStart
    }
}
