package app.album;

import android.view.ViewTreeObserver;
import android.widget.GridView;

import app.photopicker.PhotoPickerAdapter;
import com.milaren.asp.R;
import com.milaren.asp.ui.album.SelectVideoActivity;

/**
 * One-shot listener that sizes the video grid's cells to three columns after the first layout
 * pass, as ColumnWidthListener does for the photo picker.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SelectVideoActivity activity;

    public LayoutListener(SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        GridView grid = activity.gridView;
        if (grid == null) {
            return;
        }
        // Two gaps are taken from the width and the rest is split into three columns.
        int size = (grid.getWidth() - (activity.getResources().getDimensionPixelOffset(R.dimen.space_size_2) * 2)) / 3;
        PhotoPickerAdapter adapter = activity.videoAdapter;
        if (adapter != null && adapter.imageSize != size) {
            adapter.imageSize = size;
            adapter.notifyDataSetChanged();
        }
        // Removed after the first run so it does not fire on every later layout.
        grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
