/*
 * Moves an offset to the next or previous word edge. It checks whether the neighbouring raw
 * boundary is a word start or a word end and asks the iterator for that kind.
 */
package text.boundary

import android.text.SegmentFinder

object WordBoundaryHelper {

    fun nextWordBoundary(iterator: BoundaryIterator, offset: Int): Int {
        val following = iterator.followingBoundary(offset)

        val boundary = if (iterator.isWordStart(following)) {
            iterator.nextWordStart(offset)
        } else {
            iterator.nextWordEnd(offset)
        }

        // When there is no such edge, the offset comes back unchanged instead of DONE, so at the
        // text's edge the caller stays in place.
        return if (boundary != SegmentFinder.DONE) {
            boundary
        } else {
            offset
        }
    }

    fun previousWordBoundary(iterator: BoundaryIterator, offset: Int): Int {
        val preceding = iterator.precedingBoundary(offset)

        val boundary: Int = if (iterator.isWordEnd(preceding)) {
            iterator.previousWordEnd(offset)
        } else {
            iterator.previousWordStart(offset)
        }

        return if (boundary != SegmentFinder.DONE) {
            boundary
        } else {
            offset
        }
    }
}
