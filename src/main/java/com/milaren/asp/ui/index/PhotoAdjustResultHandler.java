/*
 * Handles the photo picker's result for one grid item. On RESULT_OK it builds AdjustParams from
 * the returned path and the tapped item's JSON, then starts PhotoAdjustActivity. The adapter and
 * position are fixed at tap time, and the item is read only when the result arrives.
 */
package com.milaren.asp.ui.index;

import android.app.Activity;
import android.content.Intent;

import com.milaren.asp.App;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import adapters.FixedSizeImageAdapter;
import json.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.AdjustParams;

public final class PhotoAdjustResultHandler extends Lambda implements Function1 {

    public final FixedSizeImageAdapter adapter;
    public final int position;
    public final Activity activity;

    public PhotoAdjustResultHandler(FixedSizeImageAdapter adapter, int position, Activity activity) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK; any other code does nothing.
        if (result.getResultCode() == -1) {
            App.Companion.getClass();
            // The app-wide auth code is set to the same string later used as the default show
            // type.
            App.Companion.setAuthCode("0405");
            Intent intent = result.getData();
            String string2 = intent != null ? intent.getStringExtra("path") : null;
            AdjustParams adjustParams = new AdjustParams(null, 4095);
            // A RESULT_OK result without a "path" extra throws NullPointerException here.
            Intrinsics.checkNotNull(string2);
            adjustParams.setPath(string2);
            // The item is read at the captured position at result time; if the list changed in
            // between, whatever item now sits there is used.
            adjustParams.setData(JsonUtil.toJson(this.adapter.getItem(this.position)));
            adjustParams.setDefaultShowType("0405");
            adjustParams.setAddPermissions(false);
            PhotoAdjustActivity.Launcher.start(this.activity, adjustParams, -1);
        }
        return Unit.INSTANCE;
    }
}
