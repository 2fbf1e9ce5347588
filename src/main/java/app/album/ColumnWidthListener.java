/*
 * Sizes the photo grid's cells once the grid has been laid out and its width is known, then
 * unregisters itself so it runs only once.
 */
package app.album;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

import app.photopicker.PhotoPickerAdapter;
import com.milaren.asp.R;

public final class ColumnWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoPickerFragment fragment;

    public ColumnWidthListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    @TargetApi(16)
    public final void onGlobalLayout() {
        int width = this.fragment.imageGrid.getWidth();
        this.fragment.imageGrid.getHeight();
        this.fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // Three columns share the width minus two gaps of space_size_2. For example, width 1080
        // and gap 12 give (1080 - 24) / 3 = 352 pixels, and integer division drops any remainder.
        int dimensionPixelOffset = (width - (this.fragment.getResources().getDimensionPixelOffset(R.dimen.space_size_2) * 2)) / 3;
        PhotoPickerAdapter photoPickerAdapter = this.fragment.imageAdapter;
        // The adapter is refreshed only when the size actually changes, which avoids rebinding
        // every cell.
        if (photoPickerAdapter.imageSize != dimensionPixelOffset) {
            photoPickerAdapter.imageSize = dimensionPixelOffset;
            photoPickerAdapter.notifyDataSetChanged();
        }
        this.fragment.imageGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
