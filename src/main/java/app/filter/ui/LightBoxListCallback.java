/*
 * Receives the light-box filter list for AddFilterActivity, caches it as JSON in the preference
 * store under lightBoxList, then reloads the light-box list and dismisses the loading dialog. A
 * failure shows a toast and only dismisses the dialog, so the cache keeps its earlier value.
 */
package app.filter.ui;

import com.milaren.asp.response.FilterList;

import com.milaren.asp.filtertools.AddFilterActivity;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;

import app.screen.ToastUtil;
import json.JsonUtil;
import prefs.PreferenceStore;
import scene.FilterScene;

public final class LightBoxListCallback extends NetCallback<ArrayList<FilterList>> {

    public final AddFilterActivity activity;

    public LightBoxListCallback(AddFilterActivity addFilterActivity) {
        super(addFilterActivity);
        this.activity = addFilterActivity;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        ToastUtil.show("加载滤镜失败 , 请检查网络");
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(ArrayList<FilterList> obj) {
        ArrayList arrayList = (ArrayList) obj;
        PreferenceStore.INSTANCE.put(this.activity.requireActivity(), "lightBoxList", JsonUtil.toJson(arrayList));
        // Runs after the store write, so the cached JSON is already saved when the list reloads.
        this.activity.loadFilterList(FilterScene.LightBox);
        this.activity.getLoadingDialog().dismiss();
    }
}
