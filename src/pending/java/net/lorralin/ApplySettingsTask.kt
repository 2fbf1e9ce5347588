/*
 * Applies received settings to an HTTP/2 connection. It combines them with the current peer
 * settings, stores the result, queues a follow-up task and writes through the connection's writer.
 * Locks are taken writer first, then connection, and both are released before the per-stream
 * window changes, which take each stream's own lock.
 */
package net.lorralin

import concurrent.Task
import java.io.IOException

/**
 * 修改连接设置
 */
class ApplySettingsTask constructor(
    name: String,
    val reader: Http2Connection.ReaderRunnable,
    val settings: Settings
) : Task(name, true) {
    /**
     * Always false as declared, so applySettings merges the settings rather than replacing them.
     */
    val clearPrevious = false

    override fun applySettings(): Long {
        val clear = this.clearPrevious
        var merged = this.settings
        val connection = this.reader.connection
        var newSettings: Settings = merged
        var delta = 0L
        var streamsToAdjust: Array<Stream>? = null

        synchronized(connection.writer) {
            synchronized(connection) {
                val oldSettings = connection.peerSettings

                if (clear) {
                    newSettings = merged
                } else {
                    val result = Settings()
                    result.merge(oldSettings)
                    result.merge(merged)
                    newSettings = result
                }

                // The change in initialWindowSize is added to each stream's writeWindow below. For
                // example, going from 65535 to 131072 gives a delta of 65537.
                delta = newSettings.initialWindowSize.toLong() - oldSettings.initialWindowSize
                if (delta != 0L && connection.streams.isNotEmpty()) {
                    // The streams are copied into an array so they can be adjusted after the
                    // connection lock is released.
                    streamsToAdjust = connection.streams.values.toTypedArray()
                }
                connection.peerSettings = newSettings

                // 在任务队列中异步分发新的设置
                connection.taskQueue.schedule(
                    SendSettingsTask(
                        " onSettings" + connection.hostname,
                        connection,
                        newSettings
                    ),
                    0
                )
            }

            try {
                connection.writer.applySettings(newSettings)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }

        val adjust = streamsToAdjust
        if (adjust != null) {
            for (stream in adjust) {
                synchronized(stream) {
                    stream.writeWindow += delta
                    // Only a larger window can unblock writers waiting on the stream, so waiters
                    // are woken only when delta is positive; a negative delta just shrinks the
                    // window.
                    if (delta > 0L) (stream as java.lang.Object).notifyAll()
                }
            }
        }

        return -1L
    }
}
