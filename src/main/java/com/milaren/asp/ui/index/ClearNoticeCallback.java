/*
 * Handles the reply to a request that clears the notices: success logs, empties the activity's
 * adapter and shows the empty layout, while failure only writes a debug log.
 */
package com.milaren.asp.ui.index;

import android.util.Log;

import com.milaren.asp.R;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;

import com.google.gson.JsonElement;

public final class ClearNoticeCallback extends NetCallback<JsonElement> {
    public final TrendNoticeActivity activity;

    public ClearNoticeCallback(TrendNoticeActivity trendNoticeActivity) {
        this.activity = trendNoticeActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onSuccess(JsonElement result) {
        JsonElement response = (JsonElement) result;
        Log.d("TrendNoticeActivity", "clear notice success");
        // A new empty list replaces the adapter data, and only then is the empty layout set, so
        // the placeholder shows instead of the old notices.
        this.activity.adapter.setNewInstance(new ArrayList());
        this.activity.adapter.setEmptyView(R.layout.empty_view);
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onError(String code, String message, NetResponseBody raw) {
        Log.d("TrendNoticeActivity", "clear notice failed");
    }
}
