/*
 * Network callback for deleting a product from the hall list: on success it shows a toast, removes
 * the row at the stored position and reloads the user's info when a uid is known; on error it
 * shows the message.
 */
package app.ui.listeners;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.ExhibitionHallActivity;

import app.screen.ToastUtil;

public final class ProductDeleteCallback extends NetCallback<Object> {

    public final ExhibitionHallActivity activity;
    public final int position;

    public ProductDeleteCallback(ExhibitionHallActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        showMessage(message);
    }

    @Override
    public final void onSuccess(Object o) {
        ToastUtil.show("删除成功");
        ExhibitionHallActivity exhibitionHallActivity = activity;
        // remove the deleted entry at this position
        exhibitionHallActivity.getTrendsAdapter().removeAt(position);
        String uid = exhibitionHallActivity.getUserUid();
        // With no uid the row is still removed, but the user info is not refreshed.
        if (uid != null) {
            exhibitionHallActivity.loadUserInfo(uid);
        }
    }
}
