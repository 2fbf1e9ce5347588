/*
 * Processes a loaded bitmap for image search: it converts it to an OpenCV Mat, prepares it, crops
 * it and removes the background, encodes the result to bytes and writes them to a timestamped
 * .webp file, then uploads that file. The upload result is handled by ProductSearchUploadCallback,
 * which receives the string returned by the crop step, the original bitmap, the label and a shared
 * reference to the temporary file so it can delete it afterwards.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.ui.index.PreviewActivity;
import com.umeng.umzid.R;
import app.image.ImageLoader;
import imageconvert.ImageConverter;
import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.opencv.core.Mat;
import preprocess.MatPreprocessor;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class OcrBitmapCallback implements ImageLoader.LoadCallback {
    public final PreviewActivity activity;
    public final String label;

    public OcrBitmapCallback(PreviewActivity previewActivity, String label) {
        this.activity = previewActivity;
        this.label = label;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        try {
            Mat bitmapToMat = ImageConverter.bitmapToMat(2, bitmap);
            Mat mat = new Mat();
            PreviewActivity previewActivity = this.activity;
            Mat process = MatPreprocessor.prepare(previewActivity, bitmapToMat);
            Mat output = new Mat();
            // The crop call fills output with the processed image and returns a string that must
            // be non-null, checked below; that string is handed on to the upload callback.
            String cropPngRemoveBg = RJOpenCV.cropPngRemoveBg(process, output, mat);
            Bitmap matToBitmap = ImageConverter.matToBitmap(output);
            Intrinsics.checkNotNull(cropPngRemoveBg);
            String label = this.label;
            byte[] bytes = BitmapUtils.toBytes(matToBitmap);
            // The file is held in a Ref so the upload callback sees the same File and can delete
            // it once the upload succeeds or fails.
            Ref.ObjectRef<File> fileRef = new Ref.ObjectRef<>();
            File[] externalMediaDirs = previewActivity.getExternalMediaDirs();
            Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "getExternalMediaDirs(...)");
            File mediaDir = kotlin.collections.ArraysKt.firstOrNull(externalMediaDirs);
            File saveDir;
            if (mediaDir != null) {
                saveDir = new File(mediaDir, previewActivity.getResources().getString(R.string.app_name));
                saveDir.mkdir();
            } else {
                saveDir = null;
            }
            // Fall back to internal storage when no media directory is usable
            if (saveDir == null || !saveDir.exists()) {
                saveDir = previewActivity.getFilesDir();
                Intrinsics.checkNotNullExpressionValue(saveDir, "getFilesDir(...)");
            }
            // A millisecond timestamp keeps names apart for calls at least a millisecond apart,
            // and Locale.US keeps the digits ASCII whatever the device locale.
            fileRef.element = new File(saveDir,
                    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(Long.valueOf(System.currentTimeMillis())) + ".webp");
            FileOutputStream stream = new FileOutputStream(fileRef.element);
            stream.write(bytes);
            stream.close();
            ApiRequests.uploadFiles(kotlin.collections.CollectionsKt.listOf(new File[]{fileRef.element}), new ProductSearchUploadCallback(previewActivity, cropPngRemoveBg, bitmap, label, fileRef));
        } catch (Throwable thrown) {
            // Any failure, checked I/O errors included, leaves this method as the same Throwable,
            // not wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onLoadFailed() {
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; the RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
