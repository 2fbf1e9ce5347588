/*
 * Renders one-key beautify results. For each prior effect of a BeautifyFormula it applies lens
 * filters to a source photo, masks the result and merges it by the step's layer merge type.
 * Callers must set sourceBitmap, bodyBitmap, destBitmap and beautifyFormula, and may set
 * filterParams, before calling renderStep or renderStepAt. Preview renders are scaled and appended
 * to results, and the listener hears once their count matches the formula's prior effects.
 * Full-size renders only return their result. release recycles the three inputs and frees the
 * renderer.
 */
package app.beautify2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.response.PhotoLensDto;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

import app.beautify.BeautifyFormula;
import app.beautify.BgConfig;
import app.beautify.FilterStepParams;
import app.featureusage.BeautifyUtil;
import bitmaputil.BitmapScaler;
import imageconvert.ImageConverter;
import json.JsonUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger2;

public final class OneKeyBeautifyFilterManager {
    /**
     * Caller-supplied inputs. destBitmap is the mask in renderStep, bodyBitmap feeds HD fusion,
     * and release recycles all three.
     */
    public Bitmap bodyBitmap;
    public BeautifyFormula beautifyFormula;
    public Bitmap destBitmap;
    /**
     * Optional lens settings applied as the first filter pass in renderStep. Null skips that pass.
     */
    public PhotoLensDto filterParams;
    /**
     * For merge types 0 and 1, true selects a white-background composite instead of blendLayers.
     */
    public boolean isSimpleMode;
    public Bitmap sourceBitmap;
    public final String sessionTag;
    public final String tagName = "OneKeyBeautifyFilterManage";
    /**
     * Shared by both filter passes. It is released after each pass and again in release.
     */
    public final PhotoFilterProcessor effectRenderer = new PhotoFilterProcessor();
    /**
     * Preview results in call order. This class never clears the list, so a reused manager keeps
     * appending to it.
     */
    public final ArrayList<OneKeyBeautifyFilterResult> results = new ArrayList<>();
    public FilterResultListener resultListener;

    /**
     * onResultsChanged receives the whole results list once its size equals the formula's
     * prior-effect count.
     */
    public interface FilterResultListener {
        void onError(String message);

        void onResultsChanged(ArrayList<OneKeyBeautifyFilterResult> list);
    }

    /**
     * One render: the possibly scaled source, the masked body layer and a copy of the merged
     * image.
     */
    public static final class OneKeyBeautifyFilterResult {
        public final Bitmap bitmap;
        public final Bitmap bodyBitmap;
        public final Bitmap destBitmap;

