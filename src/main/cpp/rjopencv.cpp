// rjopencv-lib: the native side of com.fenvirex.rjopencvlibrary.RJOpenCV, written against OpenCV
// 4.6.0 (Debian's libopencv-dev). Every jlong is the nativeObj of an org.opencv.core.Mat of the same
// OpenCV build, i.e. a cv::Mat*. The app's Mats are 8-bit BGR or BGRA (imageconvert.ImageConverter).
//
// Plain stand-ins that return their input (no served package does their work):
// rj_beauty_portrait (portrait beautifying) and rj_image_nano_detect (the NanoDet subject detector):
// each copies the image into the result.

#include <jni.h>
#include <opencv2/core.hpp>
#include <opencv2/imgproc.hpp>

#include <algorithm>
#include <cmath>
#include <map>
#include <mutex>
#include <string>
#include <vector>

using namespace cv;

namespace {

Mat &M(jlong p) { return *reinterpret_cast<Mat *>(p); }

int odd(int k) { return k < 1 ? 1 : (k % 2 == 0 ? k + 1 : k); }

// The colour part (BGR) of a BGR, BGRA or grey Mat.
Mat toBgr(const Mat &src) {
    Mat bgr;
    if (src.channels() == 4) cvtColor(src, bgr, COLOR_BGRA2BGR);
    else if (src.channels() == 1) cvtColor(src, bgr, COLOR_GRAY2BGR);
    else bgr = src.clone();
    return bgr;
}

// The alpha of a BGRA Mat (all opaque for other Mats).
Mat alphaOf(const Mat &src) {
    if (src.channels() == 4) {
        Mat a;
        extractChannel(src, a, 3);
        return a;
    }
    return Mat(src.size(), CV_8UC1, Scalar(255));
}

// Puts the BGR result back in the source's layout (BGRA keeps the source's alpha).
void fromBgr(const Mat &bgr, const Mat &alpha, int channels, Mat &dst) {
    if (channels == 4) {
        std::vector<Mat> ch;
        split(bgr, ch);
        ch.push_back(alpha);
        merge(ch, dst);
    } else if (channels == 1) {
        cvtColor(bgr, dst, COLOR_BGR2GRAY);
    } else {
        bgr.copyTo(dst);
    }
}

// A mask (CV_8UC1, the size asked) from a mask image: a grey Mat as it is, a BGRA Mat by its alpha
// when any pixel is transparent, else by its grey level (white is kept).
Mat maskOf(const Mat &m, Size size) {
    Mat mask;
    if (m.channels() == 1) {
        mask = m.clone();
    } else {
        Mat a = alphaOf(m);
        double minA;
        minMaxLoc(a, &minA);
        if (m.channels() == 4 && minA < 255) mask = a;
        else cvtColor(toBgr(m), mask, COLOR_BGR2GRAY);
    }
    if (mask.size() != size) resize(mask, mask, size, 0, 0, INTER_LINEAR);
    return mask;
}

// dst = fg * w + bg * (1 - w) per pixel, w = mask / 255, on 8-bit Mats of one type.
Mat blend(const Mat &fg, const Mat &bg, const Mat &mask) {
    Mat f, b, w, out;
    fg.convertTo(f, CV_32F);
    bg.convertTo(b, CV_32F);
    mask.convertTo(w, CV_32F, 1.0 / 255);
    std::vector<Mat> ws(fg.channels(), w);
    merge(ws, w);
    out = f.mul(w) + b.mul(Scalar::all(1.0) - w);
    out.convertTo(out, fg.type());
    return out;
}

// A BGRA layer of one colour whose alpha is mask * opacity.
Mat colourLayer(Size size, const Mat &mask, int r, int g, int b, double opacity) {
    std::vector<Mat> ch = {Mat(size, CV_8UC1, Scalar(b)), Mat(size, CV_8UC1, Scalar(g)),
                           Mat(size, CV_8UC1, Scalar(r)), Mat()};
    mask.convertTo(ch[3], CV_8U, std::min(1.0, std::max(0.0, opacity)));
    Mat out;
    merge(ch, out);
    return out;
}

// Porter-Duff "over" of two BGRA Mats of one size.
Mat over(const Mat &top, const Mat &bottom) {
    Mat t, b;
    top.convertTo(t, CV_32F, 1.0 / 255);
    bottom.convertTo(b, CV_32F, 1.0 / 255);
    std::vector<Mat> tc, bc;
    split(t, tc);
    split(b, bc);
    Mat outA = tc[3] + bc[3].mul(1.0 - tc[3]);
    std::vector<Mat> oc(4);
    Mat safeA;
    max(outA, 1e-6, safeA);
    for (int i = 0; i < 3; i++) {
        oc[i] = (tc[i].mul(tc[3]) + bc[i].mul(bc[3]).mul(1.0 - tc[3])) / safeA;
    }
    oc[3] = outA;
    Mat out;
    merge(oc, out);
    out.convertTo(out, CV_8UC4, 255);
    return out;
}

Mat toBgra(const Mat &src) {
    Mat out;
    if (src.channels() == 4) out = src.clone();
    else if (src.channels() == 3) cvtColor(src, out, COLOR_BGR2BGRA);
    else cvtColor(src, out, COLOR_GRAY2BGRA);
    return out;
}

// Shadow of a BGRA subject: its alpha moved by (dx, dy), grown by spread, blurred by radius, in one
// colour, under the subject.
Mat shadowUnder(const Mat &image, const Mat &shadowAlpha, int blurRadius, int r, int g, int b, double opacity) {
    Mat a = shadowAlpha.clone();
    if (blurRadius > 0) GaussianBlur(a, a, Size(odd(blurRadius * 2 + 1), odd(blurRadius * 2 + 1)), 0);
    return over(toBgra(image), colourLayer(image.size(), a, r, g, b, opacity));
}

Mat shifted(const Mat &mask, int dx, int dy) {
    Mat moved;
    Mat t = (Mat_<double>(2, 3) << 1, 0, dx, 0, 1, dy);
    warpAffine(mask, moved, t, mask.size(), INTER_LINEAR, BORDER_CONSTANT, Scalar(0));
    return moved;
}

// HSL colour ranges of the filter tools' colour types (red, orange, yellow, green, cyan, blue,
// purple), as hue centres in degrees.
const float kHueCentre[] = {0, 30, 60, 120, 180, 240, 290};

float hueWeight(float hueDeg, int type) {
    int t = std::max(0, std::min(6, type));
    float d = std::fabs(hueDeg - kHueCentre[t]);
    d = std::min(d, 360 - d);
    const float full = 15, fade = 30;
    if (d <= full) return 1;
    if (d >= full + fade) return 0;
    return 1 - (d - full) / fade;
}

// The HLS masks of the last image, by colour type (RJOpenCV.createHlsMask / clearHlsCache).
std::mutex hlsLock;
const uchar *hlsImage = nullptr;
std::map<int, Mat> hlsMasks;

Mat hlsMask(const Mat &image, int type) {
    Mat bgr = toBgr(image), hls;
    cvtColor(bgr, hls, COLOR_BGR2HLS_FULL);
    Mat mask(image.size(), CV_32F);
    for (int y = 0; y < hls.rows; y++) {
        const Vec3b *p = hls.ptr<Vec3b>(y);
        float *m = mask.ptr<float>(y);
        for (int x = 0; x < hls.cols; x++) {
            // grey pixels (no saturation) belong to no colour
            m[x] = hueWeight(p[x][0] * 360.0f / 256.0f, type) * std::min(1.0f, p[x][2] / 40.0f);
        }
    }
    return mask;
}

jstring str(JNIEnv *env, const std::string &s) { return env->NewStringUTF(s.c_str()); }

}  // namespace

