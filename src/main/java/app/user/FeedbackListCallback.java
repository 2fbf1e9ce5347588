/*
 * Fills the feedback screen's type list with the options returned by the server, then closes the
 * loading dialog. On error it shows the message and closes the dialog.
 */
package app.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.user.FeedbackActivity;

import com.milaren.asp.response.AdviceType;
import java.util.ArrayList;

public final class FeedbackListCallback extends NetCallback<ArrayList<AdviceType>> {
    public final FeedbackActivity activity;

    public FeedbackListCallback(FeedbackActivity feedbackActivity) {
        super(feedbackActivity);
        this.activity = feedbackActivity;
    }

    @Override
    public void onError(String str, String errorMessage, NetResponseBody<?> netResponseBody) {
        showMessage(errorMessage);
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onSuccess(ArrayList<AdviceType> obj) {
        ArrayList arrayList = obj;
        // A null reply leaves the adapter's current items in place, but the dialog is still closed
        // below.
        if (arrayList != null) {
            BaseQuickAdapter itemAdapter = this.activity.typeAdapter;
            itemAdapter.setList(arrayList);
        }
        this.activity.getLoadingDialog().dismiss();
    }
}
