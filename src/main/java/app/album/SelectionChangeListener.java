/*
 * Passes PhotoPickerAdapter selection changes to the fragment, turning the new selection's size
 * into the finish label's count through updateCountText.
 */
package app.album;

import java.util.ArrayList;

import app.photopicker.PhotoPickerAdapter;
import com.milaren.asp.bean.FileItem;

public final class SelectionChangeListener implements PhotoPickerAdapter.OnSelectionChangedListener {
    public final PhotoPickerFragment fragment;

    public SelectionChangeListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    public final void onSelectionChanged(ArrayList<FileItem> arrayList) {
        this.fragment.updateCountText(arrayList.size());
    }
}
