/*
 * Click listener for two screens, chosen by actionId. Id 0 opens a MessageDialog on
 * PersonalInfoActivity whose body is a NicknameEditor; any other value starts WithdrawActivity
 * from MyCommissionActivity. The target is cast to the class each branch needs, so a mismatched
 * pair throws ClassCastException.
 */
package app.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.easy.core.R;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;
import com.milaren.asp.ui.user.vip.WithdrawActivity;
import dialog.AlertParams;
import dialog.MessageDialog;
import app.solvoria.ActionDialogClickListener;
import app.screen.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewBindingActivity;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; every other value takes the WithdrawActivity branch, so the target
     * must then be a MyCommissionActivity.
     */
    public final int actionId;
    public final BaseViewBindingActivity target;

    public ProfileClickListener(BaseViewBindingActivity baseViewBindingActivity, int actionId) {
        this.actionId = actionId;
        this.target = baseViewBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                PersonalInfoActivity personalInfoActivity = (PersonalInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(personalInfoActivity, "this$0");
                AlertParams alertParams = new AlertParams();
                // The dialog body comes from a NicknameEditor bound to the activity. The positive
                // button goes to ActionDialogClickListener with the activity and 7, so the save
                // logic lives in those classes rather than here.
                alertParams.adapter = new NicknameEditor(personalInfoActivity);
                ActionDialogClickListener actionDialogClickListener = new ActionDialogClickListener(personalInfoActivity, 7);
                alertParams.positiveText = "确定";
                alertParams.positiveListener = actionDialogClickListener;
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
                AlertParams.StringData stringData = alertParams.title;
                // The title text and font size are applied only if AlertParams supplies a title
                // object.
                if (stringData != null) {
                    stringData.str = "修改名称";
                }
                if (stringData != null) {
                    stringData.fontSize = appDimension;
                }
                MessageDialog messageDialog = new MessageDialog<>();
                messageDialog.params = alertParams;
                // The activity keeps a reference to the dialog it shows; each click builds a new
                // dialog and replaces the stored one.
                personalInfoActivity.messageDialog = messageDialog;
                androidx.fragment.app.FragmentManager supportFragmentManager = personalInfoActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                messageDialog.showDialog(supportFragmentManager);
                return;
            default:
                Context myCommissionActivity = (MyCommissionActivity) this.target;
                Intrinsics.checkNotNullParameter(myCommissionActivity, "this$0");
                // WithdrawActivity is started with no extras, so none of the commission values are
                // passed along.
                Intent intent = new Intent(myCommissionActivity, WithdrawActivity.class);
                myCommissionActivity.startActivity(intent);
                return;
        }
    }
}
