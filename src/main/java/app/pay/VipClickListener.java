/*
 * One click listener shared by three VIP screens, where type selects the behaviour and the
 * activity that target is cast to. Type 0 on JoinVipActivity asks for renewal confirmation when
 * the user has points and otherwise opens the order; type 1 on MyCommissionActivity opens
 * WithdrawListActivity; any other type on OrderActivity pays by WeChat, first confirming when a
 * typed promo code did not validate.
 */
package app.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.DismissClickListener;
import androidx.fragment.app.FragmentManager;
import ui.base.BaseViewBindingActivity;
import com.milaren.asp.databinding.ActivityOrderBinding;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;
import com.milaren.asp.ui.user.vip.OrderActivity;
import com.milaren.asp.ui.user.vip.WithdrawListActivity;
import dialog.AlertParams;
import dialog.MessageDialog;
import app.authority.FindAuthorityRepository;
import ixlalor.DialogClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.DialogClickListener;
import app.task.BuildStringUtil;

public final class VipClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 and 1 are special, every other value takes the
     * order-payment path.
     */
    public final int type;
    /**
     * Must be the activity class that matches type, or the cast in onClick throws
     * ClassCastException.
     */
    public final BaseViewBindingActivity target;

    public VipClickListener(BaseViewBindingActivity activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context;
        Intent intent;
        int type = this.type;
        BaseViewBindingActivity target = this.target;
        switch (type) {
            case 0:
                JoinVipActivity joinVipActivity = (JoinVipActivity) target;
                Intrinsics.checkNotNullParameter(joinVipActivity, "this$0");
                // A positive points count shows a confirmation dialog asking whether to renew;
                // zero or below calls openOrder straight away.
                if (FindAuthorityRepository.getPoints() > 0) {
                    AlertParams alertParams = new AlertParams();
                    alertParams.message.str = "是否进行续费";
                    DialogClickListener dialogClickListener = new DialogClickListener(3, joinVipActivity);
                    alertParams.positiveText = "确定";
                    alertParams.positiveListener = dialogClickListener;
                    alertParams.negativeListener = new DismissClickListener(3);
                    alertParams.negativeText = "取消";
                    FragmentManager fragmentManager = joinVipActivity.getSupportFragmentManager();
                    MessageDialog messageDialog = BuildStringUtil.create(fragmentManager, "getSupportFragmentManager(...)");
                    messageDialog.params = alertParams;
                    // The click returns once the dialog is shown; what follows depends on the
                    // dialog's listeners.
                    messageDialog.showDialog(fragmentManager);
                    return;
                }
                joinVipActivity.openOrder();
                return;
            case 1:
                MyCommissionActivity myCommissionActivity = (MyCommissionActivity) target;
                Intrinsics.checkNotNullParameter(myCommissionActivity, "this$0");
                context = myCommissionActivity;
                // The commission screen's click leads to the withdrawal list, started with the
                // activity itself as context.
                intent = new Intent(context, (Class<?>) WithdrawListActivity.class);
                context.startActivity(intent);
                return;
            default:
                OrderActivity orderActivity = (OrderActivity) target;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                // A promo code that was typed but did not validate (hasCoupon false) makes the
                // user confirm paying without the discount. An empty field or a validated code
                // skips the dialog and calls payByWeChat directly.
                if (!orderActivity.hasCoupon && ((ActivityOrderBinding) orderActivity.getBinding()).etCode.getText().toString().length() > 0) {
                    AlertParams alertParams2 = new AlertParams();
                    alertParams2.message.str = "推广码不存在，如继续支付则不享受优惠，是否继续支付？";
                    // No negative text or listener is set on this dialog, unlike the renewal one.
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(7, orderActivity);
                    alertParams2.positiveText = "确定";
                    alertParams2.positiveListener = dialogClickHandler;
                    // This path builds MessageDialog directly, while the renewal path obtains it
                    // from BuildStringUtil.create.
                    MessageDialog messageDialog = new MessageDialog<>();
                    messageDialog.params = alertParams2;
                    FragmentManager supportFragmentManager = orderActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    messageDialog.showDialog(supportFragmentManager);
                    return;
                }
                orderActivity.payByWeChat();
                return;
        }
    }
}
