/*
 * Pairs the photo-adjust bridge, which serves as the FilterHost, with an initially empty int-keyed
 * cache of Mats that callbacks read.
 */
package app.beautify2;

import android.util.SparseArray;

import app.photo.adjust.PhotoAdjustBridge;
import com.milaren.asp.utils.qiniu.ErasePenUpload;

import org.opencv.core.Mat;

public final class FilterContext {
    public final FilterHost host;
    public final SparseArray<Mat> matCache;

    public FilterContext(PhotoAdjustBridge photoAdjustBridge) {
        this.host = photoAdjustBridge;
        new ErasePenUpload();
        this.matCache = new SparseArray<>();
    }
}
