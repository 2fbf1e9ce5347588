// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview), not served by the registry.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Shows a picker's content view: inside PickerOptions.decorView when one is given, else in a
 * dialog (which back / outside touch close only while cancelable).
 */
public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected View contentView;
    private Dialog dialog;
    private boolean showing;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    public void setCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        if (showing || contentView == null) {
            return;
        }
        showing = true;
        ViewGroup parent = mPickerOptions.decorView;
        if (parent != null) {
            parent.addView(contentView);
            return;
        }
        dialog = new Dialog(mPickerOptions.context);
        dialog.setContentView(contentView);
        dialog.setCancelable(mPickerOptions.cancelable);
        dialog.setOnDismissListener(d -> showing = false);
        dialog.show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}
