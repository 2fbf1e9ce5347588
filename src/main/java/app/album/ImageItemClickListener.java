/*
 * Handles taps on the picker grid. When the adapter shows a camera cell, position 0 is that cell.
 * Tapping it opens the camera unless the selection has already reached maxCount, in which case a
 * limit toast appears instead.
 */
package app.album;

import android.view.View;
import android.widget.AdapterView;

import app.photopicker.PhotoPickerAdapter;
import app.screen.ToastUtil;
import com.milaren.asp.R;
import com.milaren.asp.bean.FileItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final PhotoPickerFragment fragment;

    public ImageItemClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        PhotoPickerAdapter photoPickerAdapter = this.fragment.imageAdapter;
        // Any tap other than the camera cell takes this branch, which collects the path of every
        // image the adapter currently holds.
        if (!photoPickerAdapter.showCamera || i != 0) {
            ArrayList arrayList = new ArrayList();
            Iterator<FileItem> it = photoPickerAdapter.images.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().path);
            }
            this.fragment.imageAdapter.getSelectedPaths();
            this.fragment.requireActivity();
            return;
        }
        // The limit test is equality with the selection size. For example, maxCount 1 with one
        // image already selected blocks the camera.
        if (photoPickerAdapter.maxCount == photoPickerAdapter.selected.size()) {
            ToastUtil.show(this.fragment.getString(R.string.photo_pick_crop_limit));
        } else {
            this.fragment.openCamera();
        }
    }
}
