package app.tasks

/** A queue that is [active] while it runs, with a tracker of per-entry [StateTracker.flags]. */
open class TaskQueue(size: Int) {
    @JvmField
    var active: Boolean = false

    @JvmField
    val stateTracker = StateTracker(size)

    /** One flag per entry; [changed] marks that the flags differ from what was last applied. */
    class StateTracker(size: Int) {
        @JvmField
        val flags = BooleanArray(size)

        @JvmField
        var changed: Boolean = false
    }
}
