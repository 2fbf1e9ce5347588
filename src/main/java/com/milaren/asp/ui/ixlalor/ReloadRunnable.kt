/*
 * A callback that asks the activity to request the self-model secondary data again.
 */
package com.milaren.asp.ui.ixlalor

internal class ReloadRunnable(private val activity: IxlaLorModelActivity)
    : () -> Unit {
    override fun invoke() {
        activity.requestSelfModelSecondaryData()
    }
}
