/*
 * Turns the reply to a feedback image upload into one comma-separated path string stored on the
 * activity, then starts the feedback submission. The submission starts even when the reply is
 * null, in which case it uses whatever image path the activity already held.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.ui.user.FeedbackActivity;

import java.util.Iterator;

public final class FeedbackTagsCallback extends NetCallback<FileUploadResult> {

    public final FeedbackActivity activity;

    public FeedbackTagsCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onError(String code, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onSuccess(FileUploadResult fileUploadResult) {

        // 以逗号拼接上传文件的地址
        StringBuilder stringBuilder = new StringBuilder();
        if (fileUploadResult != null) {
            Iterator<FileUploadResult.UploadFile> iterator = fileUploadResult.getDates().iterator();
            while (iterator.hasNext()) {
                // Each URL gets a comma after it, including the last one, which is trimmed below.
                stringBuilder.append(iterator.next().getUrl() + ",");
            }
        }
        // Drops the trailing comma. For example, "a,b," becomes "a,b". With no files, imagePath
        // keeps its previous value instead of becoming empty.
        if (stringBuilder.length() > 0) {
            this.activity.imagePath = stringBuilder.substring(0, stringBuilder.length() - 1);
        }

        // Called after imagePath is set, so the submission reads the joined URLs.
        this.activity.submitFeedback();
    }
}
