/*
 * Network callback for FindBasicConfigList entries: success replaces the app-wide
 * App.diamondReplaceList with the received list and then hands that list to the optional listener,
 * while an error goes to the listener unchanged. With no listener, success still updates the
 * shared list and errors are dropped.
 */
package app.authority;

import com.milaren.asp.App;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import model.FindBasicConfigList;

import java.util.ArrayList;

public final class DiamondReplaceCallback extends NetCallback<ArrayList<FindBasicConfigList>> {

    public final NetCallback<ArrayList<FindBasicConfigList>> listener;

    @Override
    public final void onSuccess(ArrayList<FindBasicConfigList> result) {
        ArrayList response = (ArrayList) result;
        // Only touches the companion; the list itself is a static field on App.
        App.Companion.getClass();
        // The received list object is stored as is, so later changes to it show through
        // App.diamondReplaceList.
        App.diamondReplaceList = response;
        NetCallback<ArrayList<FindBasicConfigList>> callback = listener;
        if (callback != null) {
            callback.onSuccess(response);

        }
    }

    public DiamondReplaceCallback(NetCallback<ArrayList<FindBasicConfigList>> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        NetCallback<ArrayList<FindBasicConfigList>> callback = listener;
        if (callback != null) {
            callback.onError(code, msg, raw);

        }
    }
}
