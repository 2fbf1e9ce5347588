/*
 * Positions and sizes a sticker bitmap over a background drawn through bgMatrix by rebuilding the
 * sticker's matrix from an ImageItem's template layout. Each public method is one placement rule:
 * it reads template measures from the item and the template size from resVal, converts them into
 * background pixels with bgWidth and bgHeight, then into screen pixels through bgMatrix's scale
 * entries and mapPoints. Every method that completes writes a scale followed by a screen-space
 * translation into sticker.matrix. The only shared state is the background size and matrix, which
 * no method modifies, so calls may come in any order. setAlignment4 and setAlignment5 also log
 * each intermediate value through Logger2 using the small message classes.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.milaren.asp.bean.ImageItem;
import com.milaren.asp.bean.ResourceValue;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;
import logging.Logger2;

public final class StickerAlignment {
    /**
     * Background width in its own pixels, the unit all template measures are converted into before
     * bgMatrix maps them to the screen.
     */
    public final float bgWidth;
    /**
     * Background height in the same background-pixel unit; used for vertical ratios and, in
     * several methods, as the bottom edge.
     */
    public final float bgHeight;
    /**
     * Maps background pixels to screen pixels; only entries 0 and 4 (the scales) are read
     * directly, while positions go through mapPoints so its translation is included too.
     */
    public final Matrix bgMatrix;

    /**
     * Keeps the matrix reference, not a copy, so later changes to the background matrix affect the
     * next alignment call.
     */
    public StickerAlignment(float bgWidth, float bgHeight, Matrix _bgMtrix) {
        Intrinsics.checkNotNullParameter(_bgMtrix, "_bgMtrix");
        this.bgWidth = bgWidth;
        this.bgHeight = bgHeight;
        this.bgMatrix = _bgMtrix;
    }

    // 贴纸宽度铺满背景，底部与背景底部对齐
    public final void alignTopLeft(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        // Stretches the sticker to the background's on-screen width and pins its bottom edge to
        // the background's bottom; the item's template position and resVal play no part beyond the
        // null check. A null bitmap returns before the reset, leaving the old matrix in place.
        Intrinsics.checkNotNullParameter(resVal, "resVal");
        float[] _bgMtrixValues = new float[9];
        this.bgMatrix.getValues(_bgMtrixValues);
        float bgScaleX = _bgMtrixValues[0];
        float bgScaleY = _bgMtrixValues[4];
        // Background size on screen. Example: bgWidth 1000, bgHeight 800 and scale 0.5 give 500 x
        // 400.
        float bgScaledW = this.bgWidth * bgScaleX;
        float bgScaledH = this.bgHeight * bgScaleY;
        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) return;
        // Uniform scale that makes the bitmap as wide as the background on screen: a 250 x 100
        // bitmap gets 500 / 250 = 2, becoming 500 x 200.
        float scale = bgScaledW / bitmap.getWidth();
        sticker.matrix.reset();
        sticker.matrix.setScale(scale, scale);
        // Screen distance from the background's top to the sticker's top so the bottoms meet: 400
        // - 200 = 200 in the example; negative when the scaled bitmap is taller than the
        // background.
        float verticalAlignTopY = bgScaledH - (bitmap.getHeight() * scale);

        float[] pt = new float[] { 0f, 0f };
        // The background's top-left corner on screen, which includes bgMatrix's translation.
        this.bgMatrix.mapPoints(pt);
        sticker.matrix.postTranslate(pt[0], pt[1]);
        // The second translation moves down to the bottom-aligned top: with the origin mapped to
        // (20, 30) the sticker's top-left lands at (20, 230) and its bottom at 430 = 30 + 400.
        sticker.matrix.postTranslate(0f, verticalAlignTopY);
    }

    //--------------------------------借template限制高度
    public final void alignScaleFit(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        // Fits the sticker inside the item's template box while keeping its aspect ratio, and puts
        // its top-left at the item's template left and top. The matrix is reset before the bitmap
        // check, so a null bitmap leaves the identity matrix.
        Intrinsics.checkNotNullParameter(resVal, "resVal");

        // reset matrix first
        sticker.matrix.reset();
        Matrix localmtrix = sticker.matrix;
        localmtrix.reset();

        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) return;

        // read background scaling from bgMatrix
        float[] bgMatrixValues = new float[9];
        this.bgMatrix.getValues(bgMatrixValues);
        float bgScaleX = bgMatrixValues[0];
        float bgScaleY = bgMatrixValues[4];

        // compute target size in px (scaledW in local coordinates)
        float scaledW = ((float) item.getWidth() / resVal.getWidth()) * this.bgWidth; // local width px
        float scaledH;
        // prefer item.height when provided, otherwise keep scaledW (will compute scale by width)
        if (item.getHeight() > 0) {
            // Example: item height 200 gives 200 / 1920 * 960 = 100 background pixels.
            scaledH = ((float) item.getHeight() / resVal.getHeight()) * this.bgHeight; // local height px
        } else {
            // A non-positive item height means only width limits the scale; Float.MAX_VALUE is
            // compared by equality below to tell this case apart.
            scaledH = Float.MAX_VALUE; // marker: meaning we don't know height scale
        }
        // convert local target sizes into screen (global) pixel sizes by multiplying bg scale
        float targetWidthScreen = scaledW * bgScaleX;
        // The sentinel is passed through unscaled so the equality test below still recognises it.
        // Example: background scale 2 turns the targets into 540 x 200 screen pixels.
        float targetHeightScreen = (scaledH == Float.MAX_VALUE) ? Float.MAX_VALUE : (scaledH * bgScaleY);
        // compute raw scale (in local coordinates so bitmap drawn correctly)
        float scale = targetWidthScreen / bitmap.getWidth();
        // Taking the smaller of the width and height scales fits the box: a 300 x 150 bitmap gets
        // min(540 / 300, 200 / 150) = min(1.8, 1.33) = 1.33, so it shows at 400 x 200 and is
        // narrower than the box.
        if (targetHeightScreen != Float.MAX_VALUE) {
            // if user specified height, also ensure not exceeding it when scaled (fit)
            scale = Math.min(scale, targetHeightScreen / bitmap.getHeight());
        }

        // The scale already includes the background's screen scale, so the bitmap is sized in
        // screen pixels and only a translation is needed after it.
        localmtrix.postScale(scale, scale);
        float[] dstarr = new float[2];
        // convert template left/top into background px, then map to screen
        float templateLeftPx = (float) item.getLeft() * this.bgWidth / resVal.getWidth();
        float templateTopPx = (float) item.getTop() * this.bgHeight / resVal.getHeight();
        dstarr[0] = templateLeftPx;
        dstarr[1] = templateTopPx;

        // mapPoints applies the whole bgMatrix, so the translation places the sticker's top-left
        // at the item's spot on screen.
        bgMatrix.mapPoints(dstarr);
        localmtrix.postTranslate(dstarr[0], dstarr[1]);

    }

    /**
     * Sizes the sticker by the item's template width alone, puts its left edge at item.left and
     * pins its bottom edge item.bottom template units above the background's bottom. A null bitmap
     * throws from Objects.requireNonNull after the matrix is reset.
     */
    public final void alignByWidth(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        Intrinsics.checkNotNullParameter(resVal, "resVal");

        // ====== 1️⃣ 重置贴纸矩阵 ======
        sticker.matrix.reset();

        // ====== 2️⃣ 计算缩放比例 ======
        // item.getWidth() 是贴纸在模板上的宽度
        // resVal.getWidth() 是模板宽度
        // bgWidth 是背景图片宽度
        float scale1 = (float) item.getWidth() / resVal.getWidth();
        // Example: an item 540 wide on a 1080 template over a 540-wide background gives scale1 0.5
        // and 270 background pixels.
        float stickerWidthInBg = bgWidth * scale1;


        // 从 bgMatrix 中获取背景当前的缩放系数
        float[] bgValues = new float[9];
        // Only the horizontal scale is read, and that one factor is used for both axes of the
        // sticker.
        bgMatrix.getValues(bgValues);
        float bgScaleX = bgValues[Matrix.MSCALE_X];

        // 最终缩放系数：贴纸按模板宽度算出大小后，再乘上背景缩放比例
        float stickerScale = (stickerWidthInBg * bgScaleX) / Objects.requireNonNull(item.getBitmap()).getWidth();

        // ====== 3️⃣ 贴纸内部缩放 ======
        sticker.matrix.postScale(stickerScale, stickerScale);

        // ====== 4️⃣ 计算缩放后的贴纸尺寸，用于底部对齐 ======
        float[] f = new float[2];
        // Mapping the bitmap's far corner through the scale-only matrix yields its scaled width
        // and height; in the example a 270 x 135 bitmap at scale 270 * 2 / 270 = 2 becomes 540 x
        // 270.
        f[0] = item.getBitmap().getWidth();
        f[1] = item.getBitmap().getHeight();
        sticker.matrix.mapPoints(f);//经过缩放变换后应得的坐标
        // ====== 5️⃣ 映射到背景坐标系，应用统一 translate ======
        // 将贴纸位置映射到背景坐标系
        float[] stickerPos = new float[2];
        // stickerWidthInBg / item width equals bgWidth / template width, so this converts
        // item.left to background pixels; both coordinates use this horizontal ratio, and a zero
        // item width makes it NaN.
        stickerPos[0] = (float) (item.getLeft() * (stickerWidthInBg / item.getWidth()));
        // Bottom edge in background pixels: item bottom 100 in the example gives 960 - 50 = 910,
        // which bgMatrix with scale 2 and no translation maps to 1820.
        stickerPos[1] = (float) (bgHeight - item.getBottom() * (stickerWidthInBg / item.getWidth())); // 底部对齐背景底部
        bgMatrix.mapPoints(stickerPos);


        // ★ 校正贴纸缩放后位置 ★
        float deltaX = stickerPos[0];
        // Subtracting the scaled height turns the mapped bottom into the top: 1820 - 270 = 1550,
        // so the sticker ends exactly at 1820.
        float deltaY = stickerPos[1] - f[1];
        sticker.matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Fits the sticker inside the item's template box as alignScaleFit does, but when the item has
     * no height it caps the height at the background's screen height, and it takes the horizontal
     * position from item.right. The matrix is reset before the null-bitmap return.
     */
    public final void alignRight(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        Intrinsics.checkNotNullParameter(resVal, "resVal");

        // reset sticker matrix
        sticker.matrix.reset();

        // 1) background scale (screen pixels to background pixels)
        float[] bgVal = new float[9];
        this.bgMatrix.getValues(bgVal);
        float bgScaleX = bgVal[Matrix.MSCALE_X];
        float bgScaleY = bgVal[Matrix.MSCALE_Y];

        // 2) load bitmap and compute local target sizes (in background pixels)
        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) return;

        // Same width and height conversions and Float.MAX_VALUE sentinel as in alignScaleFit.
        float localItemWidth = ((float) item.getWidth() / resVal.getWidth()) * this.bgWidth;
        float localItemHeight;
        if (item.getHeight() > 0) {
            localItemHeight = ((float) item.getHeight() / resVal.getHeight()) * this.bgHeight;
        } else {
            localItemHeight = Float.MAX_VALUE;
        }

        // 3) convert desired sizes to screen pixels using background scale
        float targetW = localItemWidth * bgScaleX;
        float targetH = (localItemHeight == Float.MAX_VALUE) ? Float.MAX_VALUE : (localItemHeight * bgScaleY);

        // 4) compute scale (prefer width-based)
        float scale = targetW / bitmap.getWidth();

        // ensure the bitmap doesn't exceed target height when scaled
        float bmpScaledH = bitmap.getHeight() * scale;
        // bmpScaledH was taken before this branch, so it holds the width-based height that the cap
        // in the else branch divides by.
        if (targetH != Float.MAX_VALUE) {
            // if item height is specified, constrain height as well (fit)
            scale = Math.min(scale, targetH / bitmap.getHeight());
        } else {
            // height unspecified: to avoid overflowing vertically, cap scale so the height fits the background
            float maxHi = bgScaleY * this.bgHeight;
            // Multiplying by maxHi / bmpScaledH makes the scaled height exactly maxHi: a bitmap
            // 2400 tall on screen against a 1920-tall background shrinks by 0.8.
            if (bmpScaledH > maxHi) {
                scale *= (maxHi / bmpScaledH);
            }
        }

        // 5) apply scale
        sticker.matrix.setScale(scale, scale);

        // 6) map the item's position on the template (measured from the right) to the screen
        double rightMargin = resVal.getWidth() - item.getRight() - item.getWidth();
        // item.right is the gap from the template's right edge, so template width minus that gap
        // minus the item width is the item's left edge: template 1080, right 40, width 300 gives
        // 740. The left edge is what gets pinned, so the sticker ends 40 from the right only when
        // its final width equals the item width.
        float pivotLocal = (float) rightMargin;
        float posY = (float) (item.getTop());
        float[] pt = new float[2];
        // Both coordinates become background pixels through their own axis ratios before mapping.
        pt[0] = (pivotLocal / resVal.getWidth()) * this.bgWidth ;
        pt[1] = (posY / resVal.getHeight()) * this.bgHeight ;

        // map to screen and translate
        this.bgMatrix.mapPoints(pt);
        sticker.matrix.postTranslate(pt[0], pt[1]);
    }

    /**
     * Anchors the sticker's bottom-right corner at item.right from the background's right edge and
     * at a bottom edge chosen from item.bottom or item.top, scaling it to the item's width unless
     * that would push its top above the background, in which case the height is shrunk to fit.
     * Sizes stay in background pixels until the final conversion. A null bitmap returns before the
     * reset, after only the start banner is logged.
     */
    public final void setAlignment4(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        Intrinsics.checkNotNullParameter(resVal, "resVal");

        Logger2.log(Alignment4StartLog.INSTANCE);

        float scale;
        Matrix localmtrix;
        FloatRef matrixW;
        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) {
            return;
        }
        localmtrix = sticker.matrix;
        localmtrix.reset();

        float[] values = new float[9];
        float scaleWRatio;
        float scaleHRatio;
        FloatRef scaleByWidth;
        float finalX;
        float finalY;
        float rightBottomX;
        float rightBottomY;
        float topRightX;
        // 从 bgMatrix 中获取 9 个矩阵参数
        bgMatrix.getValues(values);

        Logger2.log(MatrixValuesHeaderLog.INSTANCE);
        Logger2.log(new ScaleXLog(values));
        Logger2.log(new ScaleYLog(values));
        Logger2.log(new TransXLog(values));
        Logger2.log(new TransYLog(values));
        Logger2.log(new BitmapLog(bitmap));


