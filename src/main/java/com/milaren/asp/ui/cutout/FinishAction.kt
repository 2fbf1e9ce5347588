/*
 * Wraps the activity's finish call as a no-argument function for dialog callbacks.
 */
package com.milaren.asp.ui.cutout

class FinishAction(
    private val activity: BatchCutoutActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