extern "C" {

// The image's pixels where the mask is set, transparent elsewhere: (image, mask, result), the order
// every caller passes.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1removebg_1from_1mask(
        JNIEnv *, jclass, jlong image, jlong maskMat, jlong result) {
    Mat &src = M(image);
    Mat mask = maskOf(M(maskMat), src.size());
    Mat a = alphaOf(src), alpha;
    min(a, mask, alpha);
    Mat out;
    fromBgr(toBgr(src), alpha, 4, out);
    out.copyTo(M(result));
}

// The second image mixed into the first: type is the share of the second in percent.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1two_1image_1fuse(
        JNIEnv *, jclass, jlong image, jlong image1, jlong result, jint type) {
    Mat &a = M(image);
    Mat b;
    if (M(image1).channels() == a.channels()) b = M(image1).clone();
    else if (a.channels() == 4) b = toBgra(M(image1));
    else if (a.channels() == 3) b = toBgr(M(image1));
    else cvtColor(toBgr(M(image1)), b, COLOR_BGR2GRAY);
    if (b.size() != a.size()) resize(b, b, a.size(), 0, 0, INTER_LINEAR);
    double t = std::max(0, std::min(100, (int) type)) / 100.0;
    Mat out;
    addWeighted(a, 1 - t, b, t, 0, out);
    out.copyTo(M(result));
}

JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1adjust_1hls_1cache_1clear_1native(JNIEnv *, jclass) {
    std::lock_guard<std::mutex> lock(hlsLock);
    hlsMasks.clear();
    hlsImage = nullptr;
}

JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1create_1hls_1mask(
        JNIEnv *, jclass, jlong image, jint type) {
    Mat &src = M(image);
    std::lock_guard<std::mutex> lock(hlsLock);
    if (hlsImage != src.data) {
        hlsMasks.clear();
        hlsImage = src.data;
    }
    hlsMasks[type] = hlsMask(src, type);
}

// Shifts hue (diffH, -100..100 gives -30..30 degrees), saturation and lightness (percent) of the
// pixels of one colour type, weighted by that colour's mask.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1adjust_1hls(
        JNIEnv *, jclass, jlong image, jint type, jlong result, jfloat diffH, jfloat diffS, jfloat diffL) {
    Mat &src = M(image);
    Mat mask;
    {
        std::lock_guard<std::mutex> lock(hlsLock);
        auto it = hlsMasks.find(type);
        if (hlsImage == src.data && it != hlsMasks.end() && it->second.size() == src.size()) mask = it->second;
    }
    if (mask.empty()) mask = hlsMask(src, type);
    Mat bgr = toBgr(src), hls;
    cvtColor(bgr, hls, COLOR_BGR2HLS_FULL);
    for (int y = 0; y < hls.rows; y++) {
        Vec3b *p = hls.ptr<Vec3b>(y);
        const float *m = mask.ptr<float>(y);
        for (int x = 0; x < hls.cols; x++) {
            float w = m[x];
            if (w <= 0) continue;
            float h = p[x][0] + diffH * 0.3f * w * 256.0f / 360.0f;
            h = std::fmod(h + 256.0f, 256.0f);
            float l = p[x][1] + (diffL > 0 ? (255 - p[x][1]) : p[x][1]) * diffL / 100.0f * w;
            float s = p[x][2] + (diffS > 0 ? (255 - p[x][2]) : p[x][2]) * diffS / 100.0f * w;
            p[x] = Vec3b(saturate_cast<uchar>(h), saturate_cast<uchar>(l), saturate_cast<uchar>(s));
        }
    }
    cvtColor(hls, bgr, COLOR_HLS2BGR_FULL);
    Mat out;
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// Laplacian-pyramid fusion: two images and a mask blend the first over the second by the mask;
// otherwise the images are fused with equal weights. dst takes the first image's size and type.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_laplacian_1pyramid_1method(
        JNIEnv *env, jclass, jlongArray images, jlong dst) {
    jsize n = env->GetArrayLength(images);
    if (n == 0) return;
    std::vector<jlong> addr(n);
    env->GetLongArrayRegion(images, 0, n, addr.data());
    Mat &first = M(addr[0]);
    int type = first.type();
    std::vector<Mat> imgs;
    std::vector<Mat> weights;
    bool masked = n == 3;
    int count = masked ? 2 : n;
    for (int i = 0; i < count; i++) {
        Mat f;
        Mat m = M(addr[i]);
        if (m.channels() != first.channels()) m = first.channels() == 4 ? toBgra(m) : toBgr(m);
        if (m.size() != first.size()) resize(m, m, first.size());
        m.convertTo(f, CV_32F);
        imgs.push_back(f);
    }
    if (masked) {
        Mat w;
        maskOf(M(addr[2]), first.size()).convertTo(w, CV_32F, 1.0 / 255);
        weights.push_back(w);
        weights.push_back(Scalar::all(1.0) - w);
    } else {
        for (int i = 0; i < count; i++) weights.push_back(Mat(first.size(), CV_32F, Scalar(1.0 / count)));
    }
    int levels = std::max(1, std::min(5, (int) std::log2(std::max(1, std::min(first.rows, first.cols))) - 2));
    std::vector<Mat> sum;
    for (int i = 0; i < count; i++) {
        std::vector<Mat> gp = {imgs[i]}, wp = {weights[i]};
        for (int l = 0; l < levels; l++) {
            Mat g, w;
            pyrDown(gp.back(), g);
            pyrDown(wp.back(), w);
            gp.push_back(g);
            wp.push_back(w);
        }
        for (int l = 0; l <= levels; l++) {
            Mat lap = gp[l];
            if (l < levels) {
                Mat up;
                pyrUp(gp[l + 1], up, gp[l].size());
                lap = gp[l] - up;
            }
            std::vector<Mat> ws(lap.channels(), wp[l]);
            Mat w;
            merge(ws, w);
            Mat part = lap.mul(w);
            if ((int) sum.size() <= l) sum.push_back(part);
            else sum[l] += part;
        }
    }
    Mat out = sum[levels];
    for (int l = levels - 1; l >= 0; l--) {
        Mat up;
        pyrUp(out, up, sum[l].size());
        out = up + sum[l];
    }
    out.convertTo(M(dst), type);
}

