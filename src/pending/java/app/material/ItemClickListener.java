package app.material;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.milaren.asp.bean.IxlaLorHistoryRecordItem;
import com.milaren.asp.bean.UriAdapter;
import com.milaren.asp.ui.index.Preview4Activity;

import model.VideoItem;
import navigation.ActivityNavigator;

import java.util.ArrayList;

/**
 * In edit mode a tap toggles selection. Otherwise it opens a preview of the tapped item's whole
 * date group.
 */
public final class ItemClickListener implements ue.d_2.b_2<Object> {
    public final IxlaLorHistoryFragment.Adapter adapter;
    public final IxlaLorHistoryFragment fragment;
    public ItemClickListener(IxlaLorHistoryFragment.Adapter adapter,  IxlaLorHistoryFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }
    @Override
    public final void a(ue.d_2<Object, ?> adapter1, View view, int position) {
        Object itemObj = adapter.G(position);
        IxlaLorHistoryRecordItem itemBean = itemObj instanceof IxlaLorHistoryRecordItem ? (IxlaLorHistoryRecordItem)itemObj : null;
        if (itemBean == null) return;
        if (adapter.editMode) {
            itemBean.setSelected(!itemBean.isSelected());
            fragment.adapter.j();
            kotlin.jvm.functions.Function0<kotlin.Unit> callBack = fragment.onSelectionChanged;
            if (callBack != null) callBack.invoke();
        } else {
            int firstGroupIndex = position;
            // Walks back to the nearest header above. Its distance from the tap gives the index
            // inside the group. For example, header at 4 and tap at 7 gives position 2.
            while (firstGroupIndex >= 0) {
                if (fragment.adapter.G(firstGroupIndex) instanceof DateGroup) {
                    Object selectGroup = fragment.adapter.G(firstGroupIndex);
                    DateGroup previewData = selectGroup instanceof DateGroup ? (DateGroup) selectGroup : null;
                    if (previewData != null) {
                        ArrayList<VideoItem> videoModelList = new ArrayList<>();
                        for (IxlaLorHistoryRecordItem record : previewData.group_items) {
                            VideoItem item = new VideoItem();
                            item.setUrl(record.previewUrl());
                            videoModelList.add(item);
                        }
                        ki.j_2 parserBuilder = new ki.j_2();
                        parserBuilder.b(new UriAdapter(), Uri.class);
                        parserBuilder.g = true;
                        ki.i_2 parser = parserBuilder.a();
                        String json = parser.g(videoModelList);
                        Bundle bundle = new Bundle();
                        bundle.putString("data", json);
                        bundle.putInt("position", position - firstGroupIndex);
                        bundle.putBoolean("from_resource", true);
                        bundle.putBoolean("showSave", true);
                        bundle.putBoolean("isScenario", true);
                        // Breaks after the first header found, so only the owning group is
                        // previewed.
                        ActivityNavigator.navigate(fragment, Preview4Activity.class, bundle, NoOpCallback.INSTANCE);
                        break;
                    }
                }
                firstGroupIndex--;
            }
        }
    }
}
