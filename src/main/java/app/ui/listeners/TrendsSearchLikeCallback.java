/*
 * Applies a confirmed like or unlike to a product in the search results once the server responds,
 * then refreshes the list and closes the loading dialog. On error it shows the message and also
 * closes the dialog.
 */
package app.ui.listeners;

import com.google.gson.JsonElement;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TrendsSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TrendsSearchLikeCallback extends NetCallback<JsonElement> {
    public final TrendsSearchActivity activity;
    public final int position;
    public final String action;

    public TrendsSearchLikeCallback(TrendsSearchActivity activity, int position, String action) {
        this.activity = activity;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onSuccess(JsonElement response) {
        TrendsSearchActivity activity = this.activity;
        ProductInfo productInfo = (ProductInfo) activity.trendsAdapter.getItem(position);
        // Only the exact action "-1" counts as an unlike; any other value, including null, marks a
        // like. With 7 likes, "-1" gives 6 and anything else gives 8.
        productInfo.setFavorite(!Intrinsics.areEqual(action, "-1"));
        productInfo.setLikeNum(!Intrinsics.areEqual(action, "-1") ? productInfo.getLikeNum() + 1 : productInfo.getLikeNum() - 1);
        // The whole list is refreshed, not only the item at position.
        activity.trendsAdapter.notifyDataSetChanged();
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onError(String code, String errors, NetResponseBody origin) {
        String errors2 = errors;
        showMessage(errors2);
        activity.getLoadingDialog().dismiss();
    }
}
