/*
 * Types text into a TextView one character at a time by reposting itself on the activity's handler
 * every 30 ms, or every 16 ms while the view is detached. The position lives in a shared IntRef,
 * so progress carries over between posts. Once every character is shown and the view is still
 * alive, text containing a line break is redrawn with everything after the first break tinted dark
 * gray. The content is then laid out and the optional onFinish callback runs.
 */
package app.solvoria;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;

public final class TypewriterRunnable implements Runnable {
    public final AIChatActivity activity;
    public final TextView textView;
    public final IntRef index;
    public final String text;
    public final Function0<Unit> onFinish;

    public TypewriterRunnable(AIChatActivity activity, TextView textView, IntRef index, String text, Function0<Unit> onFinish) {
        this.activity = activity;
        this.textView = textView;
        this.index = index;
        this.text = text;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        // If the activity is inactive, finishing or destroyed, the run ends without reposting, so
        // typing stops for good.
        if (this.activity.active) {
            if (this.activity.isFinishing() || this.activity.isDestroyed()) return;

            // A detached view is polled every 16 ms without advancing the index, so no characters
            // are lost while it is off screen.
            if (!this.textView.isAttachedToWindow()) {
                this.activity.getHandler().postDelayed(this, 16L);
                return;
            }
            // For example, "Hi" takes two runs that append one character each, then a third run
            // where the index equals the length of 2 and the finish branch runs.
            if (this.index.element < this.text.length()) {
                this.textView.append(String.valueOf(this.text.charAt(this.index.element)));
                this.index.element++;
                this.activity.layoutContent();
                this.activity.getHandler().postDelayed(this, 30L);
            } else {
                boolean alive = this.activity.isAlive(this.textView);
                if (alive) {
                    String other = "\n";
                    if (kotlin.text.StringsKt.contains(this.text, other, false)) {
                        SpannableString spannableString = new SpannableString(this.text);
                        // The break's position plus one is the first character after it: for
                        // "Hi\nthere", spanStart is 3 and the tint covers "there". A break as the
                        // last character gives spanStart equal to the length, which fails the
                        // range check, so the plain text is set without a span.
                        int spanStart = kotlin.text.StringsKt.indexOf(this.text, other.charAt(0), 0, false) + 1;
                        // everything after the first line break is tinted
                        boolean inRange = 1 <= spanStart && spanStart < this.text.length();
                        if (inRange) {
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getAppColor(R.color.darkGray)), spanStart, this.text.length(), 33);
                        }
                        this.textView.setText(spannableString);
                    }
                }
                // Liveness is checked again here, so onFinish only runs while the text view is
                // still alive.
                if (this.activity.isAlive(this.textView)) {
                    this.activity.layoutContent();
                    Function0<Unit> callback = this.onFinish;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
        }
    }


}
