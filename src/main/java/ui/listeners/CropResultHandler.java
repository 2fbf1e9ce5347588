/*
 * Handles a loaded photo for image search. It converts the bitmap to an OpenCV Mat, preprocesses
 * it, and gets from RJOpenCV.cropPngRemoveBg a crop box given as the string
 * "left,top,width,height". That region of the original bitmap is copied, encoded, written as a
 * timestamped .webp file and uploaded. IdentifyResponseCallback then takes over with the result
 * string, the original bitmap and the file reference. Work stops quietly if the activity is
 * destroyed or canceled, or if the result does not have four fields.
 */
package ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.ui.SearchByImage.SearchImgIngActivity;
import com.umeng.umzid.R;

import app.geo.CanvasHelper;

import app.image.ImageLoader;

import imageconvert.ImageConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.opencv.core.Mat;

import preprocess.MatPreprocessor;

import kotlin.collections.CollectionsKt;

import imaging.BitmapUtils;

public final class CropResultHandler implements ImageLoader.LoadCallback {

    public final SearchImgIngActivity activity;
    public CropResultHandler(SearchImgIngActivity searchImgIngActivity) {
        this.activity = searchImgIngActivity;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap originPng) {
        try {
            Mat bitmapToMat = ImageConverter.bitmapToMat(2, originPng);
            Mat mat = new Mat();
            Mat prepared = MatPreprocessor.prepare(this.activity, bitmapToMat);
            Mat mat2 = new Mat();
            final String result = RJOpenCV.cropPngRemoveBg(prepared, mat2, mat);
            ImageConverter.matToBitmap(mat2);
            // Checked after the crop, so a screen closed in the meantime triggers no file write or
            // upload.
            if (this.activity.isDestroyed()) {
                return;
            }
            Intrinsics.checkNotNull(result);
            if (this.activity.isCanceled) {
                return;
            }
            // Example: "10,20,300,400" copies the 300x400 region starting at (10,20) into a new
            // 300x400 bitmap. Any other field count skips the upload. A non-numeric field throws
            // NumberFormatException, which is rethrown below.
            List parts = kotlin.text.StringsKt.split(result, new String[]{","}, false, 0);
            if (parts.size() == 4) {
                int left = Integer.parseInt((String) parts.get(0));
                int top = Integer.parseInt((String) parts.get(1));
                int width = Integer.parseInt((String) parts.get(2));
                int height = Integer.parseInt((String) parts.get(3));
                Bitmap bitCp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = CanvasHelper.createCanvas(bitCp, "createBitmap(...)", bitCp);
                Paint paint = new Paint();
                canvas.drawBitmap(originPng, new Rect(left, top, left + width, top + height), new Rect(0, 0, width, height), paint);
                byte[] webpByte = BitmapUtils.toBytes(bitCp);
                final ObjectRef<File> objectRef = new ObjectRef<>();
                File[] externalMediaDirs = this.activity.getExternalMediaDirs();
                // When a first external media dir exists, an app-named subfolder is made inside
                // it. If there is no such dir or the folder does not exist afterwards, the
                // internal files dir is used.
                File mediaDir = kotlin.collections.ArraysKt.firstOrNull(externalMediaDirs);
                File picDir = null;
                if (mediaDir != null) {
                    picDir = new File(mediaDir, this.activity.getResources().getString(R.string.app_name));
                    picDir.mkdir();
                }
                if (picDir == null || !picDir.exists()) {
                    picDir = this.activity.getFilesDir();
                }
                // Millisecond precision keeps names distinct for captures less than a second
                // apart. The ObjectRef lets the upload callback delete this same file later.
                objectRef.element = new File(picDir, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".webp");
                FileOutputStream fileOutputStream = new FileOutputStream(objectRef.element);
                fileOutputStream.write(webpByte);
                fileOutputStream.close();
                // The crop string result is passed into the callback's imagePath parameter.
                ApiRequests.uploadFiles(CollectionsKt.listOf(new File[]{objectRef.element}), new IdentifyResponseCallback(this.activity, result, originPng, objectRef));
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unchanged. The throw keyword only satisfies
            // the compiler, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onLoadFailed() {
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // object is thrown.
        throw (T) thrown;
    }
}
