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

/**
 * Renders each prior effect of a beautify formula over source, body and mask bitmaps and gathers
 * the results for a listener.
 */
public final class OneKeyBeautifyFilterManager {
    public Bitmap bodyBitmap;
    public BeautifyFormula beautifyFormula;
    public Bitmap destBitmap;
    public PhotoLensDto filterParams;
    public boolean isSimpleMode;
    public Bitmap sourceBitmap;
    public final String sessionTag;
    public final String tagName = "OneKeyBeautifyFilterManage";
    public final PhotoFilterProcessor effectRenderer = new PhotoFilterProcessor();
    public final ArrayList<OneKeyBeautifyFilterResult> results = new ArrayList<>();
    public FilterResultListener resultListener;

    public interface FilterResultListener {
        void onError(String message);

        void onResultsChanged(ArrayList<OneKeyBeautifyFilterResult> list);
    }

    public static final class OneKeyBeautifyFilterResult {
        public final Bitmap bitmap;
        public final Bitmap bodyBitmap;
        public final Bitmap destBitmap;

        public OneKeyBeautifyFilterResult(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
            this.bitmap = bitmap;
            this.bodyBitmap = bitmap2;
            this.destBitmap = bitmap3;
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

        public int hashCode() {
            // Throws if any bitmap is null, although equals accepts nulls.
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
     * Combines a filtered bitmap with a base bitmap under a mask; returns null when the formula
     * has no background config.
     */
    public final Bitmap blendLayers(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
        Bitmap bitmapMat2Bitmap;
        Mat mat = new Mat();
        // The Mat is made before the null check, so the early return leaves it unreleased.
        Mat mat2Mat = ImageConverter.bitmapToMat(2, bitmap);
        if (getBeautifyFormula().getBgConfig() == null) {
            return null;
        }
        BgConfig bgConfig = getBeautifyFormula().getBgConfig();
        if (bgConfig != null && bgConfig.getUseOrigImage()) {
            // Equal sizes take a plain canvas overlay; other sizes go through the masked merge.
            if (bitmap.getWidth() == bitmap2.getWidth() && bitmap.getHeight() == bitmap2.getHeight()) {
                bitmapMat2Bitmap = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(bitmapMat2Bitmap).drawBitmap(bitmap, 0.0f, 0.0f, null);
            } else {
                Mat mat2Mat2 = ImageConverter.bitmapToMat(2, bitmap2);
                Mat maskMat = ImageConverter.bitmapToMat(2, bitmap3);
                RJOpenCV.lassoFinal(mat2Mat2, mat2Mat, maskMat, mat, 0, 100);
                bitmapMat2Bitmap = ImageConverter.matToBitmap(mat);
                mat2Mat2.release();
                maskMat.release();
            }
        } else {
            Mat maskMat = ImageConverter.bitmapToMat(2, bitmap3);
            RJOpenCV.removeBgFromMask(mat2Mat, maskMat, mat);
            maskMat.release();
            BgConfig bgConfig2 = getBeautifyFormula().getBgConfig();
            if (bgConfig2 != null) {
                String bgColorStr = bgConfig2.getBgColorStr();
                if (bgColorStr != null) {
                    // Prefixes "#" so Color.parseColor accepts bare hex, e.g. "FF8800" becomes
                    // "#FF8800".
                    if (!StringsKt.startsWith(bgColorStr, "#", false)) {
                        bgColorStr = "#" + bgColorStr;
                    }
                    int iParseColor = Color.parseColor(bgColorStr);
                    // channels are passed as blue, green, red
                    Mat scratchMat = new Mat();
                    RJOpenCV.mergeBackground(mat, mat, iParseColor & 255, (iParseColor & 65280) >> 8, (iParseColor & 16711680) >> 16, scratchMat);
                    scratchMat.release();
                }
            }
            bitmapMat2Bitmap = ImageConverter.matToBitmap(mat);
        }
        // Native Mats are released by hand; skipping this leaks native memory.
        mat.release();
        mat2Mat.release();
        return bitmapMat2Bitmap;
    }

    // When z is set the step is rendered at full size and the collected results are left untouched.
    public final OneKeyBeautifyFilterResult renderStep(final FilterStepParams filterStepParams, final boolean z) {
        Bitmap extractedBody = null;
        ArrayList<OneKeyBeautifyFilterResult> arrayList = this.results;
        Bitmap bitmap = this.sourceBitmap;
        Bitmap bitmap2 = this.bodyBitmap;
        Bitmap bitmap3 = this.destBitmap;
        if (!z) {
            Intrinsics.checkNotNull(bitmap);
            // Preview path: source, body and mask are scaled down together when either side
            // exceeds 1080, keeping their sizes aligned for the later mask steps.
            if (bitmap.getWidth() > 1080 || bitmap.getHeight() > 1080) {
                Intrinsics.checkNotNull(bitmap);
                bitmap = BitmapScaler.scaleDown(bitmap, Math.min(1080, 1080));
                Intrinsics.checkNotNull(bitmap2);
                bitmap2 = BitmapScaler.scaleDown(bitmap2, Math.min(1080, 1080));
                Intrinsics.checkNotNull(bitmap3);
                bitmap3 = BitmapScaler.scaleDown(bitmap3, Math.min(1080, 1080));
            }
        }
        Bitmap filteredBitmap;
        // A positive blend level mixes the body into the source; otherwise an editable copy of the
        // source is used.
        if (filterStepParams.getHdDegree() > 0) {
            Mat mat = new Mat();
            Mat mat2Mat = ImageConverter.bitmapToMat(2, bitmap);
            Mat mat2Mat2 = ImageConverter.bitmapToMat(2, bitmap2);
            RJOpenCV.fuseTwoImages(mat2Mat, mat2Mat2, mat, filterStepParams.getHdDegree());
            filteredBitmap = ImageConverter.matToBitmap(mat);
            mat2Mat.release();
            mat2Mat2.release();
            mat.release();
        } else if (bitmap != null) {
            filteredBitmap = bitmap.copy(bitmap.getConfig(), true);
        } else {
            filteredBitmap = null;
        }
        if (this.filterParams != null) {
            Intrinsics.checkNotNull(filteredBitmap);
            PhotoLensDto photoLensDto = this.filterParams;
            Intrinsics.checkNotNull(photoLensDto);
            filteredBitmap = this.effectRenderer.filterBitmap(filteredBitmap, photoLensDto);
        }
        // The renderer is released after each pass, even when no filter ran.
        this.effectRenderer.release();
        Intrinsics.checkNotNull(filteredBitmap);
        // The extra lens pass is skipped only when both values are empty
        boolean skipLens = false;
        String strA = filterStepParams.getBrightness();
        if (strA == null || strA.length() == 0) {
            String strD = filterStepParams.getSharpen();
            skipLens = strD == null || strD.length() == 0;
        }
        if (!skipLens) {
            final PhotoLensDto photoLensDto2 = new PhotoLensDto();
            photoLensDto2.setBrightness(filterStepParams.getBrightness());
            photoLensDto2.setSharpening(filterStepParams.getSharpen());
            filteredBitmap = this.effectRenderer.filterBitmap(filteredBitmap, photoLensDto2);
            this.effectRenderer.release();
        }
        // The filtered image is masked by the mask bitmap to give the body layer stored in the
        // result.
        Mat matMatToBitmap = ImageConverter.bitmapToMat(2, filteredBitmap);
        Mat matMatToBitmap2 = ImageConverter.bitmapToMat(2, bitmap3);
        Mat blendedMat = matMatToBitmap.clone();
        RJOpenCV.removeBgFromMask(matMatToBitmap, matMatToBitmap2, blendedMat);
        Bitmap bitmapMat2Bitmap = ImageConverter.matToBitmap(blendedMat);
        matMatToBitmap.release();
        matMatToBitmap2.release();
        blendedMat.release();
        Logger2.log(filterStepParams.getLayerMergeType() + "           " + this.isSimpleMode, this.tagName);
        // Merge mode 0 blends the filter over the original, 1 the masked layer over the filter, 2
        // keeps the filter; other values leave the result null and the check below throws.
        if (filterStepParams.getLayerMergeType() == 0) {
            if (!this.isSimpleMode) {
                Intrinsics.checkNotNull(bitmap);
                Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                BgConfig bgConfig = getBeautifyFormula().getBgConfig();
                if (bgConfig != null) {
                    // Sets use-original on the shared formula config, so later blendLayers calls
                    // take the overlay/merge branch.
                    bgConfig.setUseOrigImage(true);
                }
                Intrinsics.checkNotNull(bitmapCopy);
                extractedBody = blendLayers(filteredBitmap, bitmapCopy, bitmap3);
            } else {
                extractedBody = Bitmap.createBitmap(bitmapMat2Bitmap.getWidth(), bitmapMat2Bitmap.getHeight(), bitmapMat2Bitmap.getConfig());
                Intrinsics.checkNotNullExpressionValue(extractedBody, "createBitmap(...)");
                Canvas canvas = new Canvas(extractedBody);
                // Simple mode draws the masked layer over a white background (-1 is opaque white).
                canvas.drawColor(-1);
                canvas.drawBitmap(bitmapMat2Bitmap, 0.0f, 0.0f, null);
            }
        } else if (filterStepParams.getLayerMergeType() == 1) {
            if (!this.isSimpleMode) {
                Bitmap bitmapCopy2 = filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
                BgConfig bgConfig2 = getBeautifyFormula().getBgConfig();
                if (bgConfig2 != null) {
                    bgConfig2.setUseOrigImage(true);
                }
                Intrinsics.checkNotNull(bitmapCopy2);
                extractedBody = blendLayers(bitmapMat2Bitmap, bitmapCopy2, bitmap3);
            } else {
                extractedBody = Bitmap.createBitmap(bitmapMat2Bitmap.getWidth(), bitmapMat2Bitmap.getHeight(), bitmapMat2Bitmap.getConfig());
                Intrinsics.checkNotNullExpressionValue(extractedBody, "createBitmap(...)");
                Canvas canvas2 = new Canvas(extractedBody);
                canvas2.drawColor(-1);
                canvas2.drawBitmap(bitmapMat2Bitmap, 0.0f, 0.0f, null);
            }
        } else if (filterStepParams.getLayerMergeType() == 2) {
            BgConfig bgConfig3 = getBeautifyFormula().getBgConfig();
            if (bgConfig3 != null) {
                bgConfig3.setUseOrigImage(true);
            }
            extractedBody = filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Intrinsics.checkNotNull(bitmap);
        Intrinsics.checkNotNull(extractedBody);
        Bitmap bitmapCopy3 = extractedBody.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(bitmapCopy3, "copy(...)");
        final OneKeyBeautifyFilterResult oneKeyBeautifyFilterResult = new OneKeyBeautifyFilterResult(bitmap, bitmapMat2Bitmap, bitmapCopy3);
        // Full-size renders are returned only and never added to the list.
        if (!z) {
            arrayList.add(oneKeyBeautifyFilterResult);
        }
        List<FilterStepParams> priorEffects = getBeautifyFormula().getPriorEffects();
        // Listener fires once the list length equals the number of prior effects; extra calls
        // beyond that count do not fire it again.
        if (priorEffects != null && arrayList.size() == priorEffects.size() && !z) {
            FilterResultListener listener = this.resultListener;
            if (listener != null) {
                listener.onResultsChanged(arrayList);
            }
        }
        return oneKeyBeautifyFilterResult;
    }

    /**
     * Re-renders the prior effect at index i at full size; an index out of range throws.
     */
    public final OneKeyBeautifyFilterResult renderStepAt(int i) {
        List<FilterStepParams> priorEffects = getBeautifyFormula().getPriorEffects();
        FilterStepParams filterStepParams;
        if (priorEffects != null) {
            filterStepParams = priorEffects.get(i);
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
     * Throws if the formula has not been set yet.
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
     * Recycles the three input bitmaps and clears them; bitmaps already handed out in results stay
     * usable only if they are distinct objects.
     */
    public final void release() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.sourceBitmap = null;
        Bitmap bitmap2 = this.destBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        this.destBitmap = null;
        Bitmap bitmap3 = this.bodyBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        this.bodyBitmap = null;
        this.effectRenderer.release();
    }
}
