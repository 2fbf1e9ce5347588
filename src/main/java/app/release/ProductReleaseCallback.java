/*
 * Completion handler for the non-exhibit branch of the submit request. It behaves exactly as the
 * exhibit handler, and broadcasts the same exhibition-list refresh action. Success clears
 * loadingState, keeps isSubmitting true, shows a toast, sets submitSuccess and sends the
 * broadcast. Failure shows the coded message and sets all three flags to false.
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

public final class ProductReleaseCallback extends NetCallback<JsonElement> {
    
    public final ReleaseViewModel viewModel;

    public ProductReleaseCallback(ReleaseViewModel releaseViewModel) {
        this.viewModel = releaseViewModel;
    }

    @Override
    public final void onSuccess(JsonElement obj) {
        this.viewModel.loadingState.setValue(false);
        // isSubmitting stays true after success, unlike on the error path.
        this.viewModel.isSubmitting.setValue(true);
        ToastUtil.show("发布成功");
        this.viewModel.submitSuccess.setValue(true);
        Intent intent = new Intent("com.example.action.REFRESH_EXHIBITION_LIST");
        // The AppConfig singleton is created lazily here if nothing else has built it yet; its
        // application supplies the context for the broadcast.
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
        showMessage(code);
        this.viewModel.loadingState.setValue(false);
        this.viewModel.isSubmitting.setValue(false);
        this.viewModel.submitSuccess.setValue(false);
    }
}
