/*
 * A callback that asks the activity to request its secondary data again.
 */
package com.milaren.asp.ui.ixlalor

internal class RefreshRunnable(private val activity: IxlaLorModelActivity)
: () -> Unit {
    override fun invoke() {
        activity.requestSecondaryData()
    }
}
