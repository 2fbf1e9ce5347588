package app.decoration

/**
 * One side of a [DividerDecoration] item border: whether it is drawn (and takes space), its
 * colour, its width in px, and how far its start and end are inset (0 or less: the bar runs one
 * width past each end).
 */
data class DividerStyle @JvmOverloads constructor(
    val enabled: Boolean,
    val color: Int,
    val width: Float,
    val offsetStart: Float = 0f,
    val offsetEnd: Float = 0f
)
