/*
 * Click handler that closes the fragment's folder popup. It relies on folderPopup existing by the
 * time the click arrives.
 */
package app.album;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final PhotoPickerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.folderPopup.dismiss();
    }

    public DismissClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }
}
