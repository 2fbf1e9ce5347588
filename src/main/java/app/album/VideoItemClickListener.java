/*
 * Opens the tapped video in PreviewActivity and then finishes the selecting activity, so the back
 * stack no longer holds it.
 */
package app.album;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.photopicker.PhotoPickerAdapter;
import com.milaren.asp.bean.FileItem;
import com.milaren.asp.ui.album.SelectVideoActivity;
import com.milaren.asp.ui.pat.video.PreviewActivity;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectVideoActivity activity;

    public VideoItemClickListener(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        SelectVideoActivity selectVideoActivity = this.activity;
        PhotoPickerAdapter photoPickerAdapter = selectVideoActivity.videoAdapter;
        String path = null;
        // A missing adapter or item leaves path null, and the preview still starts with a null
        // "path" extra.
        FileItem item = photoPickerAdapter != null ? photoPickerAdapter.getItem(position) : null;
        if (item != null) {
            path = item.path;
        }
        Intent intent = new Intent(selectVideoActivity.requireActivity(), PreviewActivity.class);
        intent.putExtra("path", path);
        selectVideoActivity.startActivity(intent);
        selectVideoActivity.finish();
    }
}
