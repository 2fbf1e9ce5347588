/*
 * Network callback for the password-reset request that ProfileViewModel.onReset sends. On error it
 * shows the server message. On success it posts a toast and calls goBack. Both paths post false to
 * the view model's loadingState, which clears the loading flag that onReset set to true.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import ui.base.BaseViewModel;

public final class ModifyResultCallback extends NetCallback<String> {
    public final ProfileViewModel viewModel;

    public ModifyResultCallback(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onError(String errCode, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        androidx.lifecycle.MutableLiveData<Boolean> liveDataObserver = this.viewModel.loadingState;
        // loadingState is null-checked before posting; if it is null, the loading flag is left as
        // it was.
        if (liveDataObserver != null) {
            liveDataObserver.postValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onSuccess(String result) {
        BaseViewModel profileViewModel = this.viewModel;
        profileViewModel.toastMessage.postValue("修改成功");
        // goBack runs before loading is cleared, so the screen is left while the loading value is
        // still true.
        profileViewModel.goBack();
        androidx.lifecycle.MutableLiveData<Boolean> liveDataObserver = profileViewModel.loadingState;
        if (liveDataObserver != null) {
            liveDataObserver.postValue(Boolean.FALSE);
        }
    }
}
