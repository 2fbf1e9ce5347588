/*
 * Scales its drawable uniformly through an image matrix so that it covers the whole view, centered
 * on both axes. applyCenterCrop computes the matrix from the current view size and the drawable's
 * intrinsic size. setFrame reruns it each time the view's bounds are set, and the three image
 * setters post it to run after the new image is in place.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.NotImplementedError;

/**
 * TopCropImageView：按中心裁剪方式等比缩放填充视图的 ImageView 派生类。
 * 在尺寸变更、图片变更时统一执行 applyCenterCrop，使图片覆盖控件并居中对齐。
 */
    public final class TopCropImageView extends AppCompatImageView implements Parcelable{
        public TopCropImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
        public static final Companion CREATOR = new Companion();

        /**
         * 执行中心裁剪：
         * 1. 计算缩放比例使图片宽高至少覆盖控件；
         * 2. 使用 Matrix 进行等比缩放；
         * 3. 水平与垂直方向均居中偏移；
         * 4. 设置 ScaleType.MATRIX 与新矩阵，触发重绘。
         */
        public final void applyCenterCrop() {
            Drawable d = getDrawable();
            if (d == null) return;

            float vw = getWidth();
            float vh = getHeight();
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // Before layout the view size is 0, and drawables without an intrinsic size report -1;
            // either way the current matrix is kept and a later setFrame retries.
            if (vw <= 0f || vh <= 0f || dw <= 0f || dh <= 0f) return;

            // The larger ratio makes both scaled sides at least the view size. A 1080x1920 view
            // and a 1000x1000 image give scale max(1.08, 1.92) = 1.92 and a 1920x1920 image. The
            // offsets are tx = (1080 - 1920) / 2 = -420 and ty = 0, so both sides are trimmed
            // equally.
            float scale = Math.max(vw / dw, vh / dh);
            Matrix m = new Matrix();
            m.setScale(scale, scale);

            float tx = (vw - dw * scale) / 2f;
            float ty = (vh - dh * scale) / 2f;
            m.postTranslate(tx, ty);

            // The image matrix only takes effect while the scale type is MATRIX.
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(m);
        }

        /**
         * 尺寸边界变化时再次执行裁剪，确保在视图重定位后矩阵仍有效。
         */
        @Override
        public final boolean setFrame(int l, int t, int r, int b) {
            // super runs first so that getWidth and getHeight already reflect the new bounds when
            // the crop is computed.
            boolean changed = super.setFrame(l, t, r, b);
            applyCenterCrop();
            return changed;
        }

        /**
         * 设置 Drawable 后重新应用中心裁剪。
         */
        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);

            // Posting defers the crop until after this call returns; if the view still has no size
            // then, the early return applies and the next setFrame does the work.
            post(new Runnable() {
                @Override
                public final void run() {
                    applyCenterCrop();
                }
            });
        }

        /**
         * 设置 Bitmap 后重新应用中心裁剪。
         */
        @Override
        public void setImageBitmap(Bitmap bm) {
            super.setImageBitmap(bm);

            post(new Runnable() {
                @Override
                public final void run() {
                    applyCenterCrop();
                }
            });
        }

        /**
         * 设置 Uri 后重新应用中心裁剪。
         */
        @Override
        public void setImageURI(Uri uri) {
            super.setImageURI(uri);

            post(new Runnable() {
                @Override
                public final void run() {
                    applyCenterCrop();
                }
            });
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
        }

        public static final class Companion implements Creator {

            @Override
            public final Object createFromParcel(Parcel parcel) {
                throw new NotImplementedError("An operation is not implemented: context");
            }

            @Override
            public final Object[] newArray(int size) {
                return new TopCropImageView[size];
            }
        }
    }
