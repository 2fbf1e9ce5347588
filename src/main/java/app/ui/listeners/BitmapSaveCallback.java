/*
 * Turns a loaded bitmap into an uploaded image search. The bitmap is converted to an OpenCV Mat,
 * preprocessed, and cropped with its background removed; the result is then encoded to bytes,
 * written to a timestamped file and uploaded. ImageSearchResponseCallback receives the upload
 * result along with the crop's returned string, the original bitmap, the label and a reference to
 * the written file, so it can delete that file afterwards. Load failures are ignored.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import imaging.BitmapUtils;
import kotlin.collections.ArraysKt;
import app.image.ImageLoader;
import imageconvert.ImageConverter;
import preprocess.MatPreprocessor;
import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.ui.index.Preview3Activity;
import com.umeng.umzid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.opencv.core.Mat;

public final class BitmapSaveCallback implements ImageLoader.LoadCallback {
    public final Preview3Activity activity;
    public final String label;

    public BitmapSaveCallback(Preview3Activity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        try {
            Mat m = ImageConverter.bitmapToMat(2, bitmap);
            Mat m2 = new Mat();
            Preview3Activity activity = this.activity;
            Mat processed = MatPreprocessor.prepare(activity, m);
            Mat output = new Mat();
            // The crop writes its image into output and returns a string, which is checked just
            // below. A null result throws a NullPointerException before any file is written.
            String imagePath = RJOpenCV.cropPngRemoveBg(processed, output, m2);
            Bitmap r1 = ImageConverter.matToBitmap(output);
            Intrinsics.checkNotNull(imagePath);
            String label2 = this.label;
            byte[] Y = BitmapUtils.toBytes(r1);
            Ref.ObjectRef re = new Ref.ObjectRef();
            File dir = (File) ArraysKt.firstOrNull(activity.getExternalMediaDirs());
            File file;
            // The app-named folder under the first external media directory is preferred. If there
            // is no such directory, or the folder still does not exist after mkdir, the app's
            // internal files directory is used instead.
            if (dir != null) {
                file = new File(dir, activity.getResources().getString(R.string.app_name));
                file.mkdir();
            } else {
                file = null;
            }
            if (file == null || !file.exists()) {
                dir = activity.getFilesDir();
            } else {
                dir = file;
            }
            // The name follows the pattern year-month-day-hour-minute-second-milliseconds plus
            // .webp, so saves made within the same second still get distinct names when their
            // milliseconds differ.
            re.element = new File(dir, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".webp");
            FileOutputStream fos = new FileOutputStream((File) re.element);
            fos.write(Y);
            fos.close();
            File[] fileArr = {(File) re.element};
            // The file is passed as a shared reference so the response callback can delete it once
            // the upload succeeds.
            ApiRequests.uploadFiles(ArraysKt.toList(fileArr), new ImageSearchResponseCallback(activity, imagePath, bitmap, label2, re));
        } catch (Throwable t) {
            // Any failure, including IO errors while writing, propagates unchanged out of
            // onBitmapLoaded. sneakyThrow always throws, so this throw only satisfies Java's
            // return rules.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onLoadFailed() {
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
