/*
 * Receives the outdoor filter list for AddFilterActivity, caches it as JSON in the preference
 * store under outDoorList, then reloads the outdoor list and dismisses the loading dialog. A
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

public final class OutDoorListCallback extends NetCallback<ArrayList<FilterList>> {

    public final AddFilterActivity activity;

    public OutDoorListCallback(AddFilterActivity addFilterActivity) {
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
        PreferenceStore.INSTANCE.put(this.activity.requireActivity(), "outDoorList", JsonUtil.toJson(arrayList));
        // Runs after the store write, so the cached JSON is already saved when the list reloads.
        this.activity.loadFilterList(FilterScene.OutDoor);
        this.activity.getLoadingDialog().dismiss();
    }
}
