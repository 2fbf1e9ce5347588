/*
 * Replaces a puzzle piece with a newly loaded bitmap, passing along the file path given at
 * construction so the puzzle view in the fragment's binding gets the new image together with that
 * path. Failures are ignored.
 */
package app.poster2;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import com.milaren.asp.databinding.FragmentPuzzlePosterEditBinding;

public final class PathBitmapCallback implements ImageLoader.LoadCallback {
    public final PosterEditFragment fragment;
    public final String path;

    public PathBitmapCallback(PosterEditFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((FragmentPuzzlePosterEditBinding) this.fragment.getBinding()).puzzleView.replacePiece(bitmap, this.path);
    }

    @Override
    public void onLoadFailed() {
    }
}
