/*
 * Callback that receives go-back events emitted by a view model.
 */
package ui.base;

import ui.base.BaseViewModel.GoBackEvent;

public interface GoBackHandler {
    void handleGoBack(GoBackEvent goBackComponent);
}
