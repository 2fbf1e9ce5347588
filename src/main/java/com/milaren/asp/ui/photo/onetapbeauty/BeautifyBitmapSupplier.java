/*
 * Produces the bitmap for one preview position on the white-background beautify screen, using the
 * activity's BeautifyHelper for the source bitmap, mask, work mat and formula. The position in the
 * shared IntRef selects one PreviewFilters entry, which is stored on the helper. In Original merge
 * mode the result is the source copy; in simple mode the background is cut out with the mask and
 * refilled with the formula's colour. Any other mode hands the copy, mask and mat to applyFilters.
 * The result is null when there is no helper or no filter at that position.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.beautify.BgConfig;
import app.beautify.BeautifyFormula;
import app.beautify.LayerMergeMode;
import app.beautify.PreviewFilters;
import app.beautify2.BeautifyHelper;
import app.beautify2.ForeachEndLogMessage;
import app.beautify2.ForeachItemLogMessage;
import app.beautify2.ForeachStartLogMessage;
import logging.Logger2;
import com.fenvirex.rjopencvlibrary.RJOpenCV;
import imageconvert.ImageConverter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.opencv.core.Mat;

public final class BeautifyBitmapSupplier extends Lambda implements Function0 {
    public final MoreBeautifyImageWhiteActivity activity;
    public final Ref.IntRef indexHolder;

    public BeautifyBitmapSupplier(MoreBeautifyImageWhiteActivity activity, Ref.IntRef indexHolder) {
        super(0);
        this.activity = activity;
        this.indexHolder = indexHolder;
    }

    // 执行白底美化处理：根据当前位置选择 preview 项并应用
    @Override
    public final Object invoke() {
        BeautifyHelper loadingController = activity.loadingController;
        // A null helper gives a null result, and nothing is read or changed.
        if (loadingController != null) {
            int index = indexHolder.element;
            Bitmap sourceBitmap2 = loadingController.sourceBitmap;
            Bitmap bitmapCache;
            if (sourceBitmap2 != null) {
                // The steps below work on a mutable ARGB_8888 copy rather than on the helper's own
                // source bitmap. A null source gives a null copy.
                bitmapCache = sourceBitmap2.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                bitmapCache = null;
            }

            Mat mask = loadingController.mask;
            Mat workMat = loadingController.mat;
            BeautifyFormula beautifyFormula = loadingController.formula;
            // An unset formula throws UninitializedPropertyAccessException naming
            // mBeautifyFormula. The throw null after it is never reached.
            if (beautifyFormula == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBeautifyFormula");
                throw null;
            }

            ArrayList<PreviewFilters> previewFilters = beautifyFormula.getPreviewFilters();
            Object object;
            if (previewFilters != null) {
                // ArrayList.get throws IndexOutOfBoundsException for a position outside the list,
                // for example position 5 when there are 3 filters.
                object = previewFilters.get(index);
            } else {
                object = null;
            }

            // This is stored before the null check, so the helper keeps the selected filter, or
            // null, after this call.
            loadingController.previewFilters = (PreviewFilters) object;
            if (loadingController.previewFilters == null) {
                // A missing filter gives a null result.
                return null;
            } else {
                ForeachStartLogMessage foreachStartLogMessage = new ForeachStartLogMessage(loadingController);
                String tagName = loadingController.tagName;
                Logger2.logLazy(tagName, (Function0) foreachStartLogMessage);
                Logger2.logLazy(tagName, (Function0) (new ForeachItemLogMessage(index, loadingController)));
                PreviewFilters previewFilters2 = loadingController.previewFilters;
                Intrinsics.checkNotNull(previewFilters2);
                // Original mode skips the filter chain; only the mask and the background colour
                // can change the image.
                if (previewFilters2.getLayerMergeMode() == LayerMergeMode.Original) {
                    Bitmap bitmapCache2;
                    if (bitmapCache != null) {
                        // A second copy feeds the mask path, so bitmapCache stays unchanged for
                        // the plain return at the end of this branch.
                        bitmapCache2 = bitmapCache.copy(Bitmap.Config.ARGB_8888, true);
                    } else {
                        bitmapCache2 = null;
                    }

                    // Simple mode with a source cuts the subject out with the helper's mask.
                    // Without simple mode, or with a null copy, bitmapCache is returned, and it
                    // may be null.
                    if (loadingController.simpleMode && bitmapCache2 != null) {
                        Mat formula = ImageConverter.bitmapToMat(2, bitmapCache2);
                        Mat subject2 = new Mat();
                        RJOpenCV.removeBgFromMask(formula, mask, subject2);
                        BeautifyFormula beautifyFormula2 = loadingController.formula;
                        if (beautifyFormula2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBeautifyFormula");
                            throw null;
                        }

                        BgConfig bgConfig = beautifyFormula2.getBgConfig();
                        if (bgConfig != null) {
                            String bgColorStr = bgConfig.getBgColorStr();
                            if (bgColorStr != null) {
                                // A colour stored without a leading # gets one, so "FF8000" and
                                // "#FF8000" both parse. Color.parseColor throws
                                // IllegalArgumentException on text it cannot read.
                                String colorStr = !StringsKt.startsWith(bgColorStr, "#", false) ? '#' + bgColorStr : bgColorStr;
                                int color = Color.parseColor(colorStr);
                                // The ARGB int is split into bytes and passed as blue, green, red.
                                // For #FF8000 the int is 0xFFFF8000, which gives blue 0, green 128
                                // and red 255. subject2 is both the input and the output.
                                RJOpenCV.mergeBackground(
                                        subject2,
                                        subject2,
                                        color & 255,
                                        (color & '\uff00') >> 8,
                                        (color & 16711680) >> 16,
                                        new Mat()
                                );
                            }
                        }

                        // When bgConfig or its colour is null, the cut-out subject is returned
                        // without a filled background.
                        return ImageConverter.matToBitmap(subject2);
                    } else {
                        return bitmapCache;
                    }
                } else {
                    BeautifyFormula beautifyFormula3;
                    // In simple mode the background config is told not to use the original image
                    // before the filters run.
                    if (loadingController.simpleMode) {
                        beautifyFormula3 = loadingController.formula;
                        if (beautifyFormula3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBeautifyFormula");
                            throw null;
                        } else {
                            BgConfig bgConfig = beautifyFormula3.getBgConfig();
                            if (bgConfig != null) {
                                bgConfig.setUseOrigImage(false);
                            }
                        }
                    }

                    Logger2.logLazy(tagName + "_launch foreach", new ForeachEndLogMessage(loadingController));
                    // The mutable copy (null if the helper had no source), the mask and the work
                    // mat go to applyFilters, and its result is returned as it is.
                    return loadingController.applyFilters(bitmapCache, mask, workMat);
                }
            }
        } else {
            return null;
        }
    }
}
