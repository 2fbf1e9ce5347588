package app.listeners2

/** A listener whose state a posted task refreshes. */
interface ListenerCallback {
    fun refresh()
}