// Stand-in (see the top of this file): the image unchanged.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1beauty_1portrait(
        JNIEnv *, jclass, jlong image, jlong, jlong result, jlong, jint, jint) {
    if (image != result) M(image).copyTo(M(result));
}

// Adds blue, green and red (each -50..50 levels) to the channels.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1filter_1adjustBGR(
        JNIEnv *, jclass, jlong image, jlong result, jint blue, jint green, jint red) {
    Mat &src = M(image);
    Mat bgr = toBgr(src);
    add(bgr, Scalar(blue, green, red), bgr);
    Mat out;
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// Colour temperature on the filters' 0..100 scale (50 unchanged): warmer above, cooler below.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1filter_1adjust_1color_1temperature(
        JNIEnv *, jclass, jlong image, jlong result, jfloat temperature) {
    Mat &src = M(image);
    double d = (temperature - 50) * 1.2;
    Mat bgr = toBgr(src);
    add(bgr, Scalar(-d, d * 0.2, d), bgr);
    Mat out;
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// Brightness on the 0..100 scale (50 unchanged): -127..127 levels added.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1filter_1brightness(
        JNIEnv *, jclass, jlong image, jlong result, jdouble brightness) {
    Mat &src = M(image);
    Mat bgr = toBgr(src);
    bgr.convertTo(bgr, -1, 1, (brightness - 50) * 2.54);
    Mat out;
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// Contrast on the 0..100 scale (50 unchanged): the distance from mid-grey scaled by 0..2.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1filter_1contrast(
        JNIEnv *, jclass, jlong image, jlong result, jdouble contrast) {
    Mat &src = M(image);
    double k = std::max(0.0, contrast / 50.0);
    Mat bgr = toBgr(src);
    bgr.convertTo(bgr, -1, k, 128 * (1 - k));
    Mat out;
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// Saturation on the 0..100 scale (50 unchanged): HSV saturation scaled by 0..2.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1filter_1saturation(
        JNIEnv *, jclass, jlong image, jlong result, jdouble saturation) {
    Mat &src = M(image);
    Mat hsv;
    cvtColor(toBgr(src), hsv, COLOR_BGR2HSV);
    std::vector<Mat> ch;
    split(hsv, ch);
    ch[1].convertTo(ch[1], -1, std::max(0.0, saturation / 50.0));
    merge(ch, hsv);
    Mat bgr, out;
    cvtColor(hsv, bgr, COLOR_HSV2BGR);
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// Grey-world white balance: each channel scaled so that the channel means meet.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1filter_1white_1balance(
        JNIEnv *, jclass, jlong image, jlong result) {
    Mat &src = M(image);
    Mat bgr = toBgr(src);
    Scalar mean = cv::mean(bgr);
    double grey = (mean[0] + mean[1] + mean[2]) / 3;
    std::vector<Mat> ch;
    split(bgr, ch);
    for (int i = 0; i < 3; i++) ch[i].convertTo(ch[i], -1, mean[i] > 0 ? grey / mean[i] : 1);
    merge(ch, bgr);
    Mat out;
    fromBgr(bgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// A cut-out's white fringe: within `wider` pixels of the transparent part, pixels lighter than the
// threshold become transparent.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1de_1white_1edge(
        JNIEnv *, jclass, jlong image, jlong result, jint wider, jint threshold) {
    Mat out = toBgra(M(image));
    if (wider > 0) {
        Mat a = alphaOf(out), solid, inner, band, grey, light;
        cv::threshold(a, solid, 0, 255, THRESH_BINARY);
        erode(solid, inner, getStructuringElement(MORPH_ELLIPSE, Size(2 * wider + 1, 2 * wider + 1)),
              Point(-1, -1), 1, BORDER_CONSTANT, Scalar(0));
        band = solid & ~inner;
        cvtColor(toBgr(out), grey, COLOR_BGR2GRAY);
        compare(grey, threshold, light, CMP_GT);
        Mat drop = band & light;
        a.setTo(0, drop);
        insertChannel(a, out, 3);
    }
    out.copyTo(M(result));
}

// A mask (255) of the pixels whose hue lies within tolerance degrees of hsv (0..360); grey pixels
// have no hue and stay out. flag -1 leaves saturation and value unlimited.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1hsv_1mask(
        JNIEnv *, jclass, jlong image, jlong result, jint hsv, jint tolerance, jint flag) {
    Mat hsvImg;
    cvtColor(toBgr(M(image)), hsvImg, COLOR_BGR2HSV_FULL);
    Mat mask(hsvImg.size(), CV_8UC1, Scalar(0));
    int minS = flag < 0 ? 1 : flag;
    for (int y = 0; y < hsvImg.rows; y++) {
        const Vec3b *p = hsvImg.ptr<Vec3b>(y);
        uchar *m = mask.ptr<uchar>(y);
        for (int x = 0; x < hsvImg.cols; x++) {
            float h = p[x][0] * 360.0f / 256.0f;
            float d = std::fabs(h - (float) hsv);
            d = std::fmod(d, 360.0f);
            d = std::min(d, 360 - d);
            if (d <= tolerance && p[x][1] >= minS) m[x] = 255;
        }
    }
    mask.copyTo(M(result));
}

