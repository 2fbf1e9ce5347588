package ixlalor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.json.JsonBuilder;
import app.json.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.listener.ClickListener;
import navigation.ActivityNavigator;
import com.milaren.asp.bean.IxlaLorHistoryItem;
import com.milaren.asp.bean.UriAdapter;
import com.milaren.asp.ui.ixlalor.IxlaLorHistoryActivity;
import com.milaren.asp.ui.index.Preview4Activity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens the full-screen preview with every history item, starting at the tapped one.
 */
public final class PreviewItemClickListener implements ClickListener {
    public final IxlaLorHistoryActivity activity;

    public PreviewItemClickListener(IxlaLorHistoryActivity ixlaLorHistoryActivity) {
        this.activity = ixlaLorHistoryActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter itemAdapter, View view, int i) {
        int i2 = IxlaLorHistoryActivity.PAGE_SIZE_UNUSED;
        IxlaLorHistoryActivity ixlaLorHistoryActivity = this.activity;
        Intrinsics.checkNotNullParameter(ixlaLorHistoryActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        ArrayList arrayList = new ArrayList();
        // One VideoItem per history entry, in adapter order, so list positions line up with the
        // preview.
        Iterator it = ixlaLorHistoryActivity.historyAdapter.items.iterator();
        while (it.hasNext()) {
            VideoItem videoItem = new VideoItem();
            videoItem.setUrl(((IxlaLorHistoryItem) it.next()).previewUrl());
            arrayList.add(videoItem);
        }
        JsonBuilder jsonBuilder = new JsonBuilder();
        // The Uri adapter and allowed nulls let items with unset or null fields serialize without
        // failing.
        jsonBuilder.registerAdapter(new UriAdapter(), Uri.class);
        jsonBuilder.nullsAllowed = true;
        JsonParser create = jsonBuilder.create();
        Bundle bundle = new Bundle();
        bundle.putString("data", create.serialize(arrayList));
        // The preview expects a 1-based position, so tapping the first item sends 1.
        bundle.putInt("position", i + 1);
        bundle.putBoolean("from_resource", true);
        bundle.putBoolean("showSave", true);
        bundle.putBoolean("isScenario", true);
        Unit unit = Unit.INSTANCE;
        // The preview result is ignored.
        ActivityNavigator.startActivity(ixlaLorHistoryActivity, Preview4Activity.class, bundle, ResultIgnoringLambda.INSTANCE);
    }
}
