/*
 * Image-load callback for Preview5Activity that processes a loaded bitmap, saves it locally and
 * uploads it. The bitmap becomes an OpenCV Mat, is prepared by MatPreprocessor and passed to
 * RJOpenCV.cropPngRemoveBg. The output Mat is turned back into a bitmap and written as a
 * timestamped .webp file. That file is then uploaded, and SaveImageUploadCallback receives the
 * returned string, the original bitmap, the tag text and the shared file reference.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import kotlin.collections.ArraysKt;
import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.ui.index.Preview5Activity;
import com.umeng.umzid.R;
import kotlin.collections.CollectionsKt;
import app.image.ImageLoader;
import imageconvert.ImageConverter;
import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import preprocess.MatPreprocessor;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.opencv.core.Mat;

public final class ImageSaveCallback implements ImageLoader.LoadCallback {
    public final Preview5Activity activity;
    public final String text;

    public ImageSaveCallback(Preview5Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap originalBitmap) {
        try {
            Mat bitmapToMat = ImageConverter.bitmapToMat(2, originalBitmap);
            Mat mat = new Mat();

            Preview5Activity activity = this.activity;
            Mat prepared = MatPreprocessor.prepare(activity, bitmapToMat);

            Mat mat2 = new Mat();
            // mat2 receives the output image that is saved below. The returned string must be
            // non-null, or the check after the conversion throws.
            String result = RJOpenCV.cropPngRemoveBg(prepared, mat2, mat);
            Bitmap matToBitmap = ImageConverter.matToBitmap(mat2);
            Intrinsics.checkNotNull(result);

            String tag = this.text;

            // 处理后本地保存

            Preview5Activity t = activity;
            t.getClass();
            byte[] bytes = BitmapUtils.toBytes(matToBitmap);
            // Held in a Ref so that SaveImageUploadCallback refers to the same saved file.
            Ref.ObjectRef fileRef = new Ref.ObjectRef();
            File[] externalMediaDirs = t.getExternalMediaDirs();
            Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "getExternalMediaDirs(...)");
            // Takes the first external media directory, if there is one, and creates a subfolder
            // named after the app_name string inside it. The mkdir result is not checked, so
            // existence is tested next.
            File file = (File) ArraysKt.firstOrNull(externalMediaDirs);
            File file2 = null;
            if (file != null) {
                file2 = new File(file, t.getResources().getString(R.string.app_name));
                file2.mkdir();
            }
            // Falls back to the internal files directory when there is no external media directory
            // or the subfolder does not exist.
            File path = (file2 == null || !file2.exists()) ? t.getFilesDir() : file2;
            Intrinsics.checkNotNullExpressionValue(path, "getFilesDir(...)");
            // The timestamp includes milliseconds and uses Locale.US so the digits stay ASCII. Two
            // saves within the same millisecond would get the same name.
            fileRef.element = new File(path,new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".webp");
            FileOutputStream fileOutputStream = new FileOutputStream((File) fileRef.element);
            fileOutputStream.write(bytes);
            fileOutputStream.close();

            // 本地保存后上传
            List files = CollectionsKt.listOf(new File[]{(File) fileRef.element});
            SaveImageUploadCallback callback = new SaveImageUploadCallback(t, result, originalBitmap, tag, fileRef);
            ApiRequests.uploadFiles(files, callback);
        } catch (Throwable thrown) {
            // Any failure, including checked IO errors from the write, leaves onBitmapLoaded
            // unchecked, and the upload is then never started.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
