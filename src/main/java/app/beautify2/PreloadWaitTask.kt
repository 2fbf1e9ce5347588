/*
 * Signals that preloading has ended by sending 1 on the channel.
 */
package app.beautify2

import kotlinx.coroutines.channels.Channel

/**
 * 通知预加载结束
 */
class PreloadWaitTask(val channel: Channel<Int>) {
    suspend fun run() {
        channel.send(1)
    }
}
