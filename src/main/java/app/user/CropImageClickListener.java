/*
 * Handles clicks on the crop-image screen, choosing the branch by the actionId given at
 * construction. Id 0 closes the activity. Any other value opens a CustomProportionDialog seeded
 * with the activity's stateTextA and stateTextB, with a CropSizeListener bound to the same
 * activity as its listener.
 */
package app.user;

import android.view.View;

import com.milaren.asp.ui.user.CropImageV2Activity;
import app.dialog.CustomProportionDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageClickListener implements View.OnClickListener {
    public final int actionId;
    public final CropImageV2Activity activity;

    public CropImageClickListener(CropImageV2Activity cropImageV2Activity, int actionId) {
        this.actionId = actionId;
        this.activity = cropImageV2Activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case, so a listener built with 1 or 99 opens the proportion dialog in
        // the same way.
        switch (actionId) {
            case 0:
                CropImageV2Activity cropImageV2Activity = this.activity;
                Intrinsics.checkNotNullParameter(cropImageV2Activity, "this$0");
                cropImageV2Activity.finish();
                return;
            default:
                CropImageV2Activity cropImageV2Activity2 = this.activity;
                Intrinsics.checkNotNullParameter(cropImageV2Activity2, "this$0");
                CustomProportionDialog customProportionDialog = new CustomProportionDialog(cropImageV2Activity2.stateTextA, cropImageV2Activity2.stateTextB);
                // The listener is set before showDialog, so the dialog already reports back to
                // this activity when it appears.
                customProportionDialog.listener = new CropSizeListener(cropImageV2Activity2);
                androidx.fragment.app.FragmentManager supportFragmentManager = cropImageV2Activity2.getSupportFragmentManager();
                // The not-null check throws a NullPointerException before showDialog if no
                // fragment manager is returned.
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                customProportionDialog.showDialog(supportFragmentManager);
                return;
        }
    }
}
