package app.location5;

import android.content.Context;

import barcode.CodeEncoder;
import barcode.CodeFormat;
import barcode.EncodeException;

import location.command.CommandDispatcher;

import common.AppConfig;
import common.Sizes;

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

import store.KeyValueStore;

import util.StringUtils;

import app.user.LoginViewModel;

import java.util.Hashtable;

/**
 * The members of SharedUtil that need classes standing nowhere yet (split out of SharedUtil, code
 * unchanged, so that SharedUtil's image and URL helpers compile on their own): the request/response statistics records, the barcode encoder dispatch and the packed
 * offset/size matrix helpers.
 */
public final class SharedUtilExtras implements CodeEncoder {
    public static AppInfo responseStats;

    public SharedUtilExtras() {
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
}
