/*
 * Toolbar click handler: action 0 handles back, and any other action opens the share dialog. Back
 * exits at once when the save panel is visible. Otherwise it asks for confirmation with a
 * MessageDialog whose positive button finishes the activity through FinishOnDismissListener.
 */
package app.video.preview;

import android.view.View;

import app.dialog.ShareV5Dialog;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.ui.pat.video.PreviewActivity;

import dialog.AlertParams;
import dialog.MessageDialog;


import kotlin.jvm.internal.Intrinsics;

public final class PreviewToolbarListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public final int action;

    public PreviewToolbarListener(PreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        PreviewActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // While the save panel is shown, back closes the screen without asking.
                if (activity.getBinding().llSavaVideo.getVisibility() == View.VISIBLE) {
                    activity.finish();
                    return;
                }
                // Only a positive button is configured, and its listener finishes the activity.
                AlertParams params = new AlertParams();
                params.message.str = "是否退出编辑";
                FinishOnDismissListener confirmListener = new FinishOnDismissListener(activity);
                params.positiveText = "确定";
                params.positiveListener = confirmListener;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                MessageDialog dialog = new MessageDialog();
                dialog.params = params;
                dialog.showDialog(fragmentManager);
                break;
            default:
                // The tag names this dialog instance inside the fragment manager.
                new ShareV5Dialog().show(activity.getSupportFragmentManager(), "ShareDialogV5");
        }
    }
}
