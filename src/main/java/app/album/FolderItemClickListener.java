/*
 * Forwards a tap on a folder row to PhotoPickerFragment.selectFolder. The row position is used as
 * the folder index, and the grid is asked to scroll back to the top.
 */
package app.album;

import android.view.View;
import android.widget.AdapterView;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final PhotoPickerFragment fragment;

    public FolderItemClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.fragment.selectFolder(i, true);
    }
}
