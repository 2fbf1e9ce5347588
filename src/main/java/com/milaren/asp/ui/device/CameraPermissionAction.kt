/*
 * Wraps ComboActivity's camera permission request as a no-argument function for callbacks.
 */
package com.milaren.asp.ui.device

class CameraPermissionAction(
    private val activity: ComboActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.requestCameraPermission()
    }
}