// The red-circle (local) adjustment: inside the mask, feathered by size, hue moved by color and
// lightness by lightness (each -100..100).
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1adjust_1red_1circle(
        JNIEnv *, jclass, jlong image, jlong result, jlong maskMat, jint size, jint color, jint lightness) {
    Mat &src = M(image);
    Mat mask = maskOf(M(maskMat), src.size());
    if (size > 0) GaussianBlur(mask, mask, Size(odd(size), odd(size)), 0);
    Mat bgr = toBgr(src), hls;
    cvtColor(bgr, hls, COLOR_BGR2HLS_FULL);
    std::vector<Mat> ch;
    split(hls, ch);
    ch[0].convertTo(ch[0], CV_32F);
    ch[0] += color * 0.3 * 256 / 360.0;
    for (int y = 0; y < ch[0].rows; y++) {
        float *h = ch[0].ptr<float>(y);
        for (int x = 0; x < ch[0].cols; x++) h[x] = std::fmod(h[x] + 256.0f, 256.0f);
    }
    ch[0].convertTo(ch[0], CV_8U);
    ch[1].convertTo(ch[1], -1, 1, lightness * 1.27);
    merge(ch, hls);
    Mat adjusted;
    cvtColor(hls, adjusted, COLOR_HLS2BGR_FULL);
    Mat outBgr = blend(adjusted, bgr, mask), out;
    fromBgr(outBgr, alphaOf(src), src.channels(), out);
    out.copyTo(M(result));
}

