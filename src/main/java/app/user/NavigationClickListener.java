/*
 * One click listener serves three screens, chosen by type. Type 0 opens the category editor from
 * the picture classification screen, and type 1 opens the withdrawal log from the commission
 * screen. Any other value finishes the pay success screen. The owner must be an instance of the
 * activity class its type expects, or the cast throws ClassCastException on click.
 */
package app.user;

import android.content.Intent;
import android.view.View;

import com.milaren.asp.ui.user.EditPictureClassificationActivity;
import com.milaren.asp.ui.user.PictureClassificationActivity;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;
import com.milaren.asp.ui.user.vip.PaySuccessActivity;
import com.milaren.asp.ui.user.vip.WithdrawLogActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final BaseActivity owner;

    @Override
    public void onClick(View view) {
        int i = this.type;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                PictureClassificationActivity pictureClassificationActivity = (PictureClassificationActivity) baseActivity;
                // Throws if the owner is null, before any activity is started.
                Intrinsics.checkNotNullParameter(pictureClassificationActivity, "this$0");
                // requireActivity() supplies the context for this intent, while the other case
                // uses the activity itself.
                pictureClassificationActivity.startActivity(new Intent(pictureClassificationActivity.requireActivity(), EditPictureClassificationActivity.class));
                break;
            case 1:
                MyCommissionActivity myCommissionActivity = (MyCommissionActivity) baseActivity;
                Intrinsics.checkNotNullParameter(myCommissionActivity, "this$0");
                myCommissionActivity.startActivity(new Intent(myCommissionActivity, WithdrawLogActivity.class));
                break;
            default:
                PaySuccessActivity paySuccessActivity = (PaySuccessActivity) baseActivity;
                Intrinsics.checkNotNullParameter(paySuccessActivity, "this$0");
                paySuccessActivity.finish();
                break;
        }
    }

    /**
     * The arguments come owner first, then type.
     */
    public NavigationClickListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.owner = baseActivity;
    }
}
