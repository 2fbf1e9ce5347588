/*
 * Wraps a native image-processing library for Java callers that hold OpenCV Mat objects. Each
 * public method reads its Mats' nativeObj addresses and forwards them, with the scalar parameters,
 * to a matching private native method. Results come back through the destination Mat the caller
 * supplies, or as a String for the few calls that return one. Several wrappers also fix arguments
 * that the native signatures expose but callers cannot set. The HLS calls rely on data kept on the
 * native side, which clearHlsCache empties.
 */
package com.fenvirex.rjopencvlibrary;

import java.util.List;

import org.opencv.core.Mat;

/**
 * RJOpenCV 上层简单封装Native方法供java调用
 */
public class RJOpenCV {
    static {
        // Runs once when the class is first initialized, so the library is loaded before any
        // native method below can be reached; if it cannot be found, UnsatisfiedLinkError is
        // thrown and the class fails to initialize.
        System.loadLibrary("rjopencv-lib");
    }

    /**
     * Every wrapper reads nativeObj from each Mat it receives, so a null Mat throws
     * NullPointerException in Java before native code is entered.
     */
    public static void removeBgFromMask(Mat image, Mat result, Mat maskMat) {
        rj_image_removebg_from_mask(image.nativeObj, result.nativeObj, maskMat.nativeObj);
    }

    /**
     * 用于两张图片融合
     *
     * @param image  第一张图片
     * @param image1 第二张图片
     * @param result 融合结果
     * @param type   融合类型
     */
    public static void fuseTwoImages(Mat image, Mat image1, Mat result, int type) {
        rj_image_two_image_fuse(image.nativeObj, image1.nativeObj, result.nativeObj, type);
    }

    /**
     * 清除HLS调整的本地缓存
     */
    public static void clearHlsCache() {
        // createHlsMask and adjustHls pass no cache handle of their own, so this call is the only
        // way shown to discard the HLS data the native library holds between calls.
        rj_image_adjust_hls_cache_clear_native();
    }

    /**
     * HLS 给定mask遮罩获取选定区域
     *
     * @param image 图片
     * @param type  hsl size类型
     */
    public static void createHlsMask(Mat image, int type) {
        // No destination Mat is passed here, so whatever this call builds stays on the native side
        // rather than coming back to Java.
        rj_image_create_hls_mask(image.nativeObj, type);
    }

    /**
     * HLS 局部矫正
     *
     * @param image 图片
     * @param type  hsl size类型
     */
    public static void adjustHls(Mat image, int type, Mat resultMat, float diffH, float diffS, float diffL) {
        rj_image_adjust_hls(image.nativeObj, type, resultMat.nativeObj, diffH, diffS, diffL);
    }

    /**
     * 采用拉普拉斯金字塔的方式进行融合
     */
    public static void laplac(List<Mat> p, Mat dst) {

        // Copies each Mat's native address into an array in list order, because the native method
        // takes addresses rather than Mat objects; three Mats give three longs, and an empty list
        // gives an empty array.
        long[] add = new long[p.size()];
        for (int i = 0; i < p.size(); i++) {
            add[i] = p.get(i).nativeObj;
        }
        // Any Exception thrown by the native call is printed and swallowed, so the caller gets no
        // signal that the fusion failed.
        try {
            laplacian_pyramid_method(add, dst.nativeObj);
        } catch (Exception e) {
            e.printStackTrace();
            Mat src_0 = p.get(0);
        }
    }

    /**
     * 人像美颜
     */
    public static void beautyPortrait(Mat image, Mat faceMask, Mat resultMat, Mat config, int globalBlurEnable, int option) {
        rj_beauty_portrait(image.nativeObj, faceMask.nativeObj, resultMat.nativeObj, config.nativeObj, globalBlurEnable, option);
    }

    public static void adjustBgr(Mat image, Mat resultMat, int tBlue, int tGreen, int tRed) {
        // Blue, green and red go through in that same order, which matches OpenCV's default BGR
        // channel layout.
        rj_filter_adjustBGR(image.nativeObj, resultMat.nativeObj, tBlue, tGreen, tRed);

    }


    public static void adjustColorTemperature(Mat image, Mat resultMat, float tc) {
        rj_filter_adjust_color_temperature(image.nativeObj, resultMat.nativeObj, tc);

    }


