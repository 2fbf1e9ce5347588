/*
 * Turns a loaded bitmap into a BitmapDrawable built with the fragment's resources and hands it to
 * the PieceEdge given at construction. A failed load leaves the piece as it was.
 */
package app.poster2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.puzzle.PieceEdge;
import app.image.ImageLoader;

public final class DrawableBitmapCallback implements ImageLoader.LoadCallback {
    public final PosterEditFragment fragment;
    public final PieceEdge consumer;

    public DrawableBitmapCallback(PosterEditFragment fragment, PieceEdge consumer) {
        this.fragment = fragment;
        this.consumer = consumer;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.getResources(), bitmap);
        // Both flags make the drawable smooth its edges and filter its pixels when it is drawn
        // scaled.
        bitmapDrawable.setAntiAlias(true);
        bitmapDrawable.setFilterBitmap(true);
        consumer.setDrawable(bitmapDrawable);
    }

    @Override
    public void onLoadFailed() {

    }
}
