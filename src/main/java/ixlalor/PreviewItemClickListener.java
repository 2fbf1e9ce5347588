/*
 * Opens the preview screen from the history list. A tap turns the preview URL of every history
 * entry into a VideoItem, serializes that list to JSON with Gson, and starts Preview4Activity with
 * the JSON, the tapped position and three fixed flags. Only the history adapter's current data is
 * read; the adapter passed to onItemClick is not used.
 */
package ixlalor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import navigation.ActivityNavigator;
import com.milaren.asp.bean.IxlaLorHistoryItem;
import com.milaren.asp.bean.UriAdapter;
import com.milaren.asp.ui.ixlalor.IxlaLorHistoryActivity;
import com.milaren.asp.ui.index.Preview4Activity;
import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class PreviewItemClickListener implements OnItemClickListener {
    public final IxlaLorHistoryActivity activity;

    public PreviewItemClickListener(IxlaLorHistoryActivity ixlaLorHistoryActivity) {
        this.activity = ixlaLorHistoryActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter itemAdapter, View view, int i) {
        IxlaLorHistoryActivity ixlaLorHistoryActivity = this.activity;
        Intrinsics.checkNotNullParameter(ixlaLorHistoryActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // All entries are copied in adapter order, so JSON index k matches adapter position k.
        ArrayList arrayList = new ArrayList();
        Iterator it = ixlaLorHistoryActivity.historyAdapter.getData().iterator();
        while (it.hasNext()) {
            VideoItem videoItem = new VideoItem();
            videoItem.setPath(((IxlaLorHistoryItem) it.next()).previewUrl());
            arrayList.add(videoItem);
        }
        GsonBuilder jsonBuilder = new GsonBuilder();
        // UriAdapter handles Uri fields, and serializeNulls writes null fields as explicit JSON
        // nulls instead of leaving them out.
        jsonBuilder.registerTypeAdapter(Uri.class, new UriAdapter());
        jsonBuilder.serializeNulls();
        Gson create = jsonBuilder.create();
        Bundle bundle = new Bundle();
        bundle.putString("data", create.toJson(arrayList));
        // The position is shifted by one: tapping the first row, i = 0, sends 1.
        bundle.putInt("position", i + 1);
        bundle.putBoolean("from_resource", true);
        bundle.putBoolean("showSave", true);
        bundle.putBoolean("isScenario", true);
        // ResultIgnoringLambda.INSTANCE is the callback handed to startActivity for the preview
        // screen.
        ActivityNavigator.startActivity(ixlaLorHistoryActivity, Preview4Activity.class, bundle, ResultIgnoringLambda.INSTANCE);
    }
}
