/*
 * Completion handler for the exhibit branch of the submit request. On success it stops the loading
 * state, leaves isSubmitting true, shows a toast, raises submitSuccess and broadcasts an
 * exhibition-list refresh through the application context. On error it shows the message for the
 * error code and sets all three flags to false.
 */
package app.release;

import android.content.Context;
import android.content.Intent;

import com.easy.core.AppConfig;
import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import app.screen.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ExhibitReleaseCallback extends NetCallback<JsonElement> {
    
    public final ReleaseViewModel viewModel;

    public ExhibitReleaseCallback(ReleaseViewModel releaseViewModel) {
        this.viewModel = releaseViewModel;
    }

    @Override
    public final void onSuccess(JsonElement obj) {
        this.viewModel.loadingState.setValue(false);
        this.viewModel.isSubmitting.setValue(true);
        ToastUtil.show("发布成功");
        this.viewModel.submitSuccess.setValue(true);
        Intent intent = new Intent("com.example.action.REFRESH_EXHIBITION_LIST");
        // Double-checked locking creates the shared AppConfig only once, even if two threads reach
        // this point together.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Context applicationContext = appConfig.getApplication().getApplicationContext();
        applicationContext.sendBroadcast(intent);
    }

    @Override
    public final void onError(String message, String code, NetResponseBody responseBody) {
        // Every flag ends false, so observers see an idle and unsuccessful state.
        showMessage(code);
        this.viewModel.loadingState.setValue(false);
        this.viewModel.isSubmitting.setValue(false);
        this.viewModel.submitSuccess.setValue(false);
    }
}
