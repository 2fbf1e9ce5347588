/*
 * Confirm button of a dialog about a product's owner: closes the dialog, shows the hall activity's
 * loading dialog, and calls followUser with the owner's uid and "-1".
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.ui.index.ExhibitionHallActivity;

public final class FollowConfirmListener implements DialogInterface.OnClickListener {

    public final ExhibitionHallActivity activity;
    public final ProductInfo item;

    public FollowConfirmListener(ExhibitionHallActivity activity, ProductInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExhibitionHallActivity hallActivity = activity;
        ProductInfo item = this.item;
        if (dialogInterface != null) dialogInterface.dismiss();
        hallActivity.getLoadingDialog().show();
        // getUserInfo must not return null here, or this call throws.
        hallActivity.followUser(item.getUserInfo().getUid(), "-1");
    }
}
