/*
 * Clears IxlaLorModelActivity.popupWindow when the popup is dismissed, so the activity's field
 * stops referring to a popup that has closed.
 */
package ixlalor;

import android.widget.PopupWindow;

import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ModelPopupDismissListener implements PopupWindow.OnDismissListener {
    public final IxlaLorModelActivity activity;

    public ModelPopupDismissListener(IxlaLorModelActivity ixlaLorModelActivity) {
        this.activity = ixlaLorModelActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        IxlaLorModelActivity ixlaLorModelActivity = this.activity;
        // Throws immediately if the captured activity is null, before the field is touched.
        Intrinsics.checkNotNullParameter(ixlaLorModelActivity, "this$0");
        ixlaLorModelActivity.popupWindow = null;
    }
}
