/*
 * Sends a newly loaded bitmap and the path it came from to the puzzle view's replacePiece; a
 * failed load does nothing, so the view is left unchanged.
 */
package puzzle2;

import android.graphics.Bitmap;

import app.image.ImageLoader;

public final class PuzzlePieceCallback implements ImageLoader.LoadCallback {
    public final PuzzleLayoutEditFragment fragment;
    public final String path;

    public PuzzlePieceCallback(PuzzleLayoutEditFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        this.fragment.getBinding().puzzleView.replacePiece(bitmap, this.path);
    }

    @Override
    public void onLoadFailed() {
    }
}
