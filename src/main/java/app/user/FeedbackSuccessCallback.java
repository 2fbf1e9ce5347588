/*
 * Ends a feedback submission. On error it closes the loading dialog and shows the message, leaving
 * the screen open. On success it shows a confirmation toast, closes the dialog and finishes the
 * feedback activity.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.user.FeedbackActivity;
import app.screen.ToastUtil;

public final class FeedbackSuccessCallback extends NetCallback<Object> {
    public final FeedbackActivity activity;

    public FeedbackSuccessCallback(FeedbackActivity feedbackActivity) {
        super(feedbackActivity);
        this.activity = feedbackActivity;
    }

    @Override
    public void onError(String code, String message, NetResponseBody<?> netResponseBody) {
        this.activity.getLoadingDialog().dismiss();
        showMessage(message);
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtil.show("反馈成功");
        this.activity.getLoadingDialog().dismiss();
        this.activity.finish();
    }
}
