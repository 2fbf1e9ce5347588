/*
 * Dialog button handler that deletes one exhibition product. It closes the dialog, sends a signed
 * deleteProduct request carrying the product id, and hands the reply to an ExhibitionHallCallback
 * bound to the same activity and list position.
 */
package app.clicks;

import android.content.DialogInterface;

import com.milaren.asp.bean.ExhibitionProduct;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitionItemDialogClickListener implements DialogInterface.OnClickListener {
    public final ExhibitionHallActivity activity;
    public final ExhibitionProduct item;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExhibitionHallActivity hallActivity = this.activity;
        ExhibitionProduct product = this.item;
        // The dialog is dismissed first, so it closes whether or not the request later succeeds.
        dialogInterface.dismiss();
        String id = product.getId();
        ExhibitionHallCallback callback = new ExhibitionHallCallback(hallActivity, this.position);
        // A null product id stops here with the Kotlin null-check exception, before any request is
        // built.
        Intrinsics.checkParameterIsNotNull(id, "id");
        PhotoApi api = ApiClient.client;
        RequestParams params = new RequestParams();
        // As in each put call in these files, the value is passed first and the literal parameter
        // name second.
        params.put(id, "id");
        api.deleteProduct(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    public ExhibitionItemDialogClickListener(ExhibitionHallActivity activity, ExhibitionProduct item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
