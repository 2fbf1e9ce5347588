package app.location5;

import android.content.Context;
import android.graphics.Matrix;

import logging.Logger2;

import barcode.CodeEncoder;
import barcode.CodeFormat;
import barcode.EncodeException;

import location.command.CommandDispatcher;

import common.AppConfig;
import common.Sizes;

import cv.ImageSize;

import encoders.CodabarEncoder;
import encoders.Code128Encoder;
import encoders.Code39Encoder;
import encoders.ColorFragmentBase;
import encoders.Ean8Encoder;
import encoders.MapEngine;
import encoders.Overlay;
import encoders.Renderer;

import geometry.MutableRect;
import geometry.Offset;
import geometry.Size;

import image.PixelMask;

import overlay.OverlayRenderer;

import prefs.PrefStore;
import prefs.VariantEncoder;

import state.AppGlobalState;

import stats.AppInfo;
import stats.StatsUploader;
import stats.ViewBindings;

import store.Settings;

import util.StringUtils;

import app.user.LoginViewModel;

import java.io.Closeable;
import java.net.URL;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class SharedUtil implements CodeEncoder {
    public static SimpleDateFormat dateFormat;
    public static String datePattern;
    public static AppInfo responseStats;
    public static String offlineDataUrl = "aloc-offline.amap.com/LoadOfflineData/repeatData";
    public static PrefStore gatewaySettings;

    public SharedUtil() {
    }

    /**
     * The formatter is created lazily and re-patterned if the stored pattern differs. A time of
     * zero or below means now. If creation failed, it returns "NULL".
     */
    public static synchronized String formatTime(long time) {
        if (dateFormat == null) {
            try {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
                datePattern = "yyyy-MM-dd HH:mm:ss:SSS";
            } catch (Exception e) {
            }
        } else if (!"yyyy-MM-dd HH:mm:ss:SSS".equals(datePattern)) {
            dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss:SSS");
            datePattern = "yyyy-MM-dd HH:mm:ss:SSS";
        }

        long ts = time > 0L ? time : System.currentTimeMillis();
        Format formatter = dateFormat;
        return formatter == null ? "NULL" : formatter.format(ts);
    }

    public static Settings getSettings() {
        if (gatewaySettings == null) {
            // The store name is chosen once, at first use. A later change to
            // CommandDispatcher.initialized has no effect.
            gatewaySettings = new PrefStore(CommandDispatcher.initialized ? "sp_gateway_setting_main" : "sp_gateway_setting");
        }

        return gatewaySettings;
    }

    /**
     * Column-major 4x4 identity. The layout matches the indices used in transformPoint and
     * translate.
     */
    public static float[] newIdentityMatrix() {
        return new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }

    /**
     * Transforms all four corners and takes their bounding box, because rotation or skew can
     * reorder them.
     */
    public static final void transformBounds(float[] matrix, MutableRect rect) {
        long topLeft = transformPoint(StringUtils.packOffset(rect.left, rect.top), matrix);
        long bottomLeft = transformPoint(StringUtils.packOffset(rect.left, rect.bottom), matrix);
        long topRight = transformPoint(StringUtils.packOffset(rect.right, rect.top), matrix);
        long bottomRight = transformPoint(StringUtils.packOffset(rect.right, rect.bottom), matrix);
        rect.left = Math.min(Math.min(Offset.getX(topLeft), Offset.getX(bottomLeft)), Math.min(Offset.getX(topRight), Offset.getX(bottomRight)));
        rect.top = Math.min(Math.min(Offset.getY(topLeft), Offset.getY(bottomLeft)), Math.min(Offset.getY(topRight), Offset.getY(bottomRight)));
        rect.right = Math.max(Math.max(Offset.getX(topLeft), Offset.getX(bottomLeft)), Math.max(Offset.getX(topRight), Offset.getX(bottomRight)));
        rect.bottom = Math.max(Math.max(Offset.getY(topLeft), Offset.getY(bottomLeft)), Math.max(Offset.getY(topRight), Offset.getY(bottomRight)));
    }

    // scales the mat in place to fit into maxWidth x maxHeight, keeping its aspect ratio
    public static void resizeMat(Mat mat, int maxWidth, int maxHeight) {
        double w = (double)maxWidth;
        double h = (double)maxHeight;
        double width;
        double height;
        // Fits the longer side of mat.d() and mat.k() first. Each later step shrinks both sides by
        // the same factor, so the ratio is kept.
        if (mat.d() > mat.k()) {
            height = w / ((double)mat.d() * 1.0D) * (double)mat.k();
            width = w;
        } else {
            width = h / ((double)mat.k() * 1.0D) * (double)mat.d();
            height = h;
        }

        if (width > w) {
            height *= w / width;
            width = w;
        }

        if (height > h) {
            width *= h / height;
        } else {
            h = height;
        }

        Imgproc.e(mat, mat, new ImageSize(width, h));
    }

    /**
     * The high 32 bits of scaleFactor hold the x factor as float bits, and the low 32 bits the y
     * factor. For example, 2.0 and 0.5 scale a 100x40 size to 200x20.
     */
    public static final long scaleCoordinate(long size, long scaleFactor) {
        float width = Size.getWidth(size);
        long unspecified = OverlayRenderer.UNSPECIFIED;
        if (scaleFactor == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        float scaledWidth = Float.intBitsToFloat((int) (scaleFactor >> 32)) * width;
        float height = Size.getHeight(size);
        if (scaleFactor == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        return Sizes.pack(scaledWidth, Float.intBitsToFloat((int) (scaleFactor & 0xffffffffL)) * height);
    }

    public static final void setIdentity(float[] matrix) {
        int row = 0;

        // index runs across the inner loop continuously, filling 16 entries with 1 where row
        // equals col.
        for(int index = 0; row < 4; ++row) {
            for(int col = 0; col < 4; ++index) {
                byte value = row == col ? (byte) 1 : (byte) 0;
                matrix[index] = (float)value;
                ++col;
            }
        }

    }

    public static final long packFloats(float first, float second) {
        // The mask stops sign extension of the second float's bits from overwriting the first
        // float in the high half.
        return (((long)Float.floatToIntBits(first)) << 32) | (long)Float.floatToIntBits(second) & 4294967295L;
    }

    public static String generateNetWorkResponseStatisticsEntity(long responseTime, String path, boolean success) {
        String entity = null;
        try {
            // Values are concatenated without JSON escaping, so quotes in path would end the
            // string early.
            entity = "{\"RequestPath\":\"" + path + "\",\"ResponseTime\":" + responseTime + ",\"Success\":" + success + "}";
        } catch (Throwable e) {
            ViewBindings.logError("StatisticsUtil", "generateNetWorkResponseStatisticsEntity", e);
        }

        return entity;
    }

    /**
     * Splits a URL at the first "?" into path and parameters. For example, "a/b?x=1" gives path
     * "a/b" and parameters "x=1". A trailing "?" leaves the parameters empty. A "?" at index 0 is
     * not split.
     */
    public static String generateNetWorkRequestStatisticsEntity(String url, boolean cacheRequest) {
       String entity = null;
        try {
            String params = "";
            int queryIndex = url.indexOf("?");
            int length = url.length();
            if (queryIndex > 0) {
                String path = url.substring(0, queryIndex++);
                if (queryIndex < length) {
                    params = url.substring(queryIndex);
                }
                url = path;
            }

            entity = "{\"RequestPath\":\"" + url + "\",\"RequestParm\":\"" + params + "\",\"IsCacheRequest\":" + cacheRequest + "}";
        } catch (Throwable e) {
            ViewBindings.logError("StatisticsUtil", "generateNetWorkResponseStatisticsEntity", e);
        }

        return entity;
    }

    /**
     * Returns host plus path, dropping scheme, port and query. A malformed address gives "".
     */
    public static String getUrlHostPath(String address) {
        try {
            URL url = new URL(address);
            return url.getHost() + url.getPath();
        } catch (Exception e) {
            Logger2.printError(e);
            return "";
        }
    }

    public static void recordResponseStat(final long responseTime, Context context, final String path, final boolean success) {
        try {
            String entity = generateNetWorkResponseStatisticsEntity(responseTime, path, success);
            if (entity != null && entity.length() > 0) {
                // One response-stats record holder is created lazily and reused. Request stats
                // create a new holder each call.
                if (responseStats == null) {
                    responseStats = new AppInfo(context, "sea", "9.5.0", "O002");
                }

                responseStats.addRecord(entity);
                StatsUploader.upload(responseStats, context);
            }
        } catch (Throwable e) {
            ViewBindings.logError("StatisticsUtil", "recordResponseAction", e);
        }

    }

    public static void recordRequestStat(final Context context, final String url, final boolean cacheRequest) {
        try {
            String entity = generateNetWorkRequestStatisticsEntity(url, cacheRequest);
            if (entity != null && entity.length() > 0) {
                AppInfo stats = new AppInfo(context, "sea", "9.5.0", "O006");
                stats.addRecord(entity);
                StatsUploader.upload(stats, context);
            }
        } catch (Throwable e) {
            ViewBindings.logError("StatisticsUtil", "recordResponseAction", e);
        }

    }

    @Override
    public PixelMask encode(String contents, CodeFormat format, Hashtable hints) throws EncodeException {
        CodeEncoder encoder;
        // The encoder is chosen by enum ordinal, so reordering CodeFormat changes the mapping.
        // Ordinals 9, 12, 13 and any unknown value are rejected.
        switch (format.ordinal()) {
            case 0:
                encoder = new VariantEncoder(2);
                break;
            case 1:
                encoder = new CodabarEncoder();
                break;
            case 2:
                encoder = new Code39Encoder();
                break;
            case 3:
                encoder = new ColorFragmentBase();
                break;
            case 4:
                encoder = new Code128Encoder();
                break;
            case 5:
                encoder = new AppConfig(0);
                break;
            case 6:
                encoder = new Ean8Encoder();
                break;
            case 7:
                encoder = new Overlay();
                break;
            case 8:
                encoder = new Renderer();
                break;
            case 9:
            case 12:
            case 13:
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
            case 10:
                encoder = new AppGlobalState();
                break;
            case 11:
                encoder = new VariantEncoder(4);
                break;
            case 14:
                encoder = new LoginViewModel(5);
                break;
            case 15:
                encoder = new MapEngine();
        }

        return encoder.encode(contents, format, hints);
    }

    // closes the resource; a failure while closing is attached to cause when there is one
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        StringUtils.addSuppressed(cause, closeError);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Projective transform using the column-major layout. A w of zero gives infinity, and the
     * point then collapses to (0,0) instead of becoming NaN or infinite.
     */
    public static final long transformPoint(long point, float[] matrix) {
        float x = Offset.getX(point);
        float y = Offset.getY(point);
        float w = 1 / (x * matrix[3] + y * matrix[7] + matrix[15]);
        float scale = w;
        boolean invalid = Float.isInfinite(w) || Float.isNaN(w);
        if (invalid) {
            scale = 0.0F;
        }

        float tx = x * matrix[0] + y * matrix[4] + matrix[12];
        float ty = x * matrix[1] + y * matrix[5] + matrix[13];
        return StringUtils.packOffset(scale * tx, scale * ty);
    }

    /**
     * Post-multiplies by a translation of (x, y, 0). Only the fourth column changes. The 0.0F
     * terms stand for the zero z translation.
     */
    public static void translate(float[] matrix, float x, float y) {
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
     * Rethrows any Throwable without declaring it, because the type parameter is erased at
     * runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
