package app.release;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.blog.SortActivity;

import java.util.ArrayList;

/**
 * Fills the sort list from a network result; a null result leaves the adapter unchanged, and
 * errors only show the message.
 */
public final class SortResponseCallback extends NetCallback {
    public final SortActivity activity;

    public SortResponseCallback(SortActivity sortActivity) {
        this.activity = sortActivity;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList list = (ArrayList) result;
        if (list != null) {
            this.activity.getAdapter().a(list);
        }
    }

    @Override
    public void onError(String str, String msg, NetResponseBody netResponseBody) {
        showMessage(msg);
    }
}
