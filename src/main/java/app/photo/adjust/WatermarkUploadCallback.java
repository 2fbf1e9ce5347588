/*
 * Network callback for a watermark image upload. On success with a non-null first uploaded file,
 * it writes that file's id and url into the config held by the TimeoutConfig singleton, sends an
 * addOrEditWatermark request and re-enables submitting. The loading dialog is dismissed whether
 * the result passes or fails the check, and on error, where the server's message is also shown.
 */
package app.photo.adjust;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.response.PhotoParams;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.ui.loading.LoadingDialog;
import app.featureusage.TimeoutConfig;
import app.geo.Enums;

/**
 * Upload callback for the watermark image. On success, stores the uploaded image's id and
 * url in the shared config, sends addOrEditWatermark and re-enables submitting; the loading
 * dialog is dismissed in every case.
 */
public final class WatermarkUploadCallback extends NetCallback<FileUploadResult> {
    public final PhotoAdjustActivity activity;

    public WatermarkUploadCallback(PhotoAdjustActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FileUploadResult o) {
        FileUploadResult result = (FileUploadResult) o;
        // A result, a dates list and a non-null first entry are all required. Otherwise the method
        // only dismisses the dialog.
        if (result != null && result.getDates() != null
                && kotlin.collections.CollectionsKt.first(result.getDates()) != null) {
            // TimeoutConfig.instance is created the first time it is found null. The id and url
            // writes are skipped while its config is null.
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }
            TimeoutConfig tc = TimeoutConfig.instance;
            PhotoParams photo = tc.config;
            if (photo != null) {
                FileUploadResult.UploadFile dates = result.getDates() != null ? kotlin.collections.CollectionsKt.first(result.getDates()) : null;
                // String.valueOf turns a null id into the text "null" rather than null.
                photo.setWatermarkImageId(String.valueOf(dates != null ? dates.getId() : null));
            }
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }
            TimeoutConfig tc2 = TimeoutConfig.instance;
            PhotoParams photo2 = tc2.config;
            if (photo2 != null) {
                FileUploadResult.UploadFile dates2 = result.getDates() != null ? kotlin.collections.CollectionsKt.first(result.getDates()) : null;
                photo2.setWatermarkImageUrl(String.valueOf(dates2 != null ? dates2.getUrl() : null));
            }
            if (result.getDates() != null) {
                FileUploadResult.UploadFile dateFile = kotlin.collections.CollectionsKt.first(result.getDates());
                if (dateFile != null) {
                    String id = dateFile.getId();
                    if (TimeoutConfig.instance == null) {
                        TimeoutConfig.instance = new TimeoutConfig();
                    }
                    TimeoutConfig tc3 = TimeoutConfig.instance;
                    PhotoParams photo3 = tc3.config;
                    String watermarkId = photo3 != null ? photo3.getId() : null;
                    // With no config, or a config without an id, an empty string is sent as the
                    // watermark id.
                    if (watermarkId == null) {
                        watermarkId = "";
                    }
                    EmptyNetCallback cb = new EmptyNetCallback();
                    PhotoApi api = ApiClient.client;
                    // The request carries the uploaded file's id, the config's watermark id and an
                    // empty name. It is signed by buildSignedParams, and its response goes to an
                    // EmptyNetCallback.
                    RequestParams params = Enums.buildParams(id, "watermarkImageId", watermarkId, "id");
                    params.put("", "name");
                    java.util.Map<String, String> signed = RequestParams.buildSignedParams(params, false, null, 3);
                    api.addOrEditWatermark(signed).enqueue(cb);
                }
            }
            // Submitting is re-enabled only when the first-entry check passes.
            activity.setSubmitEnabled(true);
        }
        LoadingDialog dlg = activity.getLoadingDialog();
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    @Override
    public void onError(String code, String message, NetResponseBody netResponseBody) {
        // showMessage is inherited from NetCallback, whose constructor received the activity.
        showMessage(message);
        LoadingDialog dlg = activity.getLoadingDialog();
        if (dlg != null) {
            dlg.dismiss();
        }
    }

}
