/*
 * Loads the picture category list into the classification screen. A non-null list replaces the
 * list model's data. A null list or any error leaves the screen as it was, since onError is empty.
 * The activity is also handed to the NetCallback constructor.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.response.CategoryList;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.user.PictureClassificationActivity;

import java.util.ArrayList;

public final class PictureClassificationCallback extends NetCallback<ArrayList<CategoryList>> {

    public final PictureClassificationActivity activity;

    @Override
    public final void onError(String errorId, String errorMessage, NetResponseBody<?> netResponseBody) {
    }

    @Override
    public final void onSuccess(ArrayList<CategoryList> data) {
        ArrayList cate2Cates = data;
        if (cate2Cates != null) {
            this.activity.getListModel().setData(cate2Cates);
        }
    }

    public PictureClassificationCallback(PictureClassificationActivity pictureClassificationActivity) {
        super(pictureClassificationActivity);
        this.activity = pictureClassificationActivity;
    }
}
