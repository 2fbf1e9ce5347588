package app.listeners2

/** Holder of a state that a posted [Inner] task brings up to date with [update] while the state is 2. */
abstract class ListenerHost {
    @JvmField
    var state: Int = 0

    abstract fun update()

    /** Task-side handle on its [outer] host. */
    inner class Inner {
        val outer: ListenerHost
            get() = this@ListenerHost
    }
}
