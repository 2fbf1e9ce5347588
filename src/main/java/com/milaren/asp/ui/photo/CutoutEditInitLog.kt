package com.milaren.asp.ui.photo

/** Log line of the cutout edit screen's start: the business type it opened with. */
class CutoutEditInitLog(
    private val activity: PhotoAdjustActivity
) : Function0<String> {
    /**
     * The type is read only when the message is evaluated.
     */
    override operator fun invoke() = "cutout edit init, businessType ${activity.viewModel.businessType}"
}
