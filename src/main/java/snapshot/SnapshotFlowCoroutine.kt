/*
 * Turns the result of block into a stream of emitted values. Block runs in a nested snapshot that
 * records every object it reads. Each batch of applied snapshot changes that touches a recorded
 * read reruns block, and only results unequal to the previous one are emitted. The function
 * suspends until cancelled, and the apply observer is then released.
 */
package snapshot

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 快照执行流监听函数
 **/
suspend fun<T> snapshotFlowCoroutine(block: () -> T, collector: FlowCollector<T>)  {
    val readSet = mutableSetOf<Any>()
    val readObserver: ((Any) -> Unit) = { readSet.add(it) }
    val channel = Channel<Set<Any>>(Channel.UNLIMITED)
    val handle = Snapshot.registerApplyObserver { changed, _ -> channel.trySend(changed) }
    try {
        val snapshot = Snapshot.current.takeNestedSnapshot(readObserver)
        val result = try {
            snapshot.enter {
                block.invoke()
            }
        } finally {
            snapshot.dispose()
        }
        var previousResult = result
        collector.emit(result)
        while (true) {
            var changeSet = channel.receive()
            var unused = false
            do {
                // Drains every queued change set so that one rerun covers a burst of changes; once
                // the flag is set, it stays set.
                unused = unused || changeSet.any { it in readSet }
                val next = channel.tryReceive().getOrNull()
                if (next == null) break
                changeSet = next
            } while (true)
            if (unused) {
                // Reads are collected again from scratch, so objects that block no longer reads
                // stop triggering reruns.
                readSet.clear()
                val snapshot = Snapshot.current.takeNestedSnapshot(readObserver)
                val result = try {
                    snapshot.enter {
                        block.invoke()
                    }
                } finally {
                    snapshot.dispose()
                }
                if (result != previousResult) {
                    previousResult = result
                    collector.emit(result)
                }
            }
        }
    } finally {
        handle.dispose()
    }
}
