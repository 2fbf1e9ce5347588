/*
 * Item-click listener for a menu list. It looks up the clicked row's menu bean in the adapter it
 * was built with and asks the activity to select that bean's key, passing true.
 */
package app.photo.adjust;

import android.view.View;

import app.beautify.PhotoAdjustMenuBean;
import app.ui.adapter.DraggableListAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

/**
 * Selects the key of the clicked menu item in the activity.
 */
public final class AdapterItemClickListener
        implements BaseQuickAdapter.OnItemClickListener<PhotoAdjustMenuBean> {

    public final DraggableListAdapter adapter;
    public final PhotoAdjustActivity activity;

    public AdapterItemClickListener(DraggableListAdapter adapter, PhotoAdjustActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(BaseQuickAdapter<PhotoAdjustMenuBean, ?> d, View v, int position) {
        // The item is read from the stored adapter, not from the adapter passed to onClick. A null
        // item is ignored, so nothing is selected.
        PhotoAdjustMenuBean data2 = (PhotoAdjustMenuBean) adapter.getItem(position);
        if (data2 != null) {
            String keyId = data2.getKeyId();
            PhotoAdjustActivity pa = activity;
            pa.selectItem(keyId, true);
        }
    }
}
