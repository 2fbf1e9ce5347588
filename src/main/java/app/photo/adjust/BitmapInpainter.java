package app.photo.adjust;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

/**
 * Inpaints oriMat wherever the mask bitmap marks it, and returns the result as a new ARGB_8888
 * bitmap.
 */
public final class BitmapInpainter {
    public static Bitmap inpaintBitmap(Bitmap bitmap, Mat oriMat) {
        Intrinsics.checkNotNullParameter(oriMat, "oriMat");
        Mat mat = new Mat();
        Imgproc.cvtColor(oriMat, mat, 3);
        Mat mat2 = new Mat();
        // The mask bitmap is copied so that the caller's bitmap is never changed.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Utils.bitmapToMat(bitmapCopy, mat2, false);
        // the bitmap becomes a single-channel mask
        if (mat2.channels() != 1) {
            Mat mat4 = new Mat();
            Imgproc.cvtColor(mat2, mat4, 7);
            mat2.release();
            mat2 = mat4;
        }
        // Both the image and the mask are resized to oriMat's dimensions so their sizes match for
        // Photo.inpaint.
        org.opencv.core.Size size = new org.opencv.core.Size(oriMat.cols(), oriMat.rows());
        Imgproc.resize(mat, mat, size);
        Imgproc.resize(mat2, mat2, size);
        // The shrinker inlined the kernel shape and the inpaint radius/flags; a 5x5 rectangle, radius 3
        // and Telea are used.
        Imgproc.dilate(mat2, mat2, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(5.0d, 5.0d)), new org.opencv.core.Point(-1.0d, -1.0d));
        Mat mat3 = new Mat();
        Photo.inpaint(mat, mat2, mat3, 3.0d, Photo.INPAINT_TELEA);
        Mat mat5 = new Mat();
        Imgproc.cvtColor(mat3, mat5, 0);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(mat5.cols(), mat5.rows(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Utils.matToBitmap(mat5, bitmapCreateBitmap);
        // Each Mat is released explicitly because it holds native memory. Only oriMat is left to
        // the caller.
        mat.release();
        mat2.release();
        mat3.release();
        mat5.release();
        return bitmapCreateBitmap;
    }
}
