/*
 * Handles a config-list response by keeping only items with a non-blank name. It caches those
 * items as JSON under the picture_color key in the default MMKV store and hands them to
 * successCallback. When nothing is left, or the request fails, completeCallback runs instead. Each
 * onSuccess or onError call therefore invokes one of the two callbacks.
 */
package app.authority;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.FindBasicConfigList;
import json.JsonUtil;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PictureColorCallback extends NetCallback<ArrayList<FindBasicConfigList>> {

    public final Function0<Unit> completeCallback;
    public final Function1<ArrayList<FindBasicConfigList>, Unit> successCallback;

    public PictureColorCallback(Function0<Unit> completeCallback, Function1<ArrayList<FindBasicConfigList>, Unit> successCallback) {
        this.successCallback = successCallback;
        this.completeCallback = completeCallback;
    }

    @Override
    public void onError(String code, String msg, NetResponseBody netResponseBody) {
        showMessage(msg);
        this.completeCallback.invoke();
    }

    @Override
    public void onSuccess(ArrayList<FindBasicConfigList> obj) {
        // A null list is treated as empty and ends in the removal branch.
        List listEmptyList = (ArrayList) obj;
        if (listEmptyList == null) {
            listEmptyList = EmptyList.INSTANCE;
        }
        ArrayList namedConfigs = new ArrayList();
        Iterator it = listEmptyList.iterator();
        while (true) {
            boolean zIsBlank = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String name = ((FindBasicConfigList) next).getName();
            if (name == null) {
                name = "";
            }
            // Null names are mapped to "" first, so items whose name is null or whitespace-only
            // are dropped.
            if (!kotlin.text.StringsKt.isBlank(name)) {
                zIsBlank = false;
            }
            if (!zIsBlank) {
                namedConfigs.add(next);
            }
        }
        ArrayList<FindBasicConfigList> colorConfigs = new ArrayList<>();
        // Copies the raw filtered list into a list typed as ArrayList<FindBasicConfigList>, which
        // is what the cache writer and successCallback receive.
        kotlin.collections.CollectionsKt.toCollection(namedConfigs, colorConfigs);
        if (!colorConfigs.isEmpty()) {
            MMKV.defaultMMKV().encode("picture_color", JsonUtil.toJson(colorConfigs));
            this.successCallback.invoke(colorConfigs);
        } else {
            // An empty result deletes the stored key, so an earlier cached list is not left behind
            // when the server returns no usable items.
            MMKV.defaultMMKV().removeValueForKey("picture_color");
            this.completeCallback.invoke();
        }
    }
}