// A fresh lasso mask (nothing selected) of the image's size.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1lasso_1create_1mask(
        JNIEnv *, jclass, jlong image, jlong polygon, jint flag) {
    Mat(M(image).size(), CV_8UC1, Scalar(flag > 0 ? 255 : 0)).copyTo(M(polygon));
}

// Joins the processed image (second) with the other image (first or third) through the mask (the
// single-channel one of first and third, else the third): type 0 keeps the processed image inside
// the mask, 1 outside; gaussianBlur softens the mask's edge (100 = 5 pixels). The result takes the
// processed image's size.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1lasso_1final(
        JNIEnv *, jclass, jlong first, jlong processed, jlong third, jlong result, jint type, jint gaussianBlur) {
    Mat fg = M(processed).clone();
    Mat &a = M(first), &c = M(third);
    Mat maskSrc, other;
    if (!a.empty() && a.channels() == 1) {
        maskSrc = a;
        other = c;
    } else if (!c.empty() && (c.channels() == 1 || !a.empty())) {
        maskSrc = c;
        other = a;
    } else {
        other = c.empty() ? a : c;
    }
    Mat mask = maskSrc.empty() ? Mat(fg.size(), CV_8UC1, Scalar(255)) : maskOf(maskSrc, fg.size());
    if (type == 1) mask = Scalar::all(255) - mask;
    int k = gaussianBlur / 20;
    if (k > 0) GaussianBlur(mask, mask, Size(odd(2 * k + 1), odd(2 * k + 1)), 0);
    Mat bg;
    if (other.empty()) {
        bg = fg;
    } else {
        bg = fg.channels() == 4 ? toBgra(other) : (fg.channels() == 3 ? toBgr(other) : other.clone());
        if (bg.size() != fg.size()) resize(bg, bg, fg.size());
    }
    blend(fg, bg, mask).copyTo(M(result));
}

// A cut-out (BGRA) over a background: with no background Mat, a solid colour whose blue, green and
// red come in offsetWidth, offsetHeight and depth; else the background (scaled to destBgWidth x
// destBgHeight when given, or to the cut-out's height when lockAsBgHeight) with the cut-out placed at
// (offsetWidth, offsetHeight) and scaled by depth (when above 0).
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1merge_1background(
        JNIEnv *, jclass, jlong image, jlong result, jdouble offsetWidth, jdouble offsetHeight, jdouble depth,
        jlong background, jint destBgWidth, jint destBgHeight, jboolean lockAsBgHeight) {
    Mat fg = toBgra(M(image));
    Mat &bgMat = M(background);
    Mat out;
    if (bgMat.empty()) {
        Mat solid(fg.size(), CV_8UC4, Scalar(offsetWidth, offsetHeight, depth, 255));
        out = over(fg, solid);
    } else {
        Mat bg = toBgra(bgMat);
        if (destBgWidth > 0 && destBgHeight > 0) {
            resize(bg, bg, Size(destBgWidth, destBgHeight));
        } else if (lockAsBgHeight) {
            resize(bg, bg, Size(std::max(1, bg.cols * fg.rows / std::max(1, bg.rows)), fg.rows));
        }
        if (depth > 0 && depth != 1) {
            resize(fg, fg, Size(std::max(1, (int) std::lround(fg.cols * depth)), std::max(1, (int) std::lround(fg.rows * depth))));
        }
        Mat layer(bg.size(), CV_8UC4, Scalar(0, 0, 0, 0));
        int x = (int) std::lround(offsetWidth), y = (int) std::lround(offsetHeight);
        Rect dstRect = Rect(x, y, fg.cols, fg.rows) & Rect(0, 0, bg.cols, bg.rows);
        if (dstRect.area() > 0) {
            fg(Rect(dstRect.x - x, dstRect.y - y, dstRect.width, dstRect.height)).copyTo(layer(dstRect));
        }
        out = over(layer, bg);
    }
    out.copyTo(M(result));
}

