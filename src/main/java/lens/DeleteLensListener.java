package lens;

import android.content.DialogInterface;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import app.dialog.FilterDialog;

/**
 * Confirm button of the "delete lens" dialog opened from a FilterDialog row: deletes the lens at
 * [position] on the server and, once that succeeds, drops it from every category of the dialog's
 * items and rebuilds the list.
 */
public final class DeleteLensListener implements DialogInterface.OnClickListener {
    public final FilterDialog dialog;
    public final FilterDialog.FilterAdapter adapter;
    public final int position;

    public DeleteLensListener(FilterDialog dialog, FilterDialog.FilterAdapter adapter, int position) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        di.dismiss();
        Object item = adapter.getItem(position);
        if (!(item instanceof PhotoLensDto)) {
            return;
        }
        final String lensId = ((PhotoLensDto) item).getId();
        RequestParams params = new RequestParams();
        params.put(lensId, "id");
        if (dialog.loadingDialog != null) {
            dialog.loadingDialog.show();
        }
        ApiClient.client.deleteLens(params.buildSignedParams()).enqueue(new NetCallback<Object>(dialog) {
            @Override
            public void onSuccess(Object data) {
                for (FilterList category : dialog.items) {
                    removeLens(category, lensId);
                    for (FilterList child : category.getChildren()) {
                        removeLens(child, lensId);
                    }
                }
                dialog.buildFilterList(dialog.items);
                if (dialog.loadingDialog != null) {
                    dialog.loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> response) {
                if (dialog.loadingDialog != null) {
                    dialog.loadingDialog.dismiss();
                }
            }
        });
    }

    private static void removeLens(FilterList category, String lensId) {
        category.getPhotoLensDtos().removeIf(lens -> lensId.equals(lens.getId()));
    }
}
