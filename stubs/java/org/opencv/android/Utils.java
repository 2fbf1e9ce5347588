package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's Android-only org.opencv.android.Utils (the org.openpnp:opencv jar on the
 * class path lacks the Android part). Copies pixels between an ARGB_8888 / RGB_565 Bitmap and an
 * 8-bit Mat in RGBA order through Bitmap.getPixels/setPixels and Mat.put/get, in Java instead of the
 * SDK's native code.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Fills mat (re-created as CV_8UC4, rows = height, cols = width) with the bitmap's pixels in
     * RGBA order. With unPremultiplyAlpha the colour channels are divided by alpha, as the SDK does.
     */
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        if (bmp == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        if (mat == null) {
            throw new IllegalArgumentException("mat == null");
        }
        final int width = bmp.getWidth();
        final int height = bmp.getHeight();
        final int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        final byte[] data = new byte[width * height * 4];
        for (int i = 0, j = 0; i < pixels.length; i++, j += 4) {
            final int argb = pixels[i];
            final int a = (argb >>> 24) & 0xff;
            int r = (argb >> 16) & 0xff;
            int g = (argb >> 8) & 0xff;
            int b = argb & 0xff;
            // getPixels returns un-premultiplied colours; the SDK keeps them premultiplied unless
            // asked to unpremultiply, so premultiply here in that case.
            if (!unPremultiplyAlpha && a != 255) {
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            }
            data[j] = (byte) r;
            data[j + 1] = (byte) g;
            data[j + 2] = (byte) b;
            data[j + 3] = (byte) a;
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /**
     * Writes mat (CV_8UC1 gray, CV_8UC3 RGB or CV_8UC4 RGBA, same size as the bitmap) into the
     * bitmap. With premultiplyAlpha the colours of a 4-channel mat are taken as un-premultiplied.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        if (mat == null) {
            throw new IllegalArgumentException("mat == null");
        }
        if (bmp == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        final int width = bmp.getWidth();
        final int height = bmp.getHeight();
        if (mat.rows() != height || mat.cols() != width) {
            throw new IllegalArgumentException("Mat size " + mat.cols() + "x" + mat.rows()
                    + " differs from Bitmap size " + width + "x" + height);
        }
        final int type = mat.type();
        final int channels;
        if (type == CvType.CV_8UC1) {
            channels = 1;
        } else if (type == CvType.CV_8UC3) {
            channels = 3;
        } else if (type == CvType.CV_8UC4) {
            channels = 4;
        } else {
            throw new IllegalArgumentException("Mat type must be CV_8UC1, CV_8UC3 or CV_8UC4: " + mat);
        }
        final byte[] data = new byte[width * height * channels];
        final Mat source = mat.isContinuous() ? mat : mat.clone();
        source.get(0, 0, data);
        final int[] pixels = new int[width * height];
        for (int i = 0, j = 0; i < pixels.length; i++, j += channels) {
            int r;
            int g;
            int b;
            int a = 255;
            if (channels == 1) {
                r = g = b = data[j] & 0xff;
            } else {
                r = data[j] & 0xff;
                g = data[j + 1] & 0xff;
                b = data[j + 2] & 0xff;
                if (channels == 4) {
                    a = data[j + 3] & 0xff;
                    // setPixels wants un-premultiplied colours: undo the premultiplication of a
                    // premultiplied mat.
                    if (!premultiplyAlpha && a != 0 && a != 255) {
                        r = Math.min(255, r * 255 / a);
                        g = Math.min(255, g * 255 / a);
                        b = Math.min(255, b * 255 / a);
                    }
                }
            }
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        if (source != mat) {
            source.release();
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }
}
