/*
 * Receives the result of an ImageLoader bitmap load for the exhibition hall screen. Either outcome
 * closes the activity's loading dialog, and a success also hands the bitmap to the
 * ProductListDialog supplied at construction.
 */
package app.clicks;

import android.graphics.Bitmap;

import app.dialog.ProductListDialog;
import app.image.ImageLoader;
import app.ui.loading.LoadingDialog;
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity;

public final class BitmapLoadCallback implements ImageLoader.LoadCallback {
    public final ProductListDialog request;
    public final ExhibitionHallActivity activity;

    public BitmapLoadCallback(ExhibitionHallActivity exhibitionHallActivity, ProductListDialog productListDialog) {
        activity = exhibitionHallActivity;
        request = productListDialog;
    }

    @Override
    public final void onLoadFailed() {
        LoadingDialog loadingDialog = activity.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        LoadingDialog loadingDialog = activity.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only stores the bitmap on the dialog; showing or redrawing the dialog is left to whoever
        // holds it.
        request.shareBitmap = bitmap;
    }
}
