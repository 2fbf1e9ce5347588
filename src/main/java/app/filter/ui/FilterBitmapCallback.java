/*
 * Handles the network reply for the filter list on the filter tools screen and then starts image
 * processing. On success the image at the activity's path is decoded upright and converted to a
 * Mat. That Mat, the bitmap and the preview filters given at construction are then passed to
 * processImage. On failure it shows a toast and dismisses the loading dialog, and no processing
 * runs.
 */
package app.filter.ui;

import com.milaren.asp.response.FilterList;

import android.graphics.Bitmap;

import com.milaren.asp.filtertools.FilterToolsIndexActivity;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;

import app.beautify.PreviewFilters;
import app.screen.ToastUtil;
import imageconvert.ImageConverter;
import media.BitmapLoader;

public final class FilterBitmapCallback extends NetCallback<ArrayList<FilterList>> {

    public final FilterToolsIndexActivity activity;
    public final ArrayList<PreviewFilters> filters;

    public FilterBitmapCallback(FilterToolsIndexActivity filterToolsIndexActivity, ArrayList<PreviewFilters> filters) {
        super(filterToolsIndexActivity);
        this.activity = filterToolsIndexActivity;
        this.filters = filters;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        ToastUtil.show("获取滤镜失败");
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(ArrayList<FilterList> obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null body keeps the previously set list, but the image is still processed.
        if (arrayList != null) {
            this.activity.setFilterList(arrayList);
        }
        Bitmap originalBit = BitmapLoader.loadBitmapUpright(this.activity.getImagePath());
        this.activity.processImage(ImageConverter.bitmapToMat(2, originalBit), originalBit, this.filters);
    }
}
