/*
 * Wraps a loaded bitmap in a BitmapDrawable using the fragment's resources and sets it as the
 * foreground of the puzzle view in the fragment's binding. A failed load changes nothing.
 */
package app.poster2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.image.ImageLoader;
import com.milaren.asp.databinding.FragmentPuzzlePosterEditBinding;

public final class ForegroundBitmapCallback implements ImageLoader.LoadCallback {
    public final PosterEditFragment fragment;

    public ForegroundBitmapCallback(PosterEditFragment posterEditFragment) {
        fragment = posterEditFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((FragmentPuzzlePosterEditBinding) fragment.getBinding()).puzzleView
                .setForegroundDrawable(new BitmapDrawable(fragment.getResources(), bitmap));
    }

    @Override
    public void onLoadFailed() {

    }


}
