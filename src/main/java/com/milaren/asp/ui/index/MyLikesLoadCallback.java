/*
 * Handles a likes reply: success makes the activity load its likes again and redraws the adapter,
 * failure shows the returned message.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.bean.PagedList;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class MyLikesLoadCallback extends NetCallback<PagedList> {
    public final TrendsMyLikesActivity activity;

    public MyLikesLoadCallback(TrendsMyLikesActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(PagedList result) {
        PagedList page = (PagedList) result;
        activity.loadLikes();
        activity.adapter.notifyDataSetChanged();
    }

    @Override public void onError(String code, String msg, NetResponseBody body) {
        // Unlike the delete callback, no loading dialog is dismissed here.
        showMessage(msg);
    }
}
