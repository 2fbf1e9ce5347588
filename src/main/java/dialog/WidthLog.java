/*
 * Lazily supplies, for logging from onResume, the measured width of a dialog fragment's root view.
 * It returns null when that fragment has no root view yet.
 */
package dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidthLog extends Lambda<Object> implements Function0<Object> {
    public final BaseDialogFragment fragment;

    public WidthLog(BaseDialogFragment baseDialogFragment) {
        super(0);
        this.fragment = baseDialogFragment;
    }

    @Override
    public final Object invoke() {
        View view = this.fragment.rootView;
        if (view != null) {
            return Integer.valueOf(view.getMeasuredWidth());
        }
        return null;
    }
}
