/*
 * Builds a debug message for syncing the white background selection. It reports the color, whether
 * the view model is enabled, which background fragments are present, and the top fragment's class
 * name or null.
 */
package com.milaren.asp.ui.photo

import app.ui.menu.ChangeBgFragment
import app.ui.menu.SingleBgFragment

internal class SyncReplaceLogLambda(
    private val color: String,
    private val activity: PhotoAdjustActivity,
    private val changeBgFragment: ChangeBgFragment?,
    private val singleBgFragment: SingleBgFragment?
) : Function0<String> {
    override operator fun invoke() = "syncReplaceBgWhiteSelection color=$color showMenuBar=${activity.viewModel.enabled} changeBgFragment=${changeBgFragment != null} changeBgSingleFragment=${singleBgFragment != null} currentFragment=${(activity.fragmentStackManager.currentFragment)?.javaClass?.simpleName}"
}
