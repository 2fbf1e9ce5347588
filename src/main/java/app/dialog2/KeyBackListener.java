/*
 * Back-key listener shared by two dialog types. kind selects the type the owner is cast to: 0
 * means ConnectDialog, and any other value means SceneGraphSettingDialog. In both branches a Back
 * key finishes the owner's activity when it has one. onKey always returns false, so the event is
 * not marked consumed.
 */
package app.dialog2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import dialog.BaseBindingDialog;

import kotlin.jvm.internal.Intrinsics;

import scenegraph.dialog.SceneGraphSettingDialog;

public final class KeyBackListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final BaseBindingDialog owner;
    public KeyBackListener(BaseBindingDialog dialog, int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        switch (kind)  {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with an owner that is not
                // a ConnectDialog; the default branch has the same rule for
                // SceneGraphSettingDialog.
                ConnectDialog connectDialog = (ConnectDialog) owner;
                Intrinsics.checkNotNullParameter(connectDialog, "this$0");
                // The key action is not checked, so this runs for both the down and the up event
                // of one Back press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Activity activity = connectDialog.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            default:
                SceneGraphSettingDialog settingDialog = (SceneGraphSettingDialog) owner;
                Intrinsics.checkNotNullParameter(settingDialog, "this$0");
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Activity activity = settingDialog.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;

        }
        // Returning false lets the dialog's own key handling run as well.
        return false;
    }
}
