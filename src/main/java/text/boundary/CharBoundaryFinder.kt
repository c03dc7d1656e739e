/*
 * Turns raw boundaries from a BoundaryIterator into segment starts and ends that skip whitespace.
 * Each method keeps stepping through boundaries until the character after the boundary (for
 * starts) or before it (for ends) is not whitespace.
 */
package text.boundary

import android.text.SegmentFinder

class CharBoundaryFinder(
    private val text: CharSequence,
    private val boundaryStrategy: BoundaryIterator
) : BoundaryFinder {

    override fun nextStartBoundary(offset: Int): Int {
        var current = offset
        while (true) {
            val following = boundaryStrategy.followingBoundary(current)
            // A boundary at text.length cannot start a segment, and this check also keeps
            // text[following] in range.
            if (following == SegmentFinder.DONE || following == text.length) {
                return SegmentFinder.DONE
            }
            if (!Character.isWhitespace(text[following])) {
                return following
            }
            current = following
        }
    }

    override fun previousStartBoundary(offset: Int): Int {
        var current = offset
        while (true) {
            val preceding = boundaryStrategy.precedingBoundary(current)
            if (preceding == SegmentFinder.DONE) {
                return SegmentFinder.DONE
            }
            if (!Character.isWhitespace(text[preceding])) {
                return preceding
            }
            current = preceding
        }
    }

    override fun nextEndBoundary(offset: Int): Int {
        var current = offset
        while (true) {
            val following = boundaryStrategy.followingBoundary(current)
            if (following == SegmentFinder.DONE) {
                return SegmentFinder.DONE
            }
            // Ends test the character before the boundary. In "ab  cd" with a boundary at every
            // index, starting from 2 skips 3 and 4, which follow spaces, and returns 5.
            if (!Character.isWhitespace(text[following - 1])) {
                return following
            }
            current = following
        }
    }

    override fun previousEndBoundary(offset: Int): Int {
        var current = offset
        while (true) {
            val preceding = boundaryStrategy.precedingBoundary(current)
            // Zero is excluded because no character comes before it, which also keeps
            // text[preceding - 1] in range.
            if (preceding == SegmentFinder.DONE || preceding == 0) {
                return SegmentFinder.DONE
            }
            if (!Character.isWhitespace(text[preceding - 1])) {
                return preceding
            }
            current = preceding
        }
    }
}
