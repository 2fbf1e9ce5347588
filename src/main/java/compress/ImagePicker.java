package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.easy.core.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bitmaputil.BitmapScaler;

/**
 * Image compressor in the style of the Luban library: the picture at {@code path} is decoded with
 * a power-of-two sample size (Luban's rule: the long side brought towards 1280 px), turned upright
 * by its EXIF orientation and written as a JPEG into the cache, lowering the quality and then the
 * size until it fits in {@code maxSize} KB. A source already within maxSize, or a builder with
 * {@code enabled} false, is handed back as it is. Work runs off the main thread; the callback is
 * called on the main thread.
 */
public final class ImagePicker {

    /** Folder under the cache dir where compressed files are written. */
    private static final String CACHE_DIR = "image_compress";

    /** Luban's target long side for the sample size. */
    private static final int TARGET_LONG_SIDE = 1280;

    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;

    /** The image is not shrunk below this long side while trying to reach maxSize. */
    private static final int MIN_LONG_SIDE = 100;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImagePicker() {
    }

    /** Compresses the file at path to at most maxSize KB and reports to callback. */
    public static void compress(Context context, String path, int maxSize, CompressCallback callback) {
        ImagePickerBuilder builder = new ImagePickerBuilder(context);
        builder.setPath(path);
        builder.maxSize = maxSize;
        builder.enabled = true;
        builder.callBack = callback;
        builder.start();
    }

    /** One compression: the source path, the limit in KB, whether to compress, the listener. */
    public static final class ImagePickerBuilder {
        private final Context context;
        private String path;
        /** Largest size of the result, in KB. */
        public int maxSize = 100;
        /** When false the source file is passed on uncompressed. */
        public boolean enabled = true;
        public CompressCallback callBack;

        public ImagePickerBuilder(Context context) {
            // Callers pass the top activity, which may be missing; the cache dir is the app's anyway.
            this.context = context != null ? context.getApplicationContext() : AppConfig.Instance.getContext();
        }

        public void setPath(String path) {
            this.path = path;
        }

        /** Starts the compression in the background. */
        public void start() {
            final CompressCallback callback = callBack;
            if (callback != null) {
                callback.onStart();
            }
            final String source = path;
            final int limitKb = maxSize;
            final boolean compress = enabled;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress ? compressFile(source, limitKb) : new File(source);
                        post(callback, result, null);
                    } catch (final Throwable e) {
                        post(callback, null, e);
                    }
                }
            });
        }

        private File compressFile(String source, int limitKb) throws IOException {
            if (source == null || source.length() == 0) {
                throw new IOException("no image path");
            }
            File sourceFile = new File(source);
            if (!sourceFile.isFile()) {
                throw new IOException("image not found: " + source);
            }
            long limit = Math.max(1, limitKb) * 1024L;
            if (sourceFile.length() <= limit) {
                return sourceFile;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + source);
            }
            bitmap = rotate(bitmap, source);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = START_QUALITY;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > limit) {
                if (quality > MIN_QUALITY) {
                    quality = Math.max(MIN_QUALITY, quality - QUALITY_STEP);
                } else {
                    int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
                    if (longSide * 4 / 5 < MIN_LONG_SIDE) {
                        break;
                    }
                    Bitmap smaller = BitmapScaler.scale(bitmap,
                            Math.max(1, bitmap.getWidth() * 4 / 5), Math.max(1, bitmap.getHeight() * 4 / 5));
                    if (smaller != bitmap) {
                        bitmap.recycle();
                        bitmap = smaller;
                    }
                }
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            bitmap.recycle();

            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            FileOutputStream fos = new FileOutputStream(target);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return target;
        }
    }

    /** Luban's sample size: halve while the long side stays at or above twice the target. */
    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sample = 1;
        while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    /** Turns the bitmap upright by the source's EXIF orientation (90/180/270). */
    private static Bitmap rotate(Bitmap bitmap, String source) {
        int degrees;
        try {
            int orientation = new ExifInterface(source)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: degrees = 0;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Bitmap rotated = BitmapScaler.rotate(bitmap, degrees);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static void post(final CompressCallback callback, final File file, final Throwable error) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(file);
                }
            }
        });
    }
}
