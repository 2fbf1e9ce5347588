package ui.compose

/**
 * How far a swipe of [SmartSwipeRefreshState] may drag: [Unlimited] has no bound, [Default] and a
 * [RenderCallback] bound it at the trigger offset (see SmartSwipeRefreshState.getDragThreshold).
 */
sealed class Renderer {
    /** Drag without bound. */
    object Unlimited : Renderer()

    /** Drag bounded at the trigger offset. */
    object Default : Renderer()

    /** A strategy whose header/footer draws itself; bounded like [Default]. */
    open class RenderCallback : Renderer()
}
