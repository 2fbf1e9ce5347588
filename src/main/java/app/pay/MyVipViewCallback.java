/*
 * Fills the VIP screen from a member fetch. On success it copies the totals and member type into
 * fields of MyVipActivity, writes balance, nickname and formatted expiry into the binding, decides
 * whether the pay button shows and loads the circular avatar; on failure it closes the activity.
 * Exceptions thrown on the way, checked ones included, leave onSuccess unchanged.
 */
package app.pay;

import android.view.View;
import com.milaren.asp.databinding.ActivityMyVipBinding;
import com.milaren.asp.response.MyMember;
import com.milaren.asp.ui.user.vip.MyVipActivity;

import java.text.SimpleDateFormat;

import app.authority.FeatureUseListener;
import app.authority.FindAuthorityRepository;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class MyVipViewCallback implements FeatureUseListener {
    public final MyVipActivity activity;

    public MyVipViewCallback(MyVipActivity myVipActivity) {
        this.activity = myVipActivity;
    }

    @Override // app.authority.FeatureUseListener
    public final void onFailure() {
        this.activity.finish();
    }

    @Override // app.authority.FeatureUseListener
    public final void onSuccess(MyMember myMember) {
        Intrinsics.checkNotNullParameter(myMember, "response");
        try {
            String totalCommission = myMember.getTotalCommission();
            MyVipActivity myVipActivity = this.activity;
            myVipActivity.getClass();
            // Each checkNotNullParameter throws NullPointerException on a null value before that
            // activity field is assigned, so a null later in the sequence leaves the fields after
            // it untouched.
            Intrinsics.checkNotNullParameter(totalCommission, "<set-?>");
            myVipActivity.totalIncome = totalCommission;
            String totalCanCommission = myMember.getTotalCanCommission();
            Intrinsics.checkNotNullParameter(totalCanCommission, "<set-?>");
            myVipActivity.balance = totalCanCommission;
            String memberType = myMember.getMemberType();
            Intrinsics.checkNotNullParameter(memberType, "<set-?>");
            // The member type string is stored as expireTimeLabel; the same text also prefixes the
            // expiry line below.
            myVipActivity.expireTimeLabel = memberType;
            ((ActivityMyVipBinding) myVipActivity.getBinding()).tvTotalCommission.setText(myVipActivity.balance + "元");
            ((ActivityMyVipBinding) myVipActivity.getBinding()).tvName.setText(myMember.getNickName());
            // Parsing and reformatting with the same pattern keeps only the leading date, so an
            // expire time with a time of day after the date shows as the date alone; text that
            // does not start with a date throws ParseException.
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(myMember.getExpireTime()));
            ((ActivityMyVipBinding) myVipActivity.getBinding()).tvExpireTime.setText(myMember.getMemberType() + ": " + format + " 到期");
            // A member type code of 0 or below always shows the pay button; a positive code shows
            // it only while FindAuthorityRepository.canRenew() is true. Each branch loads the
            // avatar before returning.
            if (myMember.getMemberTypeCode() > 0) {
                if (!FindAuthorityRepository.canRenew()) {
                    ((ActivityMyVipBinding) myVipActivity.getBinding()).tvPay.setVisibility(View.GONE);
                    ImageLoader.loadCircularHead(myMember.getPhoto(), ((ActivityMyVipBinding) myVipActivity.getBinding()).ivHead);
                    return;
                }
                ((ActivityMyVipBinding) myVipActivity.getBinding()).tvPay.setVisibility(View.VISIBLE);
                ImageLoader.loadCircularHead(myMember.getPhoto(), ((ActivityMyVipBinding) myVipActivity.getBinding()).ivHead);
                return;
            }
            ((ActivityMyVipBinding) myVipActivity.getBinding()).tvPay.setVisibility(View.VISIBLE);
            ImageLoader.loadCircularHead(myMember.getPhoto(), ((ActivityMyVipBinding) myVipActivity.getBinding()).ivHead);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions such as ParseException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
