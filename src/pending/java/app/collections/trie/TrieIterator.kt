/*
 * Walks the leaves of a trie of 32-slot arrays forward and backward. path holds one array per
 * level, from the root to the current leaf. next and previous move index, then call fillPath only
 * for the levels whose 5-bit index group changed.
 */
package app.collections.trie

import java.util.NoSuchElementException

/**
 * Iterates over the leaves of a trie of 32-element arrays, keeping the path of arrays from the root
 * down to the current leaf.
 */
class TrieIterator<out E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    levels: Int,
) : IndexedIteratorBase<E>(index, size) {
    var levels = levels
    var path = arrayOfNulls<Any>(levels)
    /**
     * When the iterator starts at size, no leaf exists at that position, so init fills the path
     * for index - 1 instead.
     */
    var reachedEnd = (index == size)

    init {
        path[0] = root
        fillPath(index - if (reachedEnd) 1 else 0, 1)
    }

    fun getCurrent(): E {
        // The low 5 bits choose the slot in the leaf, so index 37 reads slot 5.
        val index = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[levels - 1] as Array<E>)[index]
    }

    override fun next(): E {
        if (!hasNext())
            throw NoSuchElementException()

        val element = getCurrent()

        if (++index == size) {
            reachedEnd = true
            return element
        }
        
        var pathLevelShift = 0
        var index = index
        // Counts the trailing 5-bit groups that wrapped to zero. Index 32 gives a shift of 5 and
        // refills the leaf, and index 1024 refills two levels.
        while (((index shr pathLevelShift) and 0x1f) == 0) {
            pathLevelShift += 5
        }

        if (pathLevelShift > 0) {
            val maxDiffPathIndex = pathLevelShift / 5
            val maxDiffLevel = levels - 1
            fillPath(index, maxDiffLevel - maxDiffPathIndex + 1)
        }

        return element
    }

    override fun previous(): E {
        if (!hasPrevious())
            throw NoSuchElementException()

        --index

        if (reachedEnd)
            reachedEnd = false
        else {
            var pathLevelShift = 0
            var index = index
            // This mirrors next: trailing groups equal to 31 mean an earlier leaf, so index 31
            // refills the leaf level.
            while (((index shr pathLevelShift) and 0x1f) == 0x1f) {
                pathLevelShift += 5
            }

            if (pathLevelShift > 0) {
                val maxDiffPathIndex = pathLevelShift / 5
                val maxDiffLevel = levels - 1
                fillPath(index, maxDiffLevel - maxDiffPathIndex + 1)
            }
        }

        return getCurrent()
    }

    // Refreshes the path from minLevel down to the leaf level for the given index.
    fun fillPath(index: Int, minLevel: Int) {
        // With levels 3 and minLevel 1, level 1 uses bits 10-14 and level 2 uses bits 5-9.
        var pathLevelShift = (levels - minLevel) * 5
        for (level in minLevel until levels) {
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[(index shr pathLevelShift) and 0x1f]
            pathLevelShift -= 5
        }
    }
}
