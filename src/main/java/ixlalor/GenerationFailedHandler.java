/*
 * Failure callback for result generation. It takes an optional message and, only while the result
 * activity is active, dismisses its dialog fragment, clears the generating flag and shows a toast.
 * It also finishes the activity when finishOnFail is set.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.screen.ToastUtil;

public final class GenerationFailedHandler extends Lambda implements Function1 {
    public final IxlaLorResultActivity activity;

    public GenerationFailedHandler(IxlaLorResultActivity ixlaLorResultActivity) {
        super(1);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String message = (String) obj;
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        // If the activity is no longer active, the callback does nothing and just returns Unit.
        if (IxlaLorResultActivity.isActive(ixlaLorResultActivity)) {
            ixlaLorResultActivity.dismissDialogFragment();
            ixlaLorResultActivity.setGenerating(false);
            // A null message falls back to a fixed text.
            ToastUtil.show(message != null ? message : "生成失败，请稍后重试");
            // The screen is closed only when finishOnFail is true; otherwise it stays open after
            // the toast.
            if (ixlaLorResultActivity.finishOnFail) {
                ixlaLorResultActivity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
