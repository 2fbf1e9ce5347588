/*
 * Decodes an image file into a mutable bitmap and turns it upright by reading its EXIF orientation
 * tag, so callers get pixels in display orientation.
 */
package media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import androidx.exifinterface.media.ExifInterface;

import java.util.Objects;

public final class BitmapLoader {
    @NonNull
    public static Bitmap loadBitmapUpright(@NonNull String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inMutable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);

        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (java.io.IOException e) {
            // Kotlin let the IOException through unchecked; it still reaches the caller as is.
            throw BitmapLoader.<RuntimeException>sneakyThrow(e);
        }
        // A missing tag reads as 1, which falls to the default branch and returns the decoded
        // bitmap unrotated.
        int ori = exif.getAttributeInt("Orientation", 1);

        Matrix matrix = new Matrix();
        // Only values 3, 6 and 8 (pure rotations) are handled; mirrored values such as 2 or 5 also
        // return the bitmap unrotated.
        switch (ori) {
            case 3: matrix.postRotate(180); break;
            case 6: matrix.postRotate(90);  break;
            case 8: matrix.postRotate(270); break;
            // decodeFile returns null for an unreadable file, and requireNonNull turns that into a
            // NullPointerException here.
            default: return Objects.requireNonNull(bitmap);
        }

        // A 90 or 270 degree rotation swaps the dimensions, so a 4000x3000 source yields a
        // 3000x4000 bitmap; the final true turns on filtering.
        return Bitmap.createBitmap(
                bitmap,
                0, 0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true
        );
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
