/*
 * Rewrites the process page's tip when given true, putting a link-colored clickable text between
 * the two fixed lines; false leaves the tip as it is. Tapping the link runs the fragment's cancel
 * listener through CancelListenerAdapter.
 */
package app.ui.effect;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentProcessBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.screen.ResourceUtils;

import app.ui.span.SpanTextBuilder;

import kotlin.Unit;

public final class ProcessTipInvoker extends Lambda implements Function1 {

    public final ProcessFragment fragment;

    public ProcessTipInvoker(ProcessFragment processFragment) {
        super(1);
        this.fragment = processFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; a null value fails when it is unboxed.
        if (((Boolean) obj).booleanValue()) {
            ProcessFragment processFragment = this.fragment;
            TextView tvTip = ((FragmentProcessBinding) processFragment.getBinding()).tvTip;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("一键式处理过程会有点久，请您耐心等待一下哦~\n");
            int linkColor = ResourceUtils.getAppColor(R.color.appColorLink);
            CancelListenerAdapter cancelListenerAdapter = new CancelListenerAdapter(processFragment);
            if (true ^ TextUtils.isEmpty("【稍后后台任务查看】")) {
                // The start offset is taken before the append so that the span lines up with the
                // link text. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                // either edge stays outside the span.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "【稍后后台任务查看】");
                // The clickable span covers the 10 characters of the appended link text.
                spannableStringBuilder.setSpan(new SpanTextBuilder.ClickableTextSpan("【稍后后台任务查看】", linkColor, cancelListenerAdapter), length, 10 + length, 33);
            }
            // Appended after the span is set, so this trailing text is not clickable.
            spannableStringBuilder.append((CharSequence) "，不要切换APP ");
            tvTip.setText(spannableStringBuilder);
        }
        return Unit.INSTANCE;
    }
}
