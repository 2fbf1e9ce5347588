/*
 * Static helpers with no flow between them, except that formatTime and getSettings create a static
 * instance on first use and reuse it afterwards. The matrix helpers work on 16-float arrays in
 * column-major order, with translation in elements 12 to 14. resizeMat computes a size that fits a
 * bounding box, and closeQuietly rethrows close failures without wrapping them.
 */
package app.location5;

import android.graphics.Matrix;

import location.command.CommandDispatcher;

import logging.Logger2;

import prefs.PrefStore;

import store.KeyValueStore;

import java.io.Closeable;
import java.net.URL;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Date formatting, the gateway settings store, URL, Mat resizing, matrix and closing helpers. The members that need classes
 * standing nowhere yet are in SharedUtilExtras.
 */
public final class SharedUtil {
    public static SimpleDateFormat dateFormat;
    public static String datePattern;
    public static String offlineDataUrl = "aloc-offline.amap.com/LoadOfflineData/repeatData";
    public static PrefStore gatewaySettings;

    public SharedUtil() {
    }

    public static KeyValueStore getSettings() {
        // The store name is chosen from CommandDispatcher.initialized on the first call only;
        // later changes to the flag don't switch stores.
        if (gatewaySettings == null) {
            gatewaySettings = new PrefStore(CommandDispatcher.initialized ? "sp_gateway_setting_main" : "sp_gateway_setting");
        }

        return gatewaySettings;
    }

    public static synchronized String formatTime(long time) {
        if (dateFormat == null) {
            // If creation fails, dateFormat stays null and every call returns "NULL".
            try {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
                datePattern = "yyyy-MM-dd HH:mm:ss:SSS";
            } catch (Exception e) {
            }
        } else if (!"yyyy-MM-dd HH:mm:ss:SSS".equals(datePattern)) {
            dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss:SSS");
            datePattern = "yyyy-MM-dd HH:mm:ss:SSS";
        }

        // A zero or negative time formats the current time.
        long ts = time > 0L ? time : System.currentTimeMillis();
        Format formatter = dateFormat;
        return formatter == null ? "NULL" : formatter.format(ts);
    }

    public static float[] newIdentityMatrix() {
        // 4x4 identity with ones at indices 0, 5, 10 and 15.
        return new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }

    // scales the mat in place to fit into maxWidth x maxHeight, keeping its aspect ratio
    public static void resizeMat(Mat mat, int maxWidth, int maxHeight) {
        double w = (double)maxWidth;
        double h = (double)maxHeight;
        double width;
        double height;
        // Fits the longer side of mat.width() and mat.height() first. Each later step shrinks both sides by
        // the same factor, so the ratio is kept.
        if (mat.width() > mat.height()) {
            // Example: a 400x200 mat in a 100x100 box gives height 100/400*200 = 50 and width 100.
            height = w / ((double)mat.width() * 1.0D) * (double)mat.height();
            width = w;
        } else {
            width = h / ((double)mat.height() * 1.0D) * (double)mat.width();
            height = h;
        }

        if (width > w) {
            height *= w / width;
            width = w;
        }

        // If the height still exceeds the box, the width is scaled and h keeps maxHeight;
        // otherwise h takes the computed height. Either way, h is the final height, so the 400x200
        // example resizes to 100x50.
        if (height > h) {
            width *= h / height;
        } else {
            h = height;
        }

        Imgproc.resize(mat, mat, new Size(width, h));
    }

    public static final void setIdentity(float[] matrix) {
        // index advances in the inner loop, so the diagonal is written at 0, 5, 10 and 15; matrix
        // needs at least 16 elements.
        int row = 0;

        for(int index = 0; row < 4; ++row) {
            for(int col = 0; col < 4; ++index) {
                byte value = row == col ? (byte) 1 : (byte) 0;
                matrix[index] = (float)value;
                ++col;
            }
        }

    }

    public static final long packFloats(float first, float second) {
        // first's bits go in the high 32 bits and second's in the low 32. The mask is needed
        // because widening an int to long sign-extends, and a negative bit pattern would otherwise
        // fill the high word.
        return (((long)Float.floatToIntBits(first)) << 32) | (long)Float.floatToIntBits(second) & 4294967295L;
    }

    public static String getUrlHostPath(String address) {
        try {
            URL url = new URL(address);
            // Scheme, port, query and fragment are dropped; a malformed address is logged and
            // gives "".
            return url.getHost() + url.getPath();
        } catch (Exception e) {
            Logger2.printError(e);
            return "";
        }
    }

    // closes the resource; a failure while closing is attached to cause when there is one
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no cause, a close failure propagates unchanged through sneakyThrow. With a
                // cause, the failure is attached to it as suppressed and is not thrown.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        cause.addSuppressed(closeError);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void translate(float[] matrix, float x, float y) {
        // Computes the matrix times (x, y, 0, 1) and stores it as the fourth column, which equals
        // multiplying on the right by a translation of (x, y, 0); the 0.0F terms are that z
        // component.
        float tx = matrix[0] * x + y * matrix[4] + 0.0F * matrix[8] + matrix[12];
        float ty = matrix[1] * x + y * matrix[5] + 0.0F * matrix[9] + matrix[13];
        float tz = matrix[2] * x + y * matrix[6] + 0.0F * matrix[10] + matrix[14];
        float tw = matrix[3] * x + y * matrix[7] + 0.0F * matrix[11] + matrix[15];
        matrix[12] = tx;
        matrix[13] = ty;
        matrix[14] = tz;
        matrix[15] = tw;
    }

    // converts an android 3x3 Matrix into a 4x4 column-major float array
    public static final void setFromMatrix(Matrix matrix, float[] values) {
        // getValues fills the first nine slots in row order. All nine are read into locals before
        // any write because the writes reuse those slots, so values must hold 16 floats; for
        // example, transX moves from index 2 to 12.
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float transX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float transY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0F;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0F;
        values[7] = persp1;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = transX;
        values[13] = transY;
        values[14] = 0.0F;
        values[15] = persp2;
    }

    /**
     * The cast to T is unchecked, so a checked Throwable leaves without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
