/*
 * Handles the reply to saving a category from CategoryEditViewModel. An error is shown as a
 * message. Success posts the toast "saved successfully", sets AppState.isLoading to true and
 * leaves the edit screen. It matches OperationCallback except for the toast text.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.google.gson.JsonElement;

import media.AppState;

public final class SaveCallback extends NetCallback<JsonElement> {

    public final CategoryEditViewModel viewModel;

    @Override
    public final void onError(String errorId, String errorMessage, NetResponseBody<?> netResponseBody) {
        showMessage(errorMessage);
    }

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement apiResult = data;

        CategoryEditViewModel viewModel2 = this.viewModel;
        viewModel2.toastMessage.postValue("保存成功");
        AppState.isLoading.postValue(true);
        viewModel2.goBack();
    }

    public SaveCallback(CategoryEditViewModel categoryEditViewModel) {
        this.viewModel = categoryEditViewModel;
    }
}