// A fade from top to bottom: the alpha falls linearly from full to none down the image.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1gradual_1change(
        JNIEnv *, jclass, jlong image, jlong result) {
    Mat out = toBgra(M(image));
    Mat a = alphaOf(out);
    for (int y = 0; y < out.rows; y++) {
        double k = out.rows > 1 ? 1.0 - (double) y / (out.rows - 1) : 1.0;
        a.row(y).convertTo(a.row(y), -1, k);
    }
    insertChannel(a, out, 3);
    out.copyTo(M(result));
}

// The background blurred (blurSize pixels) outside the subject's mask, the subject sharp.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1blur_1background(
        JNIEnv *, jclass, jlong image, jlong maskMat, jlong output, jint blurSize) {
    Mat &src = M(image);
    Mat mask = maskOf(M(maskMat), src.size());
    Mat blurred;
    int k = odd(std::max(1, (int) blurSize));
    GaussianBlur(src, blurred, Size(k, k), 0);
    GaussianBlur(mask, mask, Size(5, 5), 0);
    blend(src, blurred, mask).copyTo(M(output));
}

// Depth of field: the image with what the depth map (grey, white near) and the subject's mask (a
// mask image: white or opaque subject) show far blurred by radius pixels, into result (the fourth
// Mat, as the callers read it); what either shows near stays sharp. The other ints are not read.
JNIEXPORT jstring JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1depth_1of_1field_1estimation(
        JNIEnv *env, jclass, jlong image, jlong depthMat, jlong subjectMat, jlong result, jint radius, jint, jint, jint) {
    Mat src = M(image).clone();
    Mat near = maskOf(M(depthMat), src.size());
    max(near, maskOf(M(subjectMat), src.size()), near);
    Mat blurred;
    int k = odd(std::max(1, std::min((int) radius, std::min(src.cols, src.rows))));
    GaussianBlur(src, blurred, Size(k, k), 0);
    GaussianBlur(near, near, Size(5, 5), 0);
    blend(src, blurred, near).copyTo(M(result));
    return str(env, "");
}

// A white (or r, g, b) margin marginWidth pixels wide around the cut-out, with a soft shadow of
// shadowRadius under it.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_whitemarginShadow(
        JNIEnv *, jclass, jlong image, jlong result, jint marginWidth, jint shadowRadius, jint red, jint green, jint blue) {
    Mat src = toBgra(M(image));
    Mat a = alphaOf(src), grown = a.clone();
    if (marginWidth > 0) {
        dilate(a, grown, getStructuringElement(MORPH_ELLIPSE, Size(2 * marginWidth + 1, 2 * marginWidth + 1)));
    }
    Mat withMargin = over(src, colourLayer(src.size(), grown, red, green, blue, 1.0));
    Mat out = withMargin;
    if (shadowRadius > 0) {
        out = shadowUnder(withMargin, shifted(grown, 0, shadowRadius / 2), shadowRadius, 0, 0, 0, 0.5);
    }
    out.copyTo(M(result));
}

// The cut-out over its shadow moved by (offsetX, offsetY), blurred by blurRadius, in colour r, g, b
// with alpha.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_dropShadow(
        JNIEnv *, jclass, jlong image, jlong result, jint offsetX, jint offsetY, jint blurRadius,
        jint red, jint green, jint blue, jint alpha) {
    Mat &src = M(image);
    shadowUnder(src, shifted(alphaOf(src), offsetX, offsetY), blurRadius, red, green, blue, alpha / 255.0)
            .copyTo(M(result));
}

