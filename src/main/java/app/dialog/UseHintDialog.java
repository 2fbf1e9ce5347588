/*
 * Centered dialog that states how many points this action will cost and offers close, membership
 * and top-up buttons. Tapping outside it does not dismiss it. The price and button text are built
 * once in init, so price must be set before the dialog shows.
 */
package app.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogIDoUseHintBinding;
import dialog.BaseBindingDialog;
import dialog.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UseHintDialog extends BaseBindingDialog<DialogIDoUseHintBinding> {
    public int price = 0;
    public Function0<Unit> onConfirm;

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    @Override
    public final int getGravity() {
        // 17 is Gravity.CENTER.
        return 17;
    }

    @Override
    public final boolean isRootClickDismissable() {
        return false;
    }

    @Override
    public final void init() {
        getBinding().lvClose.setOnClickListener(new ClickHandler(3, this));
        getBinding().tvPrice.setText("此次将消耗爱豆：" + price);
        TextView tvOpen = this.getBinding().tvOpen;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("开通会员(");
        if (!TextUtils.isEmpty("免费赠送爱豆")) {
            // start and end bracket exactly the appended text, so only that part is drawn at 80%
            // size. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // join the span.
            int start = builder.length();
            int end = "免费赠送爱豆".length() + start;
            builder.append("免费赠送爱豆");
            builder.setSpan(new RelativeSizeSpan(0.8F), start, end, 33);
        }

        builder.append(")");
        tvOpen.setText(builder);
        this.getBinding().tvOpen.setOnClickListener(new ClickDispatcher(3, this));
        this.getBinding().tvTopUp.setOnClickListener(new ClickDispatcher2(5, this));
    }
}
