/*
 * Feeds the product categories returned by a network call into the sort screen's adapter list.
 * When the call fails, it shows the error message through the callback's showMessage.
 */
package app.release;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.blog.SortActivity;

import java.util.ArrayList;
import com.milaren.asp.response.ProductCategory;

public final class SortResponseCallback extends NetCallback<ArrayList<ProductCategory>> {
    public final SortActivity activity;

    public SortResponseCallback(SortActivity sortActivity) {
        this.activity = sortActivity;
    }

    @Override
    public void onSuccess(ArrayList<ProductCategory> result) {
        ArrayList<ProductCategory> list = result;
        // A null result leaves the current list in place.
        if (list != null) {
            this.activity.getAdapter().setList(list);
        }
    }

    @Override
    public void onError(String str, String msg, NetResponseBody netResponseBody) {
        showMessage(msg);
    }
}