// 计算从模板像素 → 背景像素的比例 = 背景宽度 / 模板宽度
        scaleWRatio = this.bgWidth / resVal.getWidth();

// 计算从模板像素 → 背景像素的比例 = 背景高度 / 模板高度
        scaleHRatio = this.bgHeight / resVal.getHeight();

// 打印日志，记录这两个比例值方便调试
        Logger2.log(new ScaleWHLog(scaleWRatio, scaleHRatio));

// 目标贴纸宽度 = 贴纸在模板上的宽度 * 模板到背景的宽度比例，得到目标像素宽度
        float targetW = ((float) item.getWidth()) * scaleWRatio;

// 打印日志，记录目标宽度，用于调试
        Logger2.log(new TargetWidthLog(targetW));

// 创建一个 FloatRef 对象 scaleByWidth，用于存储按宽度缩放比例
// FloatRef 是 Kotlin 特有的可变引用类型，可在 lambda 或多次赋值中修改
        scaleByWidth = new FloatRef();

// 按照目标宽度 / 图片原宽度 计算缩放比例
// 这里的缩放只考虑宽度，用于贴纸按宽度自适应
        scaleByWidth.element = targetW / bitmap.getWidth();
        // scale is a plain float for the matrix while scaleByWidth is a FloatRef so the log
        // objects read its latest value; the overflow branch updates both.
        scale = scaleByWidth.element;

