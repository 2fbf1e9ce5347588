/*
 * Click listener for two buttons of a ShadowMenuFragment, chosen by the id given at construction.
 * Id 0 opens a colour picker that starts from the current shadow colour and reports through
 * ShadowColorPickerListener. Any other id shows the size menu.
 */
package app.ui.menu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.ColorPickerDialog;

import kotlin.jvm.internal.Ref;

public final class ColorDialogClickRouter implements View.OnClickListener {
    public final int $r8$classId;
    public final ShadowMenuFragment f$0;
    public ColorDialogClickRouter(final ShadowMenuFragment f$0, final int $r8$classId) {
        super();
        this.$r8$classId = $r8$classId;
        this.f$0 = f$0;
    }
    @Override
    public final void onClick(final View view) {
        final ShadowMenuFragment this$0 = this.f$0;
        // One listener class serves two buttons, selected by $r8$classId.
        switch ($r8$classId) {
            case 0: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                // The colour is put into a shared reference so ShadowColorPickerListener starts
                // from the same value the dialog shows.
                final Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
                final String color = this$0.shadowParams.getShadowColor();
                objectRef.element = color;
                final ShadowColorPickerListener listener = new ShadowColorPickerListener(this$0, objectRef);
                final Bundle arguments = new Bundle();
                final ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                colorPickerDialog.initialColor = color;
                colorPickerDialog.listener = listener;
                // The dialog gets an empty Bundle as its arguments; its colour and listener are
                // set through fields instead.
                colorPickerDialog.setArguments(arguments);
                final FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                // The child fragment manager ties the dialog to this fragment.
                colorPickerDialog.showDialog(childFragmentManager);
                return;
            }
            // Any id other than 0 only shows the size menu.
            default: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.showSizeMenu();
                return;
            }
        }
    }
}
