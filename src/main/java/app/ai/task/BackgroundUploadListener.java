package app.ai.task;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.qiniu.ErasePenUpload;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import app.geo.Enums;
import app.screen.ToastUtil;
import logging.Logger2;

/**
 * Erase-pen upload, second step: answers the upload of the black-and-white brush mask (the background
 * picture), then submits the inpainting task with the original and the mask URL; the task answer goes
 * to ExquisiteCallback, which starts the status queries.
 */
public final class BackgroundUploadListener implements UpCompletionHandler {
    public final String qiniuHost;
    public final ErasePenUpload uploader;
    public final String originUrl;

    public BackgroundUploadListener(String qiniuHost, ErasePenUpload uploader, String originUrl) {
        this.qiniuHost = qiniuHost;
        this.uploader = uploader;
        this.originUrl = originUrl;
    }

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        if (info == null || !info.isOK() || response == null) {
            if (!uploader.getLoadingDialog().cancelled) {
                ToastUtil.show("网络连接失败,请请检查网络");
            }
            uploader.getLoadingDialog().dismiss();
            return;
        }
        // 取消抠图，不再提交任务
        if (uploader.getLoadingDialog().cancelled) {
            Logger2.logLazy(CancelLogSupplier.INSTANCE);
            return;
        }
        String maskUrl = qiniuHost + response.optString("key", key);
        // The original and the mask go as one comma-separated "urls" value, like the other
        // uploadPhoto*.htm task submits.
        RequestParams params = Enums.buildParams("asp_app", "appId", originUrl + "," + maskUrl, "urls");
        ApiClient.client.uploadPhotoInpainting(RequestParams.buildSignedParams(params, false, null, 3))
                .enqueue(new ExquisiteCallback(uploader));
    }
}
