package com.milaren.asp.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.Callback;

/**
 * The app's crop view (crop dialog, crop screen v2, scene-graph settings): SimpleCropView's
 * CropImageView plus the accessors the screens read (angle, crop mode) and the static entry points
 * the app's load/crop tasks (app.crop2) run on a worker thread.
 */
public class MyCropImageView extends CropImageView {

    public MyCropImageView(Context context) {
        super(context);
    }

    public MyCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Current rotation of the image in degrees. */
    public float getAngle() {
        return angle;
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    /** Shows the drawable (main thread) and lays the frame out anew. */
    public static void applyDrawable(MyCropImageView view, Drawable drawable) {
        view.setImageDrawableInternal(drawable);
    }

    /** Shows a quick thumbnail of the image at uri before the full decode. */
    public static void resetForUri(MyCropImageView view, Uri uri) throws Exception {
        view.applyThumbnail(uri);
    }

    /** Decodes the image at uri at display size. */
    public static Bitmap decodeBitmap(MyCropImageView view, Uri uri) throws Exception {
        return view.decodeBitmap(uri);
    }

    /** Crops the view's source image (full decoded size when it has a source uri). */
    public static Bitmap cropImage(MyCropImageView view) throws Exception {
        return view.cropImage();
    }

    /** Reports the error to the callback on the main thread. */
    public static void postError(MyCropImageView view, Callback callback, Exception e) {
        view.postErrorOnMainThread(callback, e);
    }

    /** Callback of the image loads started for this view. */
    public com.isseiaoki.simplecropview.callback.LoadCallback cropCallback;
}
