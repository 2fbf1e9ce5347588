/*
 * Builds the paywall dialog shown when free use of a feature has run out. init first writes a
 * promo line with a colored price, then picks the tip text and layout from
 * FindAuthorityRepository's gift flag and point count, the isDiamondUser flag and, in one branch,
 * two MMKV counters. isDiamondUser and price are read only inside init, so callers set them before
 * the dialog is shown. The result handlers in this package report back through resultCallback2 and
 * then dismiss the dialog.
 */
package app.crop;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.authority.FindAuthorityRepository;
import app.clicks.ClickDispatcher;
import app.ui.menu.ClickRouter;
import app.featureusage.ColorUtil;
import app.screen.ResourceUtils;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.MultiActionClickListener;
import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import com.milaren.asp.databinding.DialogActivationTimesBinding;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActivationTimesDialog extends BaseBindingDialog<DialogActivationTimesBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Read in the first two branches of init; with the gift flag on, a diamond user gets the
     * share-to-unlock layout even when points are above 1.
     */
    public boolean isDiamondUser;
    /**
     * The handlers call it with (code, true): LoginResultCallback sends 0, PurchaseResultCallback
     * sends 2, and PickResultCallback sends 1 or 2. When it is null, those handlers throw an
     * uninitialized-property exception and do not dismiss.
     */
    public Function2<? super Integer, ? super Boolean, Unit> resultCallback2;
    public String unusedText = "";
    public String unusedTip;
    /**
     * Put into the unlock button through double-to-string conversion, so 9.9 shows as "￥9.9 解锁1次"
     * and 10 shows as "￥10.0 解锁1次".
     */
    public double price = 0.0d;
    /** Id of the feature the unlock page pays for (UsePermissions.toPayId, set by FeatureUseManager). */
    public String _payFeatureIds = "";

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final void init() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("开通会员，首单只要");
        int color = ColorUtil.getResourceColor(R.color.num_color_activation);
        String str = "9.9元";
        if (!TextUtils.isEmpty(str)) {
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(str);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the "起" appended next keeps the
            // default color and only "9.9元" takes num_color_activation.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, spannableStringBuilder.length(), 33);
        }
        spannableStringBuilder.append("起");
        TextView tvMoon = getBinding().tvMoon;
        tvMoon.setText(spannableStringBuilder);
        // The branches are exclusive and checked in order. With the gift flag on, points of 0 or 1
        // or a diamond user always take this first branch, so the later tips apply only when the
        // flag is off. A non-diamond user with any other point count keeps the layout's own tip
        // text.
        if (FindAuthorityRepository.giftVipEnabled
                && (FindAuthorityRepository.getPoints() == 0 || FindAuthorityRepository.getPoints() == 1 || this.isDiamondUser)) {
            getBinding().ivIcon.setImageResource(R.mipmap.ic_activation_free);
            getBinding().tvMoon.setVisibility(View.GONE);
            getBinding().tvTips.setText("您今日赠送的次数已经使用完\n解锁会员！您可以分享好友助力，免费解锁VIP全部功能");
            getBinding().tvAssist.setVisibility(View.VISIBLE);
            getBinding().tvJoinVip.setBackgroundResource(R.drawable.sp_white2fc4848_30);
            getBinding().tvJoinVip.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
            getBinding().tvRecharge.setBackgroundColor(ResourceUtils.getAppColor(R.color.num_color_white));
            ViewGroup.LayoutParams tvRecharge = getBinding().tvRecharge.getLayoutParams();
            if (tvRecharge != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the recharge label shrinks to fit
                // its text plus the right-arrow drawable added below.
                tvRecharge.width = -2;
                getBinding().tvRecharge.setLayoutParams(tvRecharge);
            }
            TextView rechargeView = getBinding().tvRecharge;
            Drawable d = getResources().getDrawable(R.mipmap.ic_go_right, null);
            rechargeView.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        } else if (this.isDiamondUser) {
            getBinding().tvTips.setText("您当前使用的工具为钻石会员独享的权益，请去购买钻石会员解锁权益");
        } else if (FindAuthorityRepository.getPoints() == 0) {
            getBinding().tvTips.setText("您今日的免费额度已用尽，请您明日再来，您也可以现在开通会员解锁权益");
        } else if (FindAuthorityRepository.getPoints() == 1) {
            getBinding().tvMoon.setText("升级会员");
            // Adds the stored "points" and "tmpPoints" counters, each defaulting to 0. A total
            // above 0 picks the insufficient-balance wording; a total of 0 picks the
            // come-back-tomorrow wording.
            int points = MMKV.defaultMMKV().decodeInt("points", 0);
            int total = MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points;
            TextView tipsView = getBinding().tvTips;
            tipsView.setText(total > 0 ? "您今日的免费额度已经用尽，当前爱豆余额不足抵扣，您也可以直接购买解锁权益" : "您今日的免费额度已用尽，请您明日再来，您也可以现在升级会员解锁权益");
        }
        getBinding().tvUnlock.setText("￥" + this.price + " 解锁1次");
        getBinding().ivClose.setOnClickListener(new MultiActionClickListener(8, this));
        getBinding().tvJoinVip.setOnClickListener(new ClickDispatcher(8, this));
        getBinding().tvAssist.setOnClickListener(new DispatchClickListener(11, this));
        getBinding().tvUnlock.setOnClickListener(new ClickDispatcher2(11, this));
        getBinding().tvRecharge.setOnClickListener(new ClickRouter(7, this));
    }
}
