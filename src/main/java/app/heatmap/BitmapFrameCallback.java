/*
 * Receives rendered heat map bitmaps one by one, with a start notice as well.
 */
package app.heatmap;

import android.graphics.Bitmap;

public interface BitmapFrameCallback {
    void onFrame(Bitmap bitmap);

    void onStart();
}
