/*
 * Builds styled text by appending segments to one SpannableStringBuilder, styling each segment
 * only over the range it just added; empty text is skipped and adds no span. ClickableTextSpan and
 * ClickListener supply a span that runs a callback when clicked and can optionally recolor its
 * text.
 */
package app.ui.span;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class SpanTextBuilder {
    /**
     * Shared by every append method; each new segment starts at its current length.
     */
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public final void appendColor(int color, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder spannableStringBuilder = this.builder;
            int length = spannableStringBuilder.length();
            // Appends text; its end is the builder length after appending, so the span covers only
            // that segment.
            spannableStringBuilder.append(text);
            int findEnd = length + text.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, findEnd, 33);
        }
    }

    /**
     * The caller's StyleSpan object itself is attached, not a copy; passing one that is already
     * attached moves it to the new range instead of adding a second span.
     */
    public final void appendStyle(String text, StyleSpan styleSpan) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder spannableStringBuilder = this.builder;
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            spannableStringBuilder.setSpan(styleSpan, length, length + text.length(), 33);
        }
    }

    /**
     * Resolves colorResId to a color through the activity, then puts a color span and a relative
     * size span over the same segment; for example, proportion 1.5 with text "ab" after 3 existing
     * characters covers 3 to 5 at 150% size.
     */
    public final void appendSize(Activity activity, int colorResId, float proportion, String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder spannableStringBuilder = this.builder;
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            int findEnd = length + text.length();
            int resolve = ContextCompat.getColor(activity, colorResId);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(resolve), length, findEnd, 33);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(proportion), length, findEnd, 33);
        }
    }

    public static final class ClickableTextSpan extends ClickableSpan {
        public final ClickListener listener;
        public final int color;

        public ClickableTextSpan(String txt, int color, ClickListener clickListener) {
            this.color = color;
            this.listener = clickListener;
        }

        @Override
        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            // Without a listener, a click does nothing.
            if (this.listener != null) {
                this.listener.onAction();
            }
        }

        /**
         * Replaces ClickableSpan's default link styling without calling super, so no underline is
         * applied; a color of 0 leaves the paint's current color.
         */
        @Override
        public final void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            if (this.color != 0) {
                ds.setColor(this.color);
            }
        }
    }

    public interface ClickListener {
        void onAction();
    }
}
