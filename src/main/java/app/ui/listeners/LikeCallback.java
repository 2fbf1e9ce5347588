/*
 * Network callback for a like request on the trends list: on success it updates the item at the
 * stored position from likeValue and refreshes the list, and on error it shows the message. Both
 * paths dismiss the activity's loading dialog.
 */
package app.ui.listeners;

import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.ExhibitionHallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LikeCallback extends NetCallback<Object> {

    public final ExhibitionHallActivity activity;
    public final int position;
    public final String likeValue;

    public LikeCallback(ExhibitionHallActivity activity, int position, String likeValue) {
        super();
        this.activity = activity;
        this.position = position;
        this.likeValue = likeValue;
    }

    @Override
    public final void onSuccess(Object o) {
        ExhibitionHallActivity hallActivity = activity;
        int index = position;
        Object itemAt = hallActivity.getTrendsAdapter().getItem(index);
        ProductInfo productInfo = (ProductInfo) itemAt;
        String value = likeValue;
        // With likeValue "-1" the item is unfavorited and its count drops by one, so 5 becomes 4;
        // any other value sets favorite and adds one, so 5 becomes 6.
        productInfo.setFavorite(!Intrinsics.areEqual(value, "-1"));
        productInfo.setLikeNum(Intrinsics.areEqual(value, "-1") ? productInfo.getLikeNum() - 1 : productInfo.getLikeNum() + 1);
        hallActivity.getTrendsAdapter().notifyDataSetChanged();
        hallActivity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        showMessage(message);
        activity.getLoadingDialog().dismiss();
    }
}
