/*
 * Fills the commission screen once the member data arrives: on success the two totals from
 * MyMember are written into the activity's binding, and on failure the activity closes.
 */
package app.pay;

import com.milaren.asp.databinding.ActivityMyCommissionBinding;
import com.milaren.asp.response.MyMember;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;

import app.authority.FeatureUseListener;
import kotlin.jvm.internal.Intrinsics;

public final class CommissionViewCallback implements FeatureUseListener {
    public final MyCommissionActivity activity;

    public CommissionViewCallback(MyCommissionActivity myCommissionActivity) {
        this.activity = myCommissionActivity;
    }

    @Override // app.authority.FeatureUseListener
    public final void onFailure() {
        // A failed member fetch closes the screen rather than showing it without data.
        this.activity.finish();
    }

    @Override // app.authority.FeatureUseListener
    public final void onSuccess(MyMember myMember) {
        // Throws NullPointerException when called with a null member.
        Intrinsics.checkNotNullParameter(myMember, "response");
        // String.valueOf turns a null total into the text "null" rather than throwing.
        MyCommissionActivity myCommissionActivity = this.activity;
        ((ActivityMyCommissionBinding) myCommissionActivity.getBinding()).tvTotalCommission.setText(String.valueOf(myMember.getTotalCommission()));
        ((ActivityMyCommissionBinding) myCommissionActivity.getBinding()).tvTotalCanCommission.setText(String.valueOf(myMember.getTotalCanCommission()));
    }
}
