/*
 * One click listener whose kind code chooses the action and whose target is cast to the object
 * that action works on. The actions are switching a corner panel tab, reloading puzzle templates,
 * opening a web page from the about or help screen, editing the user address, showing a share
 * dialog, or opening the add-account screen. Each kind must be paired with the matching target
 * type when the listener is built, or the cast in onClick throws ClassCastException.
 */
package puzzle2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.R;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.AboutUsActivity;
import com.milaren.asp.ui.user.CropImageV2Activity;
import com.milaren.asp.ui.user.HelpActivity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.UserInfoEditActivity;
import com.milaren.asp.ui.user.vip.MyVipActivity;
import com.milaren.asp.ui.user.vip.WithdrawActivity;
import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;
import com.milaren.asp.ui.web.WebActivity;

import dialog.BaseDialogFragment;

import navigation.ActivityNavigator;

import app.dialog.ShareVipDialog2;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value outside 0 to 6 falls to the default branch, which
     * expects a WithdrawActivity target.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what that kind's
     * branch expects.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CornerPanel panel = (CornerPanel) target;
                panel.selectTab(CornerPanel.CornerType.inside);
                break;
            case 1:
                PuzzleFragment fragment = (PuzzleFragment) target;
                fragment.loadPuzzleTemplates();
                break;
            case 2:
                AboutUsActivity act = (AboutUsActivity) target;
                Bundle aboutBundle = new Bundle();
                // The URL and title are stored under keys read from string resources, so the web
                // screen must look them up with those same resource keys.
                aboutBundle.putString(act.getString(R.string.key_page_url), "https://pages.example/photo/privacy.html");
                aboutBundle.putString(act.getString(R.string.key_nav_title), "\u9690\u79c1\u653f\u7b56");
                ActivityNavigator.startActivity(act, WebActivity.class, aboutBundle);
                break;
            case 3:
                CropImageV2Activity cropAct = (CropImageV2Activity) target;
                // Each click turns the crop image a further 90 degrees.
                cropAct.getBinding().cropImageView.rotateImage(com.isseiaoki.simplecropview.CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case 4:
                HelpActivity helpAct = (HelpActivity) target;
                // beforeOpenPage runs first, before the bundle is built and the web screen is
                // started.
                helpAct.beforeOpenPage();
                Bundle helpBundle = new Bundle();
                helpBundle.putString(helpAct.getString(R.string.key_page_url), "https://pages.example/photo/help.html");
                helpBundle.putString(helpAct.getString(R.string.key_nav_title), "\u5e38\u89c1\u95ee\u9898");
                ActivityNavigator.startActivity(helpAct, WebActivity.class, helpBundle);
                break;
            case 5:
                PersonalInfoActivity infoAct = (PersonalInfoActivity) target;
                Bundle infoBundle = new Bundle();
                infoBundle.putString("activity_name", "user_address");
                LoginResult.UserInfo userInfo = infoAct.userInfo;
                // Without user info a null address is sent, and the edit screen still opens.
                infoBundle.putString("user_info", userInfo != null ? userInfo.getUserAddress() : null);
                ActivityNavigator.startActivity(infoAct, UserInfoEditActivity.class, infoBundle);
                break;
            case 6:
                MyVipActivity vipAct = (MyVipActivity) target;
                // Case 6 shows the share dialog through the activity's fragment manager.
                BaseDialogFragment dialog = new ShareVipDialog2();
                FragmentManager fragmentManager = vipAct.getSupportFragmentManager();
                dialog.showDialog(fragmentManager);
                break;
            default:
                WithdrawActivity withdrawAct = (WithdrawActivity) target;
                // Started with a plain explicit Intent with no extras, not through
                // ActivityNavigator like the other branches.
                withdrawAct.startActivity(new Intent(withdrawAct, WithdrawAddAccountActivity.class));
                break;
        }
    }
}
