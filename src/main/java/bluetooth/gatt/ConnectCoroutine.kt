package bluetooth.gatt

import android.bluetooth.BluetoothProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Connect watchdog launched (as the coroutine body) just before RingThingState.connect: when the
 * link is still not connected after [TIMEOUT_MS], the listener gets a failed result. A connect that
 * succeeds in time, or a cancelled job (a newer connect), reports nothing here.
 */
class ConnectCoroutine(
    val state: RingThingState,
    val listener: ConnectionListener?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by (watch(state, listener) as Function2<CoroutineScope, Continuation<Unit>, Any?>) {

    companion object {
        const val TIMEOUT_MS = 15_000L

        private fun watch(state: RingThingState, listener: ConnectionListener?): suspend CoroutineScope.() -> Unit = {
            delay(TIMEOUT_MS)
            if (state.connectionState != BluetoothProfile.STATE_CONNECTED) {
                listener?.onConnectResult(false)
            }
        }
    }
}