// A glow around the cut-out: its shape grown by spread and blurred by blurRadius, in r, g, b, alpha.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_fluorescenceShadow(
        JNIEnv *, jclass, jlong image, jlong result, jint blurRadius, jint spread, jint red, jint green,
        jint blue, jint alpha) {
    Mat &src = M(image);
    Mat a = alphaOf(src);
    if (spread > 0) dilate(a, a, getStructuringElement(MORPH_ELLIPSE, Size(2 * spread + 1, 2 * spread + 1)));
    shadowUnder(src, a, blurRadius, red, green, blue, alpha / 255.0).copyTo(M(result));
}

// A cast shadow: the cut-out's shape slanted by angle degrees from its foot, its height length
// percent, moved by (offsetX, offsetY), blurred, in r, g, b with alpha and opacity percent.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_inclinationShadowOf100(
        JNIEnv *, jclass, jlong image, jlong result, jint angle, jint length, jint blurRadius, jint opacity,
        jint red, jint green, jint blue, jint alpha, jint offsetX, jint offsetY) {
    Mat &src = M(image);
    Mat a = alphaOf(src);
    Mat rows;
    reduce(a, rows, 1, REDUCE_MAX);
    int foot = a.rows - 1;
    while (foot > 0 && rows.at<uchar>(foot) == 0) foot--;
    double k = std::max(0, (int) length) / 100.0;
    double shear = std::tan(std::max(-80, std::min(80, (int) angle)) * CV_PI / 180.0);
    // y' = foot + (y - foot) * k, x' = x - (y - foot) * k * shear, then the offset
    Mat t = (Mat_<double>(2, 3) << 1, -shear * k, shear * k * foot + offsetX, 0, k, foot * (1 - k) + offsetY);
    Mat cast;
    warpAffine(a, cast, t, a.size(), INTER_LINEAR, BORDER_CONSTANT, Scalar(0));
    double op = alpha / 255.0 * std::max(0, std::min(100, (int) opacity)) / 100.0;
    shadowUnder(src, cast, blurRadius, red, green, blue, op).copyTo(M(result));
}

// The colour at (x, y) as "#AARRGGBB"; empty outside the image.
JNIEXPORT jstring JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1capture_1color(
        JNIEnv *env, jclass, jlong image, jint x, jint y) {
    Mat &src = M(image);
    if (x < 0 || y < 0 || x >= src.cols || y >= src.rows) return str(env, "");
    int b, g, r, a = 255;
    if (src.channels() == 1) {
        b = g = r = src.at<uchar>(y, x);
    } else if (src.channels() == 3) {
        Vec3b p = src.at<Vec3b>(y, x);
        b = p[0], g = p[1], r = p[2];
    } else {
        Vec4b p = src.at<Vec4b>(y, x);
        b = p[0], g = p[1], r = p[2], a = p[3];
    }
    char buf[16];
    snprintf(buf, sizeof buf, "#%02X%02X%02X%02X", a, r, g, b);
    return str(env, buf);
}

// A cut-out PNG cropped to its subject (the non-transparent pixels): the crop goes to the second
// Mat, its alpha mask to the third, and the box comes back as "left,top,width,height" (empty when
// nothing is left).
JNIEXPORT jstring JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1crop_1png_1removebg(
        JNIEnv *env, jclass, jlong image, jlong cropped, jlong mask) {
    Mat src = toBgra(M(image));
    Mat a = alphaOf(src);
    Rect box = boundingRect(a);
    if (box.area() == 0) return str(env, "");
    src(box).copyTo(M(cropped));
    a(box).copyTo(M(mask));
    return str(env, std::to_string(box.x) + "," + std::to_string(box.y) + "," + std::to_string(box.width) + "," +
                    std::to_string(box.height));
}

// Stand-in (see the top of this file): the image unchanged.
JNIEXPORT void JNICALL Java_com_fenvirex_rjopencvlibrary_RJOpenCV_rj_1image_1nano_1detect(
        JNIEnv *, jobject, jstring, jlong image, jlong result) {
    if (image != result) M(image).copyTo(M(result));
}

}  // extern "C"