// 计算缩放后图片在矩阵中的宽度（位图宽度 * 缩放比例）
// 用于后续定位和边界判断
        matrixW = new FloatRef();
        matrixW.element = bitmap.getWidth() * scale;

// 计算缩放后图片在矩阵中的高度（位图高度 * 缩放比例）
// 用于后续定位和边界判断
        FloatRef matrixH = new FloatRef();
        matrixH.element = bitmap.getHeight() * scale;

// 将缩放比例、缩放后宽度、缩放后高度打印出来，方便调试
        Logger2.log(new ScaleByWidthLog(scaleByWidth, matrixW, matrixH));

        // item.right is the gap from the background's right edge, so this is the sticker's right
        // edge. Example: template 1080 x 1920, background 540 x 960, right 0 gives 540.
        finalX = bgWidth - ((float) item.getRight() * scaleWRatio);

        // The vertical anchor is the sticker's bottom edge: bottom wins over top, top plus height
        // gives the bottom when only top is set, and with neither the bottom sits on the
        // background's bottom. Example: bottom 100 gives 960 - 50 = 910.
        if (item.getBottom() > 0) {
            //接近下底
            finalY = bgHeight - ((float) item.getBottom() * scaleHRatio);
        } else if (item.getTop() > 0.0) {
            //接近顶部，以 top 为基准向下调整
            finalY = ((float) item.getTop() + (float) item.getHeight()) * scaleHRatio;
        } else {
            //无 top / bottom，保持锚点(finalY为背景的真实高度bgHeight)
            finalY = bgHeight;
        }

        rightBottomX = finalX;
        rightBottomY = finalY;
        Logger2.log(new RbLog(rightBottomX, rightBottomY));
        // Local class so invoke reads this instance's bgWidth and bgHeight.
        final class BackgroundSizeLog extends Lambda<Object> implements Function0<Object> {
            public BackgroundSizeLog() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return "background real size = " + bgWidth + " x " + bgHeight;
            }
        }
        Logger2.log(new BackgroundSizeLog());

        // The background's bottom-right corner mapped to the screen; only logged, it does not
        // affect the result.
        float[] pt = new float[]{bgWidth,bgHeight};
        bgMatrix.mapPoints(pt);
        Logger2.log(new BackgroundRbLog(pt));

        // topRightX and topRightY hold the sticker's left and top in background pixels: a 270 x
        // 540 scaled bitmap anchored at (540, 910) has its top-left at (270, 370).
        topRightX = rightBottomX - matrixW.element;
        FloatRef topRightY = new FloatRef();
        topRightY.element = rightBottomY - matrixH.element;

        Logger2.log(new LeftTopLog(topRightX, topRightY));

        // Since topRightY is rightBottomY minus matrixH, this check is true when the sticker
        // would extend above the background's top.
        if (topRightY.element < 0) {
            // ★ overflow 检测 ★
            Logger2.log(OverflowCheckLog.INSTANCE);

            //缩放为 这个 高度
            float newScaledHeight = rightBottomY;
            // Rescaling so the height equals rightBottomY puts the top at exactly 0 while the
            // bottom-right stays anchored: a 270 x 1000 bitmap with anchor 910 gets 0.91, becoming
            // about 245.7 x 910.
            float newScale = newScaledHeight / bitmap.getHeight();

            scaleByWidth.element = newScale;
            scale = newScale;

// 计算缩放后图片在矩阵中的宽度（位图宽度 * 缩放比例）
// 用于后续定位和边界判断
            matrixW.element = bitmap.getWidth() * scale;

// 计算缩放后图片在矩阵中的高度（位图高度 * 缩放比例）
// 用于后续定位和边界判断
            matrixH.element = bitmap.getHeight() * scale;

// 将缩放比例、缩放后宽度、缩放后高度打印出来，方便调试
            Logger2.log(new NewScaleMatrixLog(scaleByWidth, matrixW, matrixH));
        }

        // Top-left from the anchor minus the possibly reduced size, so the right and bottom edges
        // stay on the anchor in both cases.
        finalX = rightBottomX - matrixW.element;
        finalY = rightBottomY - matrixH.element;

        Logger2.log(new FinalPositionLog(finalX, finalY));

        // Recomputed only for the log; it equals the anchor again.
        rightBottomX = finalX + matrixW.element;
        rightBottomY = finalY + matrixH.element;

        Logger2.log(new StickerRealRbLog(rightBottomX, rightBottomY));

        // values is read again from the same matrix, so it holds the same numbers as at the start.
        bgMatrix.getValues(values);

        // Combines the sticker's background-pixel scale with the background's screen scale per
        // axis, so unequal bgMatrix scales stretch the sticker. Example: scale 1 and background
        // scale 2 give 2 on both axes, a 540 x 1080 sticker on screen.
        localmtrix.setScale(values[0] * scale, values[4] * scale);

        //定位坐标
        float[] pt_ = new float[]{finalX, finalY};
        Logger2.log(new BeforeMapPointsArrayLog(pt_));

        // Top-left converted to screen coordinates: (270, 370) becomes (540, 740) with scale 2 and
        // no translation, so the bottom lands at 740 + 1080 = 1820.
        bgMatrix.mapPoints(pt_);

        Logger2.log(new AfterMapPointsArrayLog(pt_));

        topRightX = pt_[0];

        float screenY = pt_[1];

        Logger2.log(new ScreenDeltaLog(topRightX, screenY));

        // These sums only feed the log below.
        rightBottomX = topRightX + matrixW.element;

        rightBottomY = screenY + matrixH.element;

        Logger2.log(new StickerScreenRbLog(rightBottomX, rightBottomY));

        // postTranslate after setScale keeps the translation in screen pixels, unaffected by the
        // scale.
        localmtrix.postTranslate(topRightX, screenY);


        Logger2.log(Alignment4EndLog.INSTANCE);
    }

    /**
     * Centres the sticker horizontally on the background, takes its top from item.top or derives
     * it from item.bottom, and shrinks it if it would run past the background's bottom. Sizes and
     * positions stay in background pixels until the final map to the screen; a null bitmap is
     * logged and returns before the reset.
     */
    public final void setAlignment5(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        FloatRef realTopY;
        Intrinsics.checkNotNullParameter(resVal, "resVal");

        Logger2.log(Alignment5StartLog.INSTANCE);

        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) {
            Logger2.log(BitmapNullLog.INSTANCE);
            return;
        }

        Matrix localmtrix = sticker.matrix;
        localmtrix.reset();

        Logger2.log(new BitmapSizeLog(bitmap));
        Logger2.log(new ItemSizeLog(item));
        Logger2.log(new TemplateSizeLog(resVal));
        final class BgRealSizeLog extends Lambda<Object> implements Function0<Object> {
            public BgRealSizeLog() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return "bgRealSize = " + bgWidth + " x " + bgHeight;
            }
        }
        Logger2.log(new BgRealSizeLog());
        Logger2.log(new ItemTopLog(item));
        Logger2.log(new ItemBottomLog(item));

        float templateScaleW = (float) item.getWidth() / resVal.getWidth();
        // Float.MAX_VALUE when the item has no positive height, so it never wins the min below.
        float templateScaleH = item.getHeight() > 0 ? ((float) item.getHeight() / resVal.getHeight()) : Float.MAX_VALUE;

        Logger2.log(new TemplateScaleWidthLog(templateScaleW));
        Logger2.log(new TemplateScaleWidthAltLog(templateScaleH));

        // 目标宽度（不拉伸）
        float targetRealWidth = Math.min(templateScaleW, templateScaleH) * this.bgWidth;
        Logger2.log(new TargetRealWidthLog(targetRealWidth));

        // 使用 FloatRef，日志 lambda 捕获的是可变引用
        FloatRef scaleByWidth = new FloatRef();
        // targetRealWidth is the smaller template fraction times bgWidth, so a height fraction
        // below the width fraction lowers the width too. Example: template 1080 x 1920, background
        // 540 x 960 and an item 540 wide with no height give 0.5 * 540 = 270, and a 270 x 135
        // bitmap gets scale 1.
        scaleByWidth.element = targetRealWidth / bitmap.getWidth();

        FloatRef scaledHeight = new FloatRef();
        scaledHeight.element = bitmap.getHeight() * scaleByWidth.element;

        Logger2.log(new ScaleByWidthValueLog(scaleByWidth));
        Logger2.log(new ScaledHeightWidthLog(scaledHeight));

        // ====== top/bottom 优先 ======
        realTopY = new FloatRef();

        // Top takes priority; a positive item.top converts straight to background pixels.
        if (item.getTop() > 0) {
            float realTop = ((float) item.getTop() / resVal.getHeight()) * this.bgHeight;
            realTopY.element = realTop;
            Logger2.log(new TopAlignLog(realTop));
        } else if (item.getBottom() > 0) {
            // item.bottom is measured up from the template's bottom: bottom 192 gives (1 - 0.1) *
            // 960 = 864, and the top becomes 864 - 135 = 729.
            float realBottom = (1-((float) item.getBottom() / resVal.getHeight())) * this.bgHeight;
            realTopY.element = realBottom - scaledHeight.element;
            Logger2.log(new BottomAlignLog(realBottom));
            Logger2.log(new BottomAlignTopLog(realTopY.element));
        } else {
            Logger2.log(NoTopBottomLog.INSTANCE);
            // With neither set the sticker starts at the background's top.
            realTopY.element = 0f;
        }

        Logger2.log(new RealTopLog(realTopY));

        // ====== 边界检测 ======
        float bottomAfterScale = realTopY.element + scaledHeight.element;
        Logger2.log(new BottomAfterScaleLog(bottomAfterScale));

        // Only the bottom edge is checked; 729 + 135 = 864 stays inside 960 in the example.
        if (bottomAfterScale > bgHeight) {
            Logger2.log(HeightOverflowLog.INSTANCE);

            float maxHeight = bgHeight - realTopY.element;
            Logger2.log(new MaxHeightLog(maxHeight));

            // Scale chosen so the height fills exactly the space below realTopY; if realTopY is at
            // or past bgHeight, maxHeight and therefore the scale are zero or negative.
            scaleByWidth.element = maxHeight / bitmap.getHeight();
            scaledHeight.element = bitmap.getHeight() * scaleByWidth.element;

            Logger2.log(new NewScaleLog(scaleByWidth));
            Logger2.log(new ScaledHeightLog(scaledHeight));
        }

        // ====== 更新贴纸 matrix ======
        float finalWidth = bitmap.getWidth() * scaleByWidth.element;
        float finalHeight = scaledHeight.element;

        Logger2.log(new FinalWidthLog(finalWidth));
        Logger2.log(new FinalHeightLog(finalHeight));

        // The scale is in background pixels, so the background scale is multiplied in to match the
        // translation, which is mapped to the screen.
        float[] bgVals5 = new float[9];
        bgMatrix.getValues(bgVals5);
        localmtrix.setScale(bgVals5[0] * scaleByWidth.element, bgVals5[4] * scaleByWidth.element);

        Logger2.log(new MatrixAfterSetScaleLog(localmtrix));

        // 水平居中
        float centerX = this.bgWidth / 2f;
        // Left edge for horizontal centring: 540 / 2 - 270 / 2 = 135 in the example.
        float leftRealX = centerX - (finalWidth / 2f);

        Logger2.log(new CenterXLog(centerX));
        Logger2.log(new LeftRealXLog(leftRealX));

        float[] pt__ = new float[]{leftRealX, realTopY.element};

        Logger2.log(new BeforeMapPointsLog(pt__));
        // Converts the top-left from background pixels to the screen including the translation,
        // which postTranslate then applies after the per-axis scale.
        bgMatrix.mapPoints(pt__);
        Logger2.log(new AfterMapPointsLog(pt__));

        float dx = pt__[0];
        float dy = pt__[1];

        Logger2.log(new DxLog(dx));
        Logger2.log(new DyLog(dy));

        localmtrix.postTranslate(dx, dy);

        Logger2.log(new FinalMatrixLog(localmtrix));
        Logger2.log(Alignment5EndLog.INSTANCE);
    }

    /**
     * Sizes the sticker by the item's template width as alignByWidth does, then puts its left edge
     * at item.left and centres it vertically on the background's middle line. A null bitmap throws
     * from Objects.requireNonNull after the reset.
     */
    public final void alignCenterVertical(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        Intrinsics.checkNotNullParameter(resVal, "resVal");
        sticker.matrix.reset();

        float scale1 = (float) item.getWidth() / resVal.getWidth();
        float stickerWidthInBg = bgWidth * scale1;
        float[] bgValues = new float[9];
        bgMatrix.getValues(bgValues);
        float bgScaleX = bgValues[Matrix.MSCALE_X];
        Bitmap bitmap = Objects.requireNonNull(item.getBitmap());
        float stickerScale =(stickerWidthInBg * bgScaleX) / bitmap.getWidth();

        // ====== 3️⃣ 贴纸内部缩放 ======
        sticker.matrix.postScale(stickerScale, stickerScale);

        bgMatrix.getValues(new float[9]);
        // ====== 4️⃣ 计算缩放后的中心点偏移，保证贴纸中心对齐正确 ======
        float[] f = new float[2];
        f[0] = item.getBitmap().getWidth();
        f[1] = item.getBitmap().getHeight();
        // Gives the scaled width and height; half the height is the vertical offset below.
        sticker.matrix.mapPoints(f);//经过缩放变换后应得的坐标

        // 垂直：从中线y=bgHeight/2开始
        float targetLeft = (float) (item.getLeft() * bgWidth / resVal.getWidth());
        // Example: bgHeight 960 gives the midline 480, which maps to 960 at scale 2; a sticker 270
        // tall on screen then gets its top at 960 - 135 = 825.
        float[] pt = new float[]{targetLeft, bgHeight/ 2f};
        bgMatrix.mapPoints(pt);
        sticker.matrix.postTranslate(pt[0], pt[1] - (f[1]/2));
    }

    /**
     * Same width-based sizing as alignCenterVertical, but centres the sticker on the background's
     * centre in both axes and ignores item.left and item.top.
     */
    public final void alignCenter(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        Intrinsics.checkNotNullParameter(resVal, "resVal");
        sticker.matrix.reset();

        float[] bgValues; // temp
        float bgScaleX;
        Bitmap bitmap;
        float[] f;

        float scale1 = (float) item.getWidth() / resVal.getWidth();
        float stickerWidthInBg = bgWidth * scale1;
        bgValues = new float[9];
        bgMatrix.getValues(bgValues);
        bgScaleX = bgValues[Matrix.MSCALE_X];
        bitmap = Objects.requireNonNull(item.getBitmap());
        float stickerScale =(stickerWidthInBg * bgScaleX)/ bitmap.getWidth();

        // ====== 3️⃣ 贴纸内部缩放 ======
        sticker.matrix.postScale(stickerScale, stickerScale);

        bgMatrix.getValues(new float[9]);
        // ====== 4️⃣ 计算缩放后的中心点偏移，保证贴纸中心对齐正确 ======
        f = new float[2];
        f[0] = item.getBitmap().getWidth();
        f[1] = item.getBitmap().getHeight();
        sticker.matrix.mapPoints(f);//经过缩放变换后应得的坐标

        // 背景中心点，计算应放在屏幕上的坐标点
        float cx = bgWidth / 2f;
        float cy = bgHeight / 2f;

        float[] pt = new float[]{cx, cy};
        bgMatrix.mapPoints(pt);
        float targetX = pt[0];
        float targetY = pt[1];

        // Subtracting half the scaled size puts the sticker's centre on the mapped background
        // centre: centre (540, 960) and a 540 x 270 sticker give a top-left of (270, 825).
        sticker.matrix.postTranslate(targetX - (f[0] / 2), targetY - (f[1] / 2));
    }

    /**
     * Scales the sticker to the item's fraction of the template width, shrinks it so it fits
     * inside the background's screen size on both axes, and places its top-left at item.left and
     * item.top. A null bitmap returns before the reset.
     */
    public final void alignFitWithin(StickerView.StickerItem sticker, ImageItem item, ResourceValue resVal) {
        Intrinsics.checkNotNullParameter(resVal, "resVal");
        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) return;

        // reset matrix first
        sticker.matrix.reset();

        // compute desired size on the template
        float localTargetW = item.getWidth() > 0 ? (float) item.getWidth() : (float) bitmap.getWidth();
        float localTargetH = item.getHeight() > 0 ? (float) item.getHeight() : (float) bitmap.getHeight();

        float[] bgVals = new float[9];
        bgMatrix.getValues(bgVals);
        float bgScaleX = bgVals[Matrix.MSCALE_X];
        float bgScaleY = bgVals[Matrix.MSCALE_Y];

        // background size in screen pixels
        float targetScreenW = bgWidth * bgScaleX;
        float targetScreenH = bgHeight * bgScaleY;

        // compute fitting scale: always fit inside both target dimensions
        float scaleX = localTargetW / resVal.getWidth() * targetScreenW / bitmap.getWidth();
        float maxScale = scaleX;

        // shrink the scale if the bitmap would exceed the background
        float fitW = bitmap.getWidth() * maxScale;
        // The width check only takes effect when the item is wider than the template; the height
        // check then scales down uniformly: a 1200-tall bitmap at scale 2 is 2400 against 1920, so
        // the scale becomes 1.6.
        if (fitW > targetScreenW) maxScale *= (targetScreenW / fitW);
        float fitH = bitmap.getHeight() * maxScale;
        if (fitH > targetScreenH) maxScale *= (targetScreenH / fitH);

        sticker.matrix.postScale(maxScale, maxScale);

        // place using template left/top mapped to screen
        float persent_w = (float) item.getLeft() / resVal.getWidth();
        float persent_h = (float) item.getTop() / resVal.getHeight();
        // Left and top become background pixels through their own axis fractions, then mapPoints
        // adds the background's scale and translation.
        float[] pt = new float[]{bgWidth * persent_w, bgHeight * persent_h};
        bgMatrix.mapPoints(pt);
        sticker.matrix.postTranslate(pt[0], pt[1]);
    }

}
