/*
 * Converts between OpenCV Mats and Android bitmaps, and encodes a Mat to bytes. matToBitmap turns
 * a 1, 3 or 4 channel Mat into an RGBA copy and writes it into a new ARGB_8888 bitmap of the same
 * size. bitmapToMat reads a bitmap as un-premultiplied RGBA and then converts it to the channel
 * layout the caller asks for. In both directions the caller keeps ownership of the input; only
 * temporary objects are released or recycled here.
 */
package imageconvert;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ImageConverter {
    public static Bitmap matToBitmap(Mat mat) {
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Mat mat2 = new Mat();
        // The channel count picks the conversion: grey is expanded to RGBA, and BGR or BGRA is
        // reordered to RGBA, matching the bitmap's byte order.
        if (mat.channels() == 1) {
            Imgproc.cvtColor(mat, mat2, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            Imgproc.cvtColor(mat, mat2, Imgproc.COLOR_BGR2RGBA);
        } else if (mat.channels() == 4) {
            Imgproc.cvtColor(mat, mat2, Imgproc.COLOR_BGRA2RGBA);
        }
        // Forces 8-bit unsigned four-channel data, the only Mat type that can be copied into an
        // ARGB_8888 bitmap.
        mat2.convertTo(mat2, CvType.CV_8UC4);
        Utils.matToBitmap(mat2, createBitmap);
        mat2.release();
        return createBitmap;
    }

    public static Mat bitmapToMat(int colorMode, Bitmap bitmap) {
        Mat mat = new Mat();
        // Configs are compared by name; any other format is first drawn onto an ARGB_8888 copy so
        // the Mat read always sees four 8-bit channels.
        if (!bitmap.getConfig().toString().equals(Bitmap.Config.ARGB_8888.toString())) {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
            Utils.bitmapToMat(createBitmap, mat, true);
            // The temporary copy is freed right away, since its pixels now live in the Mat.
            createBitmap.recycle();
        } else {
            Utils.bitmapToMat(bitmap, mat, true);
        }
        // colorMode picks the result: 0 gives one channel, 1 three, 2 four; any other value keeps the
        // four-channel read as is.
        if (colorMode == 0) {
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2GRAY);
            mat.convertTo(mat, CvType.CV_8UC1);
        } else if (colorMode == 1) {
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2BGR);
            mat.convertTo(mat, CvType.CV_8UC3);
        } else if (colorMode == 2) {
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2BGRA);
            mat.convertTo(mat, CvType.CV_8UC4);
        }
        return mat;
    }

    /**
     * The second parameter is passed as the value for option 64 (IMWRITE_WEBP_QUALITY) when
     * encoding, so the bytes are WebP.
     */
    public static byte[] matToBytes(Mat mat, int quality) {
        MatOfByte buffer = new MatOfByte();
        Imgcodecs.imencode(".webp", mat, buffer, new MatOfInt(Imgcodecs.IMWRITE_WEBP_QUALITY, quality));
        // checkVector returns the number of single-channel bytes, or a negative value if the
        // buffer is not a flat 8-bit vector.
        int count = buffer.checkVector(1, CvType.CV_8U);
        if (count < 0) {
            throw new RuntimeException("Native Mat has unexpected type or size: " + buffer.toString());
        }
        // One byte per element, so the array length equals count; with count 0 the copy is skipped
        // and an empty array is returned.
        byte[] bytes = new byte[count * 1];
        if (count != 0) {
            buffer.get(0, 0, bytes);
        }
        return bytes;
    }
}
