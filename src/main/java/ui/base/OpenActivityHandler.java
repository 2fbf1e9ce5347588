/*
 * Callback that receives open-activity events emitted by a view model.
 */
package ui.base;

import ui.base.BaseViewModel.OpenActivityEvent;

public interface OpenActivityHandler {

    void handleOpenActivity(OpenActivityEvent openActivityComponent);
}