    public static void adjustContrast(Mat image, Mat resultMat, double tC) {
        rj_filter_contrast(image.nativeObj, resultMat.nativeObj, tC);

    }


    public static void adjustBrightness(Mat image, Mat resultMat, double tB) {
        rj_filter_brightness(image.nativeObj, resultMat.nativeObj, tB);

    }


    public static void adjustSaturation(Mat image, Mat resultMat, double tS) {
        rj_filter_saturation(image.nativeObj, resultMat.nativeObj, tS);

    }


    public static void whiteBalance(Mat image, Mat resultMat) {
        rj_filter_white_balance(image.nativeObj, resultMat.nativeObj);

    }


    public static void deWhiteEdge(Mat image, Mat resultMat, int wider) {
        // The native threshold argument is fixed at 180, so callers can choose only wider.
        rj_image_de_white_edge(image.nativeObj, resultMat.nativeObj, wider, 180);

    }

    /**
     * 根据HSV生成局部调整mask
     *
     * @param image 图片
     * @param hsv_  色调
     */
    public static void localAdjustSetMaskByHsv(Mat image, Mat resultMat, int hsv_, int tolerance) {
        // Always passes -1 as the native flag argument; only the hue and tolerance come from the
        // caller.
        rj_image_hsv_mask(image.nativeObj, resultMat.nativeObj, hsv_, tolerance, -1);
    }

    public static void adjustRedCircle(Mat image, Mat resultMat, Mat maskMat, int tSize, int tColor, int tLightness) {
        rj_image_adjust_red_circle(image.nativeObj, resultMat.nativeObj, maskMat.nativeObj, tSize, tColor, tLightness);
    }


    public static void lassoFinal(Mat cloneMat, Mat polygonMat, Mat matSrc, Mat polygonMat2, int type, int gaussianBlur) {
        rj_image_lasso_final(cloneMat.nativeObj, polygonMat.nativeObj, matSrc.nativeObj, polygonMat2.nativeObj, type, gaussianBlur);
    }


    public static void lassoCreateMask(Mat cloneMat, Mat polygonMat) {
        // Always passes 0 as the native flag, so every caller gets the same mask-creation mode.
        rj_image_lasso_create_mask(cloneMat.nativeObj, polygonMat.nativeObj, 0);
    }

    public static void mergeBackground(Mat image, Mat resultMat, double offsetWidth, double offsetHeight, double depth, Mat bgMat) {
        // Passes 0 for both destination background width and height and false for lockAsBgHeight,
        // so these native options are never set from Java.
        rj_image_merge_background(image.nativeObj, resultMat.nativeObj, offsetWidth, offsetHeight, depth, bgMat.nativeObj, 0, 0, false);
    }

    public static void gradualChange(Mat image, Mat resultMat) {
        rj_image_gradual_change(image.nativeObj, resultMat.nativeObj);
    }


    public static void blurBackground(Mat oriBitmap, Mat mask, Mat output, int mBlurSize) {
        rj_image_blur_background(oriBitmap.nativeObj, mask.nativeObj, output.nativeObj, mBlurSize);

    }

    public static String depthOfFieldEstimation(Mat oriBitmap, Mat mask, Mat output, Mat matPre, int radius, int lipIntensity, int focalLength, int mode) {
        // matPre fills the native parameter named previous, and the returned String is passed back
        // from native code unchanged.
        return rj_image_depth_of_field_estimation(oriBitmap.nativeObj, mask.nativeObj, output.nativeObj, matPre.nativeObj, radius, lipIntensity, focalLength, mode);
    }

    public static void addWhiteMarginShadow(Mat image, Mat resultMat, int marginWidth, int shadowRadius, int red, int green, int blue) {
        whitemarginShadow(image.nativeObj, resultMat.nativeObj, marginWidth, shadowRadius, red, green, blue);
    }

    public static void applyDropShadow(Mat image, Mat resultMat, int offsetX, int offsetY, int blurRadius, int red, int green, int blue, int alpha) {
        dropShadow(image.nativeObj, resultMat.nativeObj, offsetX, offsetY, blurRadius, red, green, blue, alpha);
    }

