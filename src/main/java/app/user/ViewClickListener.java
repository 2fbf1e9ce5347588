/*
 * Click listener shared by several screens and a custom view. The constructor stores an actionId
 * and a KeyEvent.Callback target, and onClick casts the target to the class that case expects.
 * Case 0 resets the crop screen to a fit-image frame, 1 dials the help phone number, and 2 opens
 * slogan editing. Case 3 opens the commission screen with the income totals, 4 opens the
 * add-account screen with the withdraw info, and any other value opens a color picker for a
 * CustomColorPickerView.
 */
package app.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityCropImageV2Binding;
import com.milaren.asp.databinding.ActivityHelpBinding;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.CropImageV2Activity;
import com.milaren.asp.ui.user.HelpActivity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.UserInfoEditActivity;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;
import com.milaren.asp.ui.user.vip.MyVipActivity;
import com.milaren.asp.ui.user.vip.WithdrawActivity;
import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;
import com.milaren.asp.view.ColorSelectionListener;
import com.milaren.asp.view.CustomColorPickerView;
import com.milaren.asp.view.crop.MyCropImageView;
import dialog.BaseDialogFragment;
import navigation.ActivityNavigator;
import app.dialog.ColorPickerDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases; every other value takes the color-picker branch, so the
     * target must then be a CustomColorPickerView.
     */
    public final int actionId;
    /**
     * Activities and the color picker view are all cast from this one field, so its runtime class
     * must match the case chosen by actionId.
     */
    public final KeyEvent.Callback target;

    public ViewClickListener(KeyEvent.Callback callback, int actionId) {
        this.actionId = actionId;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                CropImageV2Activity cropImageV2Activity = (CropImageV2Activity) this.target;
                Intrinsics.checkNotNullParameter(cropImageV2Activity, "this$0");
                // Tab icons are refreshed first. The frame is then set to fit the image at scale
                // 1.0, the original-size label gets the down arrow, and crop mode 1 is stored in
                // the view model.
                cropImageV2Activity.updateTabIcons();
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).cropImageView.setCropMode(MyCropImageView.CropMode.FIT_IMAGE);
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).cropImageView.setInitialFrameScale(1.0f);
                // The arrow goes in the top slot of the compound drawables, which are ordered
                // left, top, right, bottom, so it appears above the label text.
                Drawable drawable = cropImageV2Activity.getResources().getDrawable(R.drawable.arrow_down);
                Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).tvAdjustCropOriginal.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
                ((CropImageViewModel) cropImageV2Activity.getViewModel()).cropMode.setValue(1);
                return;
            case 1:
                HelpActivity helpActivity = (HelpActivity) this.target;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                Activity activity = helpActivity.requireActivity();
                // The number is read from tvPhone at click time and passed as a tel: URI to
                // ACTION_DIAL, which opens the dialer without placing the call. The text is not
                // trimmed or checked, so it must already be dialable.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((ActivityHelpBinding) helpActivity.getBinding()).tvPhone.getText().toString()));
                activity.startActivity(intent);
                return;
            case 2:
                PersonalInfoActivity personalInfoActivity = (PersonalInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(personalInfoActivity, "this$0");
                // Uses the same key scheme as the mobile editor: activity_name names the field,
                // and user_info carries the current slogan, or null when userInfo is not loaded.
                Bundle bundle = new Bundle();
                bundle.putString("activity_name", "user_slogan");
                LoginResult.UserInfo userInfo = personalInfoActivity.userInfo;
                bundle.putString("user_info", userInfo != null ? userInfo.getSlogan() : null);
                Unit unit = Unit.INSTANCE;
                ActivityNavigator.startActivity(personalInfoActivity, UserInfoEditActivity.class, bundle);
                return;
            case 3:
                MyVipActivity myVipActivity = (MyVipActivity) this.target;
                Intrinsics.checkNotNullParameter(myVipActivity, "this$0");
                // totalIncome is sent as totalCommission and balance as totalCanCommission;
                // MyCommissionActivity must read these same extra names.
                myVipActivity.startActivity(new Intent(myVipActivity, MyCommissionActivity.class).putExtra("totalCommission", myVipActivity.totalIncome).putExtra("totalCanCommission", myVipActivity.balance));
                return;
            case 4:
                WithdrawActivity withdrawActivity = (WithdrawActivity) this.target;
                Intrinsics.checkNotNullParameter(withdrawActivity, "this$0");
                Intent intent2 = new Intent(withdrawActivity, WithdrawAddAccountActivity.class);
                Bundle bundle2 = new Bundle();
                // withdrawInfo is passed as a Serializable under the key item; a null value is
                // stored as null, so the add-account screen must handle a missing item.
                bundle2.putSerializable("item", withdrawActivity.withdrawInfo);
                intent2.putExtras(bundle2);
                withdrawActivity.startActivity(intent2);
                return;
            default:
                CustomColorPickerView customColorPickerView = (CustomColorPickerView) this.target;
                Intrinsics.checkNotNullParameter(customColorPickerView, "this$0");
                androidx.fragment.app.Fragment hostFragment = customColorPickerView.pickerCallback;
                // The picker opens only when pickerCallback holds a host fragment; otherwise the
                // click is ignored. The dialog is shown in that fragment's child fragment manager,
                // with a ColorSelectionListener bound to this picker view receiving the chosen
                // color.
                if (hostFragment != null) {
                    BaseDialogFragment newInstance = ColorPickerDialog.ColorPickerFactory.newInstance("", new ColorSelectionListener(customColorPickerView));
                    androidx.fragment.app.FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    newInstance.showDialog(childFragmentManager);
                    return;
                }
                return;
        }
    }
}
