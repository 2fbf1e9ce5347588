/*
 * A View that draws the background layer beneath an image of mImageWidth x mImageHeight, chosen by
 * bgType: 0 a tiled checkerboard, 1 a solid color, 2 a vertical gradient, 3 a copy of bgBitmap.
 * The setters recycle any rendered bitmaps and switch bgType. onDraw and getRealityBitmap render
 * the current type on demand through createBgBitmap and cache the result in the matching field.
 * onDraw paints it through mBgTransparentMatrix, which initMatrix fits to the view. saveBgCache
 * snapshots the inputs into a BgCache, and applyBgCache restores them. Both sizes must be positive
 * before anything is drawn or exported.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import com.milaren.asp.R;
import hashing.HashCombiner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class ZoomImageBgView extends View {
   /**
    * These four hold rendered backgrounds, one per bgType. onDraw or getRealityBitmap fills them
    * on demand, and clearBgCache recycles them.
    */
   public Bitmap mBgTransparentBitmap;//生成背景透明图片
   public Bitmap mSolidColorBitmap;//生成背景颜色图片
   public Bitmap mGradientBitmap;//生成要背景渐变图片
   public Bitmap mBgImageBitmap;//生成要背景图图片

    /**
     * Decoded once in the constructor as the checkerboard tile source; clearBgCache does not
     * recycle it.
     */
    public final Bitmap mAlphaBitmap; //显示出透明背景色
    /**
     * -1 marks an unset size; while either size is 0 or less, onDraw draws nothing and
     * getRealityBitmap throws.
     */
    public int mImageWidth = -1;
    public int mImageHeight = -1;

    /**
     * Maps image coordinates to view coordinates for every draw; initMatrix fits it, and the
     * setter replaces it with the caller's instance.
     */
    public Matrix mBgTransparentMatrix = new Matrix();

    /**
     * These are read only for bgType 2, where Color.parseColor must accept both, for example
     * "#FF0000"; otherwise rendering throws IllegalArgumentException.
     */
    public String _startColor = "";
    public String _endColor = "";

    // 0  透明   1  颜色  2 渐变 3  图片
    public int bgType;
    /**
     * The color for bgType 1; if it is null while the type is 1, createBgBitmap falls back to
     * opaque white.
     */
    public Integer _bgColorInt;
    /**
     * The source for bgType 3; it is copied before drawing, so clearBgCache never recycles this
     * bitmap itself.
     */
    public Bitmap bgBitmap;//背景图片

    /**
     * The null check below throws at once if the tile resource cannot be decoded.
     */
    public ZoomImageBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image_templates);
        Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(...)");
        this.mAlphaBitmap = decodeResource;
    }

    private final void setMBgImageBitmap(Bitmap bitmap) {
        this.mBgImageBitmap = bitmap;
    }

    private final void setMBgTransparentBitmap(Bitmap bitmap) {
        this.mBgTransparentBitmap = bitmap;
    }

    private final void setMGradientBitmap(Bitmap bitmap) {
        this.mGradientBitmap = bitmap;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    /**
     * Null until saveBgCache runs; it holds one snapshot, and each save replaces it.
     */
    public BgCache bgCache;

    /**
     * An immutable snapshot of the inputs that decide the background, not of the rendered bitmaps.
     * equals compares all seven fields, bgBitmap by its own equals, and hashCode covers the same
     * fields.
     */
    public static final class BgCache {
        public final int imageWidth;
        public final int imageHeight;
        public final int bgType;

        public final Integer bgColorInt;

        public final Bitmap bgBitmap;

        public final String startColor;
        public final String endColor;

        @Override
        public final int hashCode() {
            // Each field is folded in with a factor of 31, with nulls counting as 0.
            int widthHash = Integer.hashCode(this.imageWidth) * 31;
            int heightHash = HashCombiner.combine(this.imageHeight, widthHash, 31);
            int typeHash = HashCombiner.combine(this.bgType, heightHash, 31);
            int colorHash = (typeHash + (bgColorInt == null ? 0 : bgColorInt.hashCode())) * 31;
            int bitmapHash = (colorHash + (bgBitmap == null ? 0 : bgBitmap.hashCode())) * 31;
            int startHash = (bitmapHash + (startColor == null ? 0 : startColor.hashCode())) * 31;
            return startHash + (endColor == null ? 0 : endColor.hashCode());
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BgCache)) {
                return false;
            }
            BgCache bgCache = (BgCache) o;
            if (this.imageWidth != bgCache.imageWidth) {
                return false;
            }
            if (this.imageHeight != bgCache.imageHeight) {
                return false;
            }
            if (this.bgType != bgCache.bgType) {
                return false;
            }
            if (!Intrinsics.areEqual(bgColorInt, bgCache.bgColorInt)) {
                return false;
            }
            if (!Intrinsics.areEqual(bgBitmap, bgCache.bgBitmap)) {
                return false;
            }
            if (!Intrinsics.areEqual(startColor, bgCache.startColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(endColor, bgCache.endColor)) {
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            return new StringBuilder("BgCache(imageWidth=").append(this.imageWidth).append(", imageHeight=").append(this.imageHeight)
                    .append(", bgType=").append(this.bgType).append(", bgColorInt=").append(this.bgColorInt).append(", bgBitmap=").append(this.bgBitmap)
                    .append(", startColor=").append(this.startColor).append(", endColor=").append(this.endColor).append(')').toString();
        }

        public BgCache(int imageWidth, int imageHeight, int bgType, Integer bgColorInt, Bitmap bgBitmap, String startColor, String endColor) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.bgType = bgType;
            this.bgColorInt = bgColorInt;
            this.bgBitmap = bgBitmap;
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }

    //Canvas 绘制背景
    public final Bitmap createBgBitmap(int bgType) {
        // Renders a fresh background for the given type at mImageWidth x mImageHeight; both sizes
        // must already be positive.
        int width = this.mImageWidth;
        int height = this.mImageHeight;
        if (bgType == 0) {
            Bitmap bitmap = this.mAlphaBitmap;
            Intrinsics.checkNotNullParameter(bitmap, "mAlphaBitmap");
            // Example: a 1000 x 1500 image gives 100 px tiles, 15 rows and 150 draws. A width
            // under 10 gives a tile size of 0, which createScaledBitmap rejects.
            int tileSize = width / 10;
            Bitmap tile = Bitmap.createScaledBitmap(bitmap, tileSize, tileSize, false);
            Intrinsics.checkNotNullExpressionValue(tile, "createScaledBitmap(...)");
            int tileWidth = tile.getWidth();
            int tileHeight = tile.getHeight();
            // Rounds up so a partial last row is still drawn and cut off at the bitmap's edge; a
            // height of 1050 with 100 px tiles gives 11 rows.
            int rows = (height + tileHeight - 1) / tileHeight;
            Bitmap tiledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(tiledBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(tiledBitmap);
            Rect rect = new Rect();
            for (int row = 0; row < rows; row++) {
                // There are always 10 columns of width / 10 pixels, so the integer division can
                // leave a strip at the right unpainted; a width of 1005 leaves 5 px.
                for (int column = 0; column < 10; column++) {
                    int left = column * tileWidth;
                    int top = row * tileHeight;
                    rect.set(left, top, left + tileWidth, top + tileHeight);
                    canvas.drawBitmap(tile, null, rect, null);
                }
            }
            return tiledBitmap;
        } else if (bgType == 1) {
            Bitmap solidBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Integer color = this._bgColorInt;
            // A null color gives opaque white, not transparency.
            solidBitmap.eraseColor(color != null ? color.intValue() : 0xffffffff);
            return solidBitmap;
        } else if (bgType != 2) {
            Bitmap copy = null;
            if (bgType == 3) {
                Bitmap bitmap = this.bgBitmap;
                if (bitmap != null) {
                    // A mutable copy at bgBitmap's own size, so when clearBgCache recycles the
                    // cached copy, bgBitmap itself stays usable.
                    copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
            }
            return copy;
        } else {
            Bitmap gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas gradientCanvas = new Canvas(gradientBitmap);
            // The gradient runs vertically from the start color at the top to the end color at the
            // bottom.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, Color.parseColor(this._startColor), Color.parseColor(this._endColor), Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(linearGradient);
            gradientCanvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);
            return gradientBitmap;
        }
    }

    /**
     * Restores every input saved by saveBgCache and drops the rendered bitmaps without recycling
     * them, so the next draw renders them again from the restored inputs. Does nothing while no
     * snapshot exists.
     */
    public final void applyBgCache() {
        BgCache cache = this.bgCache;
        if (cache != null) {
            this.mImageWidth = cache.imageWidth;
            this.mImageHeight = cache.imageHeight;
            this.bgType = cache.bgType;
            this._bgColorInt = cache.bgColorInt;
            setBgBitmap(cache.bgBitmap);
            this._startColor = cache.startColor;
            this._endColor = cache.endColor;
            this.mBgTransparentBitmap = null;
            this.mGradientBitmap = null;
            this.mBgImageBitmap = null;
            this.mSolidColorBitmap = null;
            invalidate();
        }
    }

    /**
     * Recycles each rendered background and sets bgType to 0, but keeps the colors, bgBitmap, the
     * size and the snapshot. Any bitmap that getRealityBitmap returned for types 1 to 3 is one of
     * these, so it is unusable after this call; copy it first if it must outlive a change.
     */
    public final void clearBgCache() {
        Bitmap transparent = this.mBgTransparentBitmap;
        if (transparent != null) {
            transparent.recycle();
        }
        setMBgTransparentBitmap(null);
        Bitmap gradient = this.mGradientBitmap;
        if (gradient != null) {
            gradient.recycle();
        }
        setMGradientBitmap(null);
        Bitmap bgImage = this.mBgImageBitmap;
        if (bgImage != null) {
            bgImage.recycle();
        }
        setMBgImageBitmap(null);
        Bitmap solidColor = this.mSolidColorBitmap;
        if (solidColor != null) {
            solidColor.recycle();
        }
        this.mSolidColorBitmap = null;
        // Because the type is reset here, the setters set their new type after calling this, and
        // setImageSize saves and restores the type around the call.
        this.bgType = 0;
        invalidate();

    }

    /**
     * Keeps the same bgBitmap reference, so recycling that bitmap elsewhere also affects the
     * snapshot.
     */
    public final void saveBgCache() {
        this.bgCache = new BgCache(this.mImageWidth, this.mImageHeight, this.bgType, this._bgColorInt, this.bgBitmap, this._startColor, this._endColor);
    }

    //重置背景图片
    public final void resetBg() {
        // Colors and bgBitmap stay in place, so applyBgCache or setBgType can bring them back.
        this.bgType = 0;
        clearBgCache();
        invalidate();
    }

    //设置渐变色背景
    public final void setGradientBg(String startColor, String endColor) {
        // Clears first because clearBgCache resets bgType, and the new type is set afterwards. The
        // strings are not parsed until drawn, so a bad color throws later, in onDraw or
        // getRealityBitmap.
        Intrinsics.checkNotNullParameter(startColor, "startColor");
        Intrinsics.checkNotNullParameter(endColor, "endColor");
        clearBgCache();
        this._startColor = startColor;
        this._endColor = endColor;
        this.bgType = 2;
        invalidate();
    }

    /*************                     设置背景                   *********************/

    /*设置图片背景*/
    public final void setBg(Bitmap bitmap) {
        // Keeps a reference to the caller's bitmap; the rendered copy is made on the next draw or
        // export.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        clearBgCache();
        setBgBitmap(bitmap);
        this.bgType = 3;
        invalidate();
    }

    /**
     * A null color selects the transparent checkerboard (type 0) instead of a solid fill.
     */
    public final void setBgdColor(Integer color) {
        clearBgCache();
        this._bgColorInt = color;
        this.bgType = 1;
        if (color == null) {
            this.bgType = 0;
        }
        invalidate();

    }

    public final int getMImageWidth() {
        return this.mImageWidth;
    }

    public final void setMImageWidth(final int width) {
        this.mImageWidth = width;
    }

    public final int getMImageHeight() {
        return this.mImageHeight;
    }

    public final void setMImageHeight(final int height) {
        this.mImageHeight = height;
    }

    public final int getBgType() {
        return this.bgType;
    }

    /**
     * Does not clear rendered bitmaps, so a bitmap already cached for the new type is reused as it
     * is.
     */
    public final void setBgType(final int type) {
        this.bgType = type;
    }

    public final Integer get_bgColorInt() {
        return this._bgColorInt;
    }

    public final void set_bgColorInt(Integer color) {
        this._bgColorInt = color;
    }

    public final Bitmap getBgBitmap() {
        return this.bgBitmap;
    }

    /**
     * Logs every call and leaves mBgImageBitmap alone, so a copy rendered from the previous bitmap
     * stays in use until clearBgCache runs.
     */
    public final void setBgBitmap(Bitmap bitmap) {
        this.bgBitmap = bitmap;
        Logger2.log("bgBitmap");
    }

    public final String get_startColor() {
        return this._startColor;
    }

    public final void set_startColor(String color) {
        this._startColor = color;
    }

    public final String get_endColor() {
        return this._endColor;
    }

    public final void set_endColor(String color) {
        this._endColor = color;
    }

    /**
     * Null sizes become -1, the unset marker. The type is saved across clearBgCache, which would
     * otherwise reset it to 0. The matrix is not refitted here; initMatrix does that.
     */
    public final void setImageSize(Integer width, Integer height) {
        Logger2.logLazy(new SetNewSizeLogger(width, height, this));
        //设置新图宽高
        this.mImageWidth = width != null ? width.intValue() : -1;
        this.mImageHeight = height != null ? height.intValue() : -1;
        int type = this.bgType;
        clearBgCache();
        this.bgType = type;
    }

    /**
     * Returns the background at image size for export. Types 1 to 3 return the cached rendered
     * bitmap itself, which onDraw shares and clearBgCache recycles. Type 0 and unknown types get a
     * new, fully transparent bitmap instead of the checkerboard. Throws IllegalStateException
     * while either size is unset.
     */
    public final Bitmap getRealityBitmap() {
        int width = this.mImageWidth;
        if (width > 0) {
            int height = this.mImageHeight;
            if (height > 0) {
                int type = this.bgType;
                Bitmap rightBitmap = null;
                if (type != 1) {
                    if (type == 2) {
                        //图片 -> 新图 新图size和原图等同
                        Bitmap gradient = this.mGradientBitmap;
                        if (gradient == null) {
                            gradient = createBgBitmap(2);
                            setMGradientBitmap(gradient);
                        }
                        rightBitmap = gradient;
                    } else if (type != 3) {
                        // The checkerboard is for display only; exporting type 0 gives plain
                        // transparency.
                        rightBitmap = Bitmap.createBitmap(this.mImageWidth, this.mImageHeight, Bitmap.Config.ARGB_8888);
                    } else {
                        // Type 3 gives a copy at bgBitmap's own size, which matches the image only
                        // when bgBitmap does.
                        Bitmap bgImage = this.mBgImageBitmap;
                        if (bgImage == null) {
                            bgImage = createBgBitmap(3);
                            setMBgImageBitmap(bgImage);
                        }
                        rightBitmap = bgImage;
                    }
                } else {
                    //图片 -> 新图 新图size和原图等同
                    Bitmap solidColor;
                    solidColor = this.mSolidColorBitmap;
                    if (solidColor == null) {
                        solidColor = createBgBitmap(1);
                        this.mSolidColorBitmap = solidColor;
                    }
                    rightBitmap = solidColor;
                }
                if (rightBitmap != null) {
                    return rightBitmap;
                }
                // Reached only for type 3 without a bgBitmap, which gets a transparent bitmap
                // instead of null.
                Bitmap createBitmap = Bitmap.createBitmap(this.mImageWidth, this.mImageHeight, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                return createBitmap;
            }
        }

        throw new IllegalStateException("未设置图片大小 mImageWidth: " + this.mImageWidth + "  mImageHeight: " + this.mImageHeight);
    }

    /**
     * Builds a new bitmap on each call and does not cache it; createBitmap throws
     * IllegalArgumentException while either size is 0 or less.
     */
    public final Bitmap getTransparentBitmap() {
        Bitmap createBitmap = Bitmap.createBitmap(this.mImageWidth, this.mImageHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        return createBitmap;
    }

    /**
     * Fits mBgTransparentMatrix to the view: the mImageWidth x mImageHeight image scaled to fit and
     * centred, as ZoomImageView.initMatrix does. Before layout it runs once more after layout.
     */
    public final void initMatrix() {
        // If the view is still unsized when the posted retry runs, the retry stops without posting
        // again.
        if (getWidth() <= 0 || getHeight() <= 0) {
            post(() -> {
                if (getWidth() > 0 && getHeight() > 0) initMatrix();
            });
            return;
        }
        this.mBgTransparentMatrix.reset();
        // With no image size, the matrix stays the identity.
        if (this.mImageWidth > 0 && this.mImageHeight > 0) {
            // Example: a 1000 x 800 view and a 2000 x 1000 image give a scale of min(0.5, 0.8) =
            // 0.5, so the 1000 x 500 result is moved down by (800 - 500) / 2 = 150.
            float scale = Math.min(getWidth() / (float) this.mImageWidth, getHeight() / (float) this.mImageHeight);
            this.mBgTransparentMatrix.postScale(scale, scale);
            this.mBgTransparentMatrix.postTranslate((getWidth() - this.mImageWidth * scale) / 2f, (getHeight() - this.mImageHeight * scale) / 2f);
        }
        invalidate();
    }

    public final Matrix getMBgTransparentMatrix() {
        return this.mBgTransparentMatrix;
    }

    public final void setMBgTransparentMatrix(final Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        this.mBgTransparentMatrix = matrix;
    }

    /**
     * Draws only the background for the current type; its bitmap is rendered once on demand,
     * cached and drawn through mBgTransparentMatrix. Unknown types, and type 3 without a bgBitmap,
     * draw nothing.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Skips drawing while the size is unset; the log message is built only if the logger uses
        // it.
        if (this.mImageWidth <= 0 || this.mImageHeight <= 0) {

            Logger2.logLazy(new DrawSizeLog());
            return;
        }
        int type = this.bgType;
        Paint paint;
        Bitmap bitmap;
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    paint = new Paint();
                    if (this.mGradientBitmap == null) {
                        Bitmap createBgBitmap = createBgBitmap(2);
                        this.setMGradientBitmap(createBgBitmap);
                    }
                    if ((bitmap = this.mGradientBitmap) == null) {
                        return;
                    }

                    canvas.drawBitmap(bitmap, this.mBgTransparentMatrix, paint);
                } else if (type != 3) {
                    return;
                } else {
                    paint = new Paint();
                    if (this.mBgImageBitmap == null) {
                        Bitmap createBgBitmap = createBgBitmap(3);
                        this.setMBgImageBitmap(createBgBitmap);
                    }
                    if ((bitmap = this.mBgImageBitmap) == null) {
                        return;
                    }

                    canvas.drawBitmap(bitmap, this.mBgTransparentMatrix, paint);
                }
            } else {
                paint = new Paint();
                if (this.mSolidColorBitmap == null) {
                    Bitmap createBgBitmap;
                    createBgBitmap = this.createBgBitmap(1);
                    this.mSolidColorBitmap = createBgBitmap;

                }

                if ((bitmap = this.mSolidColorBitmap) == null) {
                    return;
                }

                canvas.drawBitmap(bitmap, this.mBgTransparentMatrix, paint);
            }
        } else {
            paint = new Paint();
            if (this.mBgTransparentBitmap == null) {
                Bitmap createBgBitmap = createBgBitmap(0);
                this.setMBgTransparentBitmap(createBgBitmap);
            }
            if ((bitmap = this.mBgTransparentBitmap) == null) {
                return;
            }

            canvas.drawBitmap(bitmap, this.mBgTransparentMatrix, paint);
        }


    }

    /**
     * A lazy log message that reads the current image size when invoked.
     */
    private class DrawSizeLog extends Lambda<Object> implements Function0<Object> {
        DrawSizeLog() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return "未设置图片大小 mImageWidth: " + getMImageWidth() + "  mImageHeight: " + getMImageHeight() + " ";
        }

    }
}
