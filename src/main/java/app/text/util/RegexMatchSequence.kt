/*
 * Lazily yields the index ranges of input that lie between the matches reported by finder, which
 * returns the start and length of the next match at or after a position. A positive limit caps the
 * number of pieces, and the last piece runs to the end. For example, with "a,b" split on ",", it
 * yields 0..0 and then 2..2.
 */
package app.text.util

internal class RegexMatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = RegexMatchIterator()

    private inner class RegexMatchIterator : Iterator<IntRange> {
        private var nextRange: IntRange? = null
        private var matchCount = 0
        // State -1 means the next piece is not yet computed, 0 means finished, and 1 means
        // nextRange is ready.
        private var state = -1
        private var matchStart = startIndex.coerceIn(0, input.length)
        private var searchIndex = matchStart

        private fun computeNext() {
            val currentPos = searchIndex
            if (currentPos < 0) {
                state = 0
                nextRange = null
                return
            }

            // The count is incremented before the check, so limit 1 yields the whole remainder at
            // once, and limit 2 splits once.
            if (limit > 0 && ++matchCount >= limit || currentPos > input.length) {
                nextRange = matchStart..input.lastIndex
                searchIndex = -1
                state = 1
                return
            }

            val match = finder(input, currentPos)
            if (match != null) {
                val (start, length) = match
                // The piece ends just before the match, and the next piece starts just after it.
                nextRange = matchStart until start
                matchStart = start + length
                // After an empty match, the search moves one position ahead so the same match is
                // not found again.
                searchIndex = matchStart + if (length == 0) 1 else 0
            } else {
                // With no further match, the rest of the input is the final piece. Empty input
                // gives one empty range, 0..-1.
                nextRange = matchStart..input.lastIndex
                searchIndex = -1
            }

            state = 1
        }

        override fun hasNext(): Boolean {
            if (state == -1) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val range = nextRange as IntRange
            nextRange = null
            state = -1
            return range
        }
    }
}
