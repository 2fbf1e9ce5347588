package app.decoration

/**
 * The four side styles that [DividerDecoration.getItemStyle] gives for one item.
 */
data class DividerConfig(
    val left: DividerStyle,
    val top: DividerStyle,
    val right: DividerStyle,
    val bottom: DividerStyle
)
