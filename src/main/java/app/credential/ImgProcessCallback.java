/*
 * Receives the matting poll result on the handling screen. On success it splits nurl on commas
 * and, if the first part and the payload are both non-blank, loads that portrait url as a bitmap
 * with a CredentialSaveCallback, which then opens the making screen. A blank first part toasts a
 * matting failure, while a blank payload toasts a not-a-portrait message and finishes the
 * activity. Every path, failure included, ends by dismissing progressDialog when it is non-null.
 */
package app.credential;

import app.ai.task.CredentialPollingState;
import app.dialog.CredentialsLoadingDialog;
import app.image.ImageLoader;
import logging.Logger2;
import app.screen.ToastUtil;
import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity;

import java.util.List;

public final class ImgProcessCallback implements CredentialPollingState.Listener {
    public final CredentialsHandleIngActivity activity;
    public final String imgPayload;
    public final String imgUrl;

    public ImgProcessCallback(CredentialsHandleIngActivity credentialsHandleIngActivity, String imgUrl, String imgPayload) {
        this.activity = credentialsHandleIngActivity;
        this.imgUrl = imgUrl;
        this.imgPayload = imgPayload;
    }

    @Override
    public final void onFailure(String message) {
        Logger2.logLazy(MattingFailedMessage.INSTANCE);
        // The raw message, possibly null, is only logged; the toast always shows a fixed text
        // instead.
        Logger2.logLazy(new MessageSupplier(message));
        ToastUtil.show("人像抠图处理失败");
        // progressDialog is read from the activity and may be null, so it is checked before
        // dismissing.
        CredentialsLoadingDialog loadingDialog = this.activity.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // A blank payload means the picture shows no portrait; otherwise the cut-out portrait is loaded.
    @Override
    public final void onSuccess(SearchImgData searchImgData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchImgData, "imgData");
        Logger2.logObject(searchImgData);
        // A null or empty nurl takes the failure path below.
        if (searchImgData.getNurl() != null && searchImgData.getNurl().length() > 0) {
            List urls = kotlin.text.StringsKt.split(searchImgData.getNurl(), new String[]{","}, false, 0);
            // Only the first part is checked: "a," splits to ["a", ""] and still passes, unlike
            // the two-url check on the making screen.
            if (kotlin.text.StringsKt.isBlank((CharSequence) urls.get(0))) {
                Logger2.logText("人像抠图处理失败,人像url为空");
                ToastUtil.show("人像抠图处理失败");
            } else if (kotlin.text.StringsKt.isBlank(searchImgData.getPayload())) {
                ToastUtil.show("图片非人像图片，请重试");
                this.activity.finish();
            } else {
                String portraitUrl = (String) urls.get(0);
                String payload = searchImgData.getPayload();
                CredentialsHandleIngActivity credentialsHandleIngActivity = this.activity;
                String sourceUrl = this.imgUrl;
                String sourcePayload = this.imgPayload;
                credentialsHandleIngActivity.getClass();
                // The portrait's url and payload come first, then this callback's own url and
                // payload, matching the CredentialSaveCallback parameter order.
                ImageLoader.loadBitmap(credentialsHandleIngActivity, portraitUrl, -1, -1, new CredentialSaveCallback(credentialsHandleIngActivity, portraitUrl, payload, sourceUrl, sourcePayload));
            }
            // Reached from all three branches, so the dialog is dismissed even after finish().
            CredentialsLoadingDialog loadingDialog = this.activity.progressDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                return;
            }
            return;
        }
        Logger2.logText("人像抠图处理失败,人像url为空");
        ToastUtil.show("人像抠图处理失败");
        CredentialsLoadingDialog loadingDialog2 = this.activity.progressDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }
}
