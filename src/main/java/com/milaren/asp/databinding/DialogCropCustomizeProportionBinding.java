package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the dialog for a custom crop proportion: height and width inputs, a container and two
 * action labels, all required.
 */
public final class DialogCropCustomizeProportionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtHeight;
    public final EditText edtWidth;
    public final LinearLayout llCustomize;
    public final TextView tvCancel;
    public final TextView tvDetermine;

    private DialogCropCustomizeProportionBinding(LinearLayout rootView, EditText edtHeight, EditText edtWidth, LinearLayout llCustomize, TextView tvCancel, TextView tvDetermine) {
        this.rootView = rootView;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
        this.llCustomize = llCustomize;
        this.tvCancel = tvCancel;
        this.tvDetermine = tvDetermine;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Height is checked before width; a layout missing both reports only the height ID.
     */
    public static DialogCropCustomizeProportionBinding bind(View rootView) {
        // Reassigned before every lookup so the exception always names the view that was actually
        // missing.
        int id = 2131231061;
        EditText edtHeight = (EditText) ViewBindings.findChildViewById(rootView, 2131231061);
        if (edtHeight != null) {
            id = 2131231082;
            EditText edtWidth = (EditText) ViewBindings.findChildViewById(rootView, 2131231082);
            if (edtWidth != null) {
                id = 2131231596;
                LinearLayout llCustomize = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231596);
                if (llCustomize != null) {
                    // Shares its cancel ID with other dialog bindings; the lookup only searches
                    // under this root, so the shared ID does not cross dialogs.
                    id = 2131232320;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, 2131232320);
                    if (tvCancel != null) {
                        id = 2131232366;
                        TextView tvDetermine = (TextView) ViewBindings.findChildViewById(rootView, 2131232366);
                        if (tvDetermine != null) {
                            return new DialogCropCustomizeProportionBinding((LinearLayout) rootView, edtHeight, edtWidth, llCustomize, tvCancel, tvDetermine);
                        }
                    }
                }
            }
        }
        // The resource name is resolved only on failure, so the normal path never queries
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCropCustomizeProportionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached to use the parent for layout params only, then attaches on request.
     */
    public static DialogCropCustomizeProportionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427518, parent, false);
        // A null parent with attachToParent true throws here, after inflation has already
        // happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