        public OneKeyBeautifyFilterResult(Bitmap bitmap, Bitmap bodyBitmap, Bitmap destBitmap) {
            this.bitmap = bitmap;
            this.bodyBitmap = bodyBitmap;
            this.destBitmap = destBitmap;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof OneKeyBeautifyFilterResult) && Intrinsics.areEqual(this.bitmap, ((OneKeyBeautifyFilterResult) obj).bitmap) && Intrinsics.areEqual(this.bodyBitmap, ((OneKeyBeautifyFilterResult) obj).bodyBitmap) && Intrinsics.areEqual(this.destBitmap, ((OneKeyBeautifyFilterResult) obj).destBitmap)) {
                return true;
            }
            return false;
        }

        /**
         * Combines the hashes as (31 * bitmap + body) * 31 + dest. For example, hashes 1, 2 and 3
         * give (31 + 2) * 31 + 3 = 1026.
         */
        public int hashCode() {
            return this.destBitmap.hashCode() + ((this.bodyBitmap.hashCode() + (this.bitmap.hashCode() * 31)) * 31);
        }

        public String toString() {
            return "OneKeyBeautifyFilterResult(bitmap=" + this.bitmap + ", bodyBitmap=" + this.bodyBitmap + ", destBitmap=" + this.destBitmap + ")";
        }
    }

    public OneKeyBeautifyFilterManager() {
        this.sessionTag = BeautifyUtil.getBeautifyDir();
    }

    /**
     * Composites filtered over base. With useOrigImage set, equal sizes draw filtered straight
     * onto a copy of base, and other sizes go through RJOpenCV.lassoFinal with the mask. Without
     * it, the mask is applied with removeBgFromMask and a solid colour from bgColorStr can be
     * merged behind.
     */
    public final Bitmap blendLayers(Bitmap filtered, Bitmap base, Bitmap mask) {
        Bitmap blended;
        Mat resultMat = new Mat();
        Mat filteredMat = ImageConverter.bitmapToMat(2, filtered);
        // With no BgConfig this returns null, and renderStep's non-null check on extractedBody
        // then throws.
        if (getBeautifyFormula().getBgConfig() == null) {
            return null;
        }
        BgConfig bgConfig = getBeautifyFormula().getBgConfig();
        if (bgConfig != null && bgConfig.getUseOrigImage()) {
            // Matching sizes allow a plain overlay at the origin that ignores the mask. The
            // mutable ARGB_8888 copy leaves base itself unchanged.
            if (filtered.getWidth() == base.getWidth() && filtered.getHeight() == base.getHeight()) {
                blended = base.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(blended).drawBitmap(filtered, 0.0f, 0.0f, null);
            } else {
                Mat baseMat = ImageConverter.bitmapToMat(2, base);
                Mat maskMat = ImageConverter.bitmapToMat(2, mask);
                RJOpenCV.lassoFinal(baseMat, filteredMat, maskMat, resultMat, 0, 100);
                blended = ImageConverter.matToBitmap(resultMat);
                baseMat.release();
                maskMat.release();
            }
        } else {
            Mat maskMat = ImageConverter.bitmapToMat(2, mask);
            RJOpenCV.removeBgFromMask(filteredMat, maskMat, resultMat);
            maskMat.release();
            BgConfig bgConfig2 = getBeautifyFormula().getBgConfig();
            if (bgConfig2 != null) {
                String bgColorStr = bgConfig2.getBgColorStr();
                if (bgColorStr != null) {
                    // Accepts colours with or without '#', so "FF8800" becomes "#FF8800".
                    // Color.parseColor throws on a string it cannot parse.
                    if (!StringsKt.startsWith(bgColorStr, "#", false)) {
                        bgColorStr = "#" + bgColorStr;
                    }
                    int iParseColor = Color.parseColor(bgColorStr);
                    // channels are passed as blue, green, red
                    Mat scratchMat = new Mat();
                    // For #FF8800 the int is 0xFFFF8800, which gives 0, 136 and 255. resultMat is
                    // both the input and the output here.
                    RJOpenCV.mergeBackground(resultMat, resultMat, iParseColor & 255, (iParseColor & 65280) >> 8, (iParseColor & 16711680) >> 16, scratchMat);
                    scratchMat.release();
                }
            }
            blended = ImageConverter.matToBitmap(resultMat);
        }
        // The Mats are released only after matToBitmap has built the returned bitmap.
        resultMat.release();
        filteredMat.release();
        return blended;
    }

    // When fullSize is set the step is rendered at full size and the collected results are left untouched.
    public final OneKeyBeautifyFilterResult renderStep(final FilterStepParams filterStepParams, final boolean fullSize) {
        // Steps: optional HD fusion, then the filterParams pass, then the brightness and sharpen
        // pass, then the mask to get bodyLayer, then the merge chosen by layer merge type.
        Bitmap extractedBody = null;
        ArrayList<OneKeyBeautifyFilterResult> arrayList = this.results;
        Bitmap source = this.sourceBitmap;
        Bitmap body = this.bodyBitmap;
        Bitmap mask = this.destBitmap;
        if (!fullSize) {
            Intrinsics.checkNotNull(source);
            // Only source's size is tested; 4000x3000 is scaled and 1080x1080 is not. Body and
            // mask use the same 1080 limit, so they stay matched to source when they start at its
            // size. Full-size renders keep the originals.
            if (source.getWidth() > 1080 || source.getHeight() > 1080) {
                Intrinsics.checkNotNull(source);
                source = BitmapScaler.scaleDown(source, Math.min(1080, 1080));
                Intrinsics.checkNotNull(body);
                body = BitmapScaler.scaleDown(body, Math.min(1080, 1080));
                Intrinsics.checkNotNull(mask);
                mask = BitmapScaler.scaleDown(mask, Math.min(1080, 1080));
            }
        }
        Bitmap filteredBitmap;
        // A degree above zero fuses source and body with RJOpenCV.fuseTwoImages. Otherwise a
        // mutable copy of source is used, so later passes never receive the input bitmap itself.
        if (filterStepParams.getHdDegree() > 0) {
            Mat fusedMat = new Mat();
            Mat sourceMat = ImageConverter.bitmapToMat(2, source);
            Mat bodyMat = ImageConverter.bitmapToMat(2, body);
            RJOpenCV.fuseTwoImages(sourceMat, bodyMat, fusedMat, filterStepParams.getHdDegree());
            filteredBitmap = ImageConverter.matToBitmap(fusedMat);
            sourceMat.release();
            bodyMat.release();
            fusedMat.release();
        } else if (source != null) {
            filteredBitmap = source.copy(source.getConfig(), true);
        } else {
            filteredBitmap = null;
        }
        if (this.filterParams != null) {
            Intrinsics.checkNotNull(filteredBitmap);
            PhotoLensDto photoLensDto = this.filterParams;
            Intrinsics.checkNotNull(photoLensDto);
            filteredBitmap = this.effectRenderer.filterBitmap(filteredBitmap, photoLensDto);
        }
        this.effectRenderer.release();
        Intrinsics.checkNotNull(filteredBitmap);
        // The extra lens pass is skipped only when both values are empty
        boolean skipLens = false;
        // For example, brightness "" with sharpen null skips the pass, while brightness null with
        // sharpen "5" runs it with only sharpening set.
        String brightness = filterStepParams.getBrightness();
        if (brightness == null || brightness.length() == 0) {
            String sharpen = filterStepParams.getSharpen();
            skipLens = sharpen == null || sharpen.length() == 0;
        }
        if (!skipLens) {
            final PhotoLensDto photoLensDto2 = new PhotoLensDto();
            photoLensDto2.setBrightness(filterStepParams.getBrightness());
            photoLensDto2.setSharpening(filterStepParams.getSharpen());
            filteredBitmap = this.effectRenderer.filterBitmap(filteredBitmap, photoLensDto2);
            this.effectRenderer.release();
        }
        Mat filteredMat = ImageConverter.bitmapToMat(2, filteredBitmap);
        Mat maskMat = ImageConverter.bitmapToMat(2, mask);
        // The clone gives removeBgFromMask an output of the same size and type. bodyLayer is the
        // filtered image after the mask.
        Mat blendedMat = filteredMat.clone();
        RJOpenCV.removeBgFromMask(filteredMat, maskMat, blendedMat);
        Bitmap bodyLayer = ImageConverter.matToBitmap(blendedMat);
        filteredMat.release();
        maskMat.release();
        blendedMat.release();
        Logger2.log(filterStepParams.getLayerMergeType() + "           " + this.isSimpleMode, this.tagName);
        // Type 0: non-simple mode composites the filtered image over an ARGB copy of source, and
        // simple mode draws bodyLayer on opaque white (-1 is 0xFFFFFFFF).
        if (filterStepParams.getLayerMergeType() == 0) {
            if (!this.isSimpleMode) {
                Intrinsics.checkNotNull(source);
                Bitmap bitmapCopy = source.copy(Bitmap.Config.ARGB_8888, true);
                BgConfig bgConfig = getBeautifyFormula().getBgConfig();
                // This sets useOrigImage on the formula's shared BgConfig, so it stays true for
                // later blendLayers calls as well.
                if (bgConfig != null) {
                    bgConfig.setUseOrigImage(true);
                }
                Intrinsics.checkNotNull(bitmapCopy);
                extractedBody = blendLayers(filteredBitmap, bitmapCopy, mask);
            } else {
                extractedBody = Bitmap.createBitmap(bodyLayer.getWidth(), bodyLayer.getHeight(), bodyLayer.getConfig());
                Intrinsics.checkNotNullExpressionValue(extractedBody, "createBitmap(...)");
                Canvas canvas = new Canvas(extractedBody);
                canvas.drawColor(-1);
                canvas.drawBitmap(bodyLayer, 0.0f, 0.0f, null);
            }
        } else if (filterStepParams.getLayerMergeType() == 1) {
            if (!this.isSimpleMode) {
                Bitmap bitmapCopy = filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
                BgConfig bgConfig = getBeautifyFormula().getBgConfig();
                if (bgConfig != null) {
                    bgConfig.setUseOrigImage(true);
                }
                Intrinsics.checkNotNull(bitmapCopy);
                extractedBody = blendLayers(bodyLayer, bitmapCopy, mask);
            } else {
                extractedBody = Bitmap.createBitmap(bodyLayer.getWidth(), bodyLayer.getHeight(), bodyLayer.getConfig());
                Intrinsics.checkNotNullExpressionValue(extractedBody, "createBitmap(...)");
                Canvas canvas = new Canvas(extractedBody);
                canvas.drawColor(-1);
                canvas.drawBitmap(bodyLayer, 0.0f, 0.0f, null);
            }
        } else if (filterStepParams.getLayerMergeType() == 2) {
            BgConfig bgConfig = getBeautifyFormula().getBgConfig();
            if (bgConfig != null) {
                bgConfig.setUseOrigImage(true);
            }
            extractedBody = filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Intrinsics.checkNotNull(source);
        Intrinsics.checkNotNull(extractedBody);
        Bitmap resultCopy = extractedBody.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(resultCopy, "copy(...)");
        // For scaled previews, source is the reduced bitmap, so a result can be smaller than
        // sourceBitmap.
        final OneKeyBeautifyFilterResult oneKeyBeautifyFilterResult = new OneKeyBeautifyFilterResult(source, bodyLayer, resultCopy);
        if (!fullSize) {
            arrayList.add(oneKeyBeautifyFilterResult);
        }
        List<FilterStepParams> priorEffects = getBeautifyFormula().getPriorEffects();
        // Fires only when the counts are equal, for example on the third preview of a three-effect
        // formula. Any extra preview makes them differ, so it does not fire again.
        if (priorEffects != null && arrayList.size() == priorEffects.size() && !fullSize) {
            FilterResultListener listener = this.resultListener;
            if (listener != null) {
                listener.onResultsChanged(arrayList);
            }
        }
        return oneKeyBeautifyFilterResult;
    }

    /**
     * Re-renders the prior effect at the given index at full size; an index out of range throws.
     */
    public final OneKeyBeautifyFilterResult renderStepAt(int index) {
        // A null prior-effects list returns null without logging or rendering. Otherwise the
        // chosen step is logged as JSON first.
        List<FilterStepParams> priorEffects = getBeautifyFormula().getPriorEffects();
        FilterStepParams filterStepParams;
        if (priorEffects != null) {
            filterStepParams = priorEffects.get(index);
        } else {
            filterStepParams = null;
        }
        Logger2.log(JsonUtil.toJson(filterStepParams), this.tagName);
        if (filterStepParams != null) {
            return renderStep(filterStepParams, true);
        }
        return null;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming mBeautifyFormula while the
     * formula is unset. The throw null after it is never reached.
     */
    public final BeautifyFormula getBeautifyFormula() {
        BeautifyFormula beautifyFormula = this.beautifyFormula;
        if (beautifyFormula != null) {
            return beautifyFormula;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBeautifyFormula");
        throw null;
    }

    /**
     * A result whose source was not scaled shares sourceBitmap, so after this it points at a
     * recycled bitmap.
     */
    public final void release() {
        Bitmap sourceBitmap = this.sourceBitmap;
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        this.sourceBitmap = null;
        Bitmap destBitmap = this.destBitmap;
        if (destBitmap != null) {
            destBitmap.recycle();
        }
        this.destBitmap = null;
        Bitmap bodyBitmap = this.bodyBitmap;
        if (bodyBitmap != null) {
            bodyBitmap.recycle();
        }
        this.bodyBitmap = null;
        this.effectRenderer.release();
    }
}