    public static void applyFluorescenceShadow(Mat image, Mat resultMat, int blurRadius, int spread, int red, int green, int blue, int alpha) {
        fluorescenceShadow(image.nativeObj, resultMat.nativeObj, blurRadius, spread, red, green, blue, alpha);
    }

    public static void applyInclinationShadow(Mat image, Mat resultMat, int angle, int length, int blurRadius, int opacity,
                                              int red, int green, int blue, int alpha, int offsetX, int offsetY) {
        inclinationShadowOf100(image.nativeObj, resultMat.nativeObj, angle, length, blurRadius, opacity, red, green, blue, alpha, offsetX, offsetY);
    }

    /**
     * 取指定坐标处的颜色
     */
    public static String captureColor(Mat image, int x, int y) {
        // x and y are not checked against the image size here, so any range checking happens in
        // native code.
        return rj_image_capture_color(image.nativeObj, x, y);
    }

    public static String cropPngRemoveBg(Mat image, Mat maskMat, Mat resultMat) {
        return rj_image_crop_png_removebg(image.nativeObj, maskMat.nativeObj, resultMat.nativeObj);
    }

    /**
     * Unlike the other wrappers, this is an instance method that calls a non-static native method,
     * so it needs an RJOpenCV object; the native call takes modelPath first, before the two Mat
     * addresses.
     */
    public final void nanoDetect(Mat image, Mat resultMat, String modelPath) {
        rj_image_nano_detect(modelPath, image.nativeObj, resultMat.nativeObj);
    }

    /**
     * These natives receive raw Mat addresses as long values, so each Mat passed to a wrapper must
     * stay alive until the call returns.
     */
    private static native void dropShadow(long image, long result, int offsetX, int offsetY, int blurRadius, int red, int green, int blue, int alpha);

    private static native void fluorescenceShadow(long image, long result, int blurRadius, int spread, int red, int green, int blue, int alpha);

    private static native void inclinationShadowOf100(long image, long result, int angle, int length, int blurRadius, int opacity,
                                                      int red, int green, int blue, int alpha, int offsetX, int offsetY);

    private static native void laplacian_pyramid_method(long[] images, long dst);

    private static native void rj_beauty_portrait(long image, long faceMask, long result, long config, int globalBlurEnable, int option);

    private static native void rj_filter_adjustBGR(long image, long result, int blue, int green, int red);

    private static native void rj_filter_adjust_color_temperature(long image, long result, float temperature);

    private static native void rj_filter_brightness(long image, long result, double brightness);

    private static native void rj_filter_contrast(long image, long result, double contrast);

    private static native void rj_filter_saturation(long image, long result, double saturation);

    private static native void rj_filter_white_balance(long image, long result);

    private static native void rj_image_adjust_hls(long image, int type, long result, float diffH, float diffS, float diffL);

    private static native void rj_image_adjust_hls_cache_clear_native();

    private static native void rj_image_adjust_red_circle(long image, long result, long mask, int size, int color, int lightness);

    private static native void rj_image_blur_background(long image, long mask, long output, int blurSize);

    private static native String rj_image_capture_color(long image, int x, int y);

    private static native void rj_image_create_hls_mask(long image, int type);

    private static native String rj_image_crop_png_removebg(long image, long mask, long result);

    private static native void rj_image_de_white_edge(long image, long result, int wider, int threshold);

    private static native String rj_image_depth_of_field_estimation(long image, long mask, long output, long previous, int radius,
                                                                    int lipIntensity, int focalLength, int mode);

    private static native void rj_image_gradual_change(long image, long result);

    private static native void rj_image_hsv_mask(long image, long result, int hsv, int tolerance, int flag);

    private static native void rj_image_lasso_create_mask(long image, long polygon, int flag);

    private static native void rj_image_lasso_final(long image, long polygon, long source, long polygon2, int type, int gaussianBlur);

    private static native void rj_image_merge_background(long image, long result, double offsetWidth, double offsetHeight, double depth,
                                                         long background, int destBgWidth, int destBgHeight, boolean lockAsBgHeight);

    private native void rj_image_nano_detect(String modelPath, long image, long result);

    private static native void rj_image_removebg_from_mask(long image, long result, long mask);

    private static native void rj_image_two_image_fuse(long image, long image1, long result, int type);

    private static native void whitemarginShadow(long image, long result, int marginWidth, int shadowRadius, int red, int green, int blue);
}
