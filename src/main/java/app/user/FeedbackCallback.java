package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.ui.user.FeedbackActivity;

/**
 * Result of the feedback pictures' upload: their urls, joined by commas, become the feedback's
 * image field and the feedback is submitted; a failed upload closes the loading dialog.
 */
public final class FeedbackCallback extends NetCallback<FileUploadResult> {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(FileUploadResult result) {
        StringBuilder urls = new StringBuilder();
        if (result != null && result.getDates() != null) {
            for (FileUploadResult.UploadFile file : result.getDates()) {
                if (urls.length() > 0) {
                    urls.append(',');
                }
                urls.append(file.getUrl());
            }
        }
        activity.imagePath = urls.toString();
        activity.submitFeedback();
    }

    @Override
    public final void onError(String code, String message, NetResponseBody<?> body) {
        activity.getLoadingDialog().dismiss();
        showMessage(message);
    }
}
