/*
 * Stores the scene list received from the network on the filter tools screen and then moves the
 * loading chain on. Each success requests at most one missing list, in the order iOS scene,
 * outdoor, light box. pasteFormula is called only once all three are present. A failure shows a
 * toast and dismisses the loading dialog, which ends the chain.
 */
package app.filter.ui;

import com.milaren.asp.response.FilterList;

import com.milaren.asp.filtertools.FilterToolsIndexActivity;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;

import app.screen.ToastUtil;

public final class FilterListCallback extends NetCallback<ArrayList<FilterList>> {

    public final FilterToolsIndexActivity activity;

    public FilterListCallback(FilterToolsIndexActivity filterToolsIndexActivity) {
        super(filterToolsIndexActivity);
        this.activity = filterToolsIndexActivity;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        ToastUtil.show("加载滤镜失败 , 请检查网络");
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(ArrayList<FilterList> obj) {
        this.activity.setSceneList((ArrayList) obj);
        // load whichever list is still missing, then continue
        if (activity.getIosSceneList() == null) {
            activity.loadIosSceneList();
            return;
        }
        // Example: with the iOS list loaded but the outdoor list null, only the outdoor list is
        // requested here.
        if (activity.getOutDoorList() == null) {
            activity.loadOutDoorList();
            return;
        }
        if (activity.getLightBoxList() == null) {
            activity.loadLightBoxList();
        } else {
            this.activity.pasteFormula();
        }
    }
}
