/*
 * Shows a dialog about VIP membership that is ending or has ended, using the cached user info.
 * init reads the expiry date and expiry flag, works out the days left, and fills either the
 * expired image and tip or the remaining-time text. The cancel and continue buttons get their
 * handlers here.
 */
package app.vip;

import android.widget.TextView;

import app.authority.FindAuthorityRepository;
import app.click2.ClickDispatcher;
import app.dialog.OnClickDispatcher;
import app.screen.DateUtils;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogAboutToExpiredVipBinding;
import com.milaren.asp.response.FindAuthority;

import dialog.BaseBindingDialog;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AboutToExpiredVipDialog extends BaseBindingDialog<DialogAboutToExpiredVipBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void init() {
        getBinding().tvCancel.setOnClickListener(new ClickDispatcher(11, this));

        FindAuthority userInfo = FindAuthorityRepository.userInfo;
        String memberEndTime = userInfo != null ? userInfo.getExprieTime() : null;
        FindAuthority userInfo1 = FindAuthorityRepository.userInfo;
        // Missing user info counts as expired.
        boolean isExpired = userInfo1 != null ? userInfo1.getExpire() : true;
        int daysUntilExpire = 0;

        // A null or empty expiry date leaves the day count at 0.
        if (memberEndTime != null && memberEndTime.length() > 0) {
            DateUtils dateUtils = DateUtils.instance;
            Date today = new Date();
            Date expireDate;
            try {
                // The date must be in yyyy-MM-dd form; any other text escapes init as the original
                // ParseException.
                expireDate = new SimpleDateFormat("yyyy-MM-dd").parse(memberEndTime);
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(expireDate, "parse(...)");
            daysUntilExpire = DateUtils.daysBetween(today, expireDate);
        }

        DialogAboutToExpiredVipBinding binding = getBinding();
        TextView textView;
        String text;
        // Expired users get the image and tip text and tvTime is left as is; others only get
        // tvTime set.
        if (isExpired) {
            binding.ivExpiredVip.setImageResource(R.mipmap.bg_expired_img);
            textView = getBinding().tvTip;
            text = "您不再享有一键拍、高清美化、智能抠图等36项特权";
        } else {
            textView = binding.tvTime;
            // A count of 0 gives the due-today message, and any other count, such as 3, is
            // inserted into the days-until-expiry message.
            text = daysUntilExpire == 0 ? "VIP会员今天到期" : "VIP会员" + daysUntilExpire + "天后到期";
        }
        textView.setText(text);

        getBinding().tvGoOn.setOnClickListener(new OnClickDispatcher(6, this));
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
