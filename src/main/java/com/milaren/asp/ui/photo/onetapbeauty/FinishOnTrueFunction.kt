/*
 * Finishes the given activity when it receives true; false does nothing.
 */
package com.milaren.asp.ui.photo.onetapbeauty

class FinishOnTrueFunction(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.finish()
        }
    }

}
