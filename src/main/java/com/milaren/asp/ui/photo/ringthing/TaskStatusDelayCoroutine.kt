/*
 * Waits three seconds, then queries the repository's task status once.
 */
package com.milaren.asp.ui.photo.ringthing

import kotlinx.coroutines.delay

suspend fun Photo3dRepository.delayedQueryTasksStatus() {
    delay(3 * 1000L)
    queryTasksStatus()
}
