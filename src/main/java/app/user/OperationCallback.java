/*
 * Handles the reply to a category operation request. An error is shown as a message. Success posts
 * the toast "operation succeeded", sets AppState.isLoading to true and leaves the edit screen
 * through the view model.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.google.gson.JsonElement;

import media.AppState;

public final class OperationCallback extends NetCallback<JsonElement> {

    public final CategoryEditViewModel viewModel;

    @Override
    public final void onError(String errorId, String errorMessage, NetResponseBody<?> netResponseBody) {
        showMessage(errorMessage);
    }

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement apiResult = data;
        this.viewModel.toastMessage.postValue("操作成功");
        AppState.isLoading.postValue(true);
        this.viewModel.goBack();
    }

    public OperationCallback(CategoryEditViewModel categoryEditViewModel) {
        this.viewModel = categoryEditViewModel;
    }
}
