/*
 * Handles the reply to a delete on the likes screen: success asks the activity to load the likes
 * again and refreshes its adapter, failure shows the message.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.bean.PagedList;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class MyLikesDeleteCallback extends NetCallback<PagedList> {
    public final TrendsMyLikesActivity activity;

    public MyLikesDeleteCallback(TrendsMyLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PagedList result) {
        PagedList page = (PagedList) result;
        activity.loadLikes();
        activity.adapter.notifyDataSetChanged();
        // The loading dialog is dismissed in both branches, so it closes however the request ends.
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onError(String code, String msg, NetResponseBody body) {
        showMessage(msg);
        activity.getLoadingDialog().dismiss();
    }
}
