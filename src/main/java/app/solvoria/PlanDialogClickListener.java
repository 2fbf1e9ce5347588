/*
 * Handles three click actions on the plan screen, chosen by the code given at construction. Code 0
 * switches to the white-background panel, and any code other than 0 or 1 hides the panel through
 * setPanelVisible(false). Code 1 shows an informational message dialog. Its title is sized from
 * the core library's x36 dimension, and its message notes that higher refinement levels give a
 * stronger effect but keep less texture detail. The dialog has only a confirm button, which closes
 * it through a DismissClickListener built with code 0.
 */
package app.solvoria;

import app.dialog.DismissClickListener;
import android.view.View;

import app.screen.ResourceUtils;
import androidx.fragment.app.FragmentManager;
import com.easy.core.R;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import app.task.BuildStringUtil;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PlanDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 and 1 falls to the default branch.
     */
    public final int action;
    public final PlanActivity activity;

    public PlanDialogClickListener(PlanActivity planActivity, int i) {
        this.action = i;
        this.activity = planActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlanActivity planActivity = this.activity;
                String TAG = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity, "this$0");
                planActivity.switchPanel(PlanActivity.PanelType.WHITE_BG);
                break;
            case 1:
                PlanActivity planActivity2 = this.activity;
                String TAG2 = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity2, "this$0");
                AlertParams alertParams = new AlertParams();
                // R here is com.easy.core.R rather than the app's R, so x36 comes from the core
                // library's dimension resources.
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
                AlertParams.StringData stringData = alertParams.title;
                // The title is null-checked before each write. The message below is dereferenced
                // directly through getClass(), which throws NullPointerException if it is null.
                if (stringData != null) {
                    stringData.str = "提示";
                }
                if (stringData != null) {
                    stringData.fontSize = appDimension;
                }
                AlertParams.StringData stringData2 = alertParams.message;
                stringData2.getClass();
                stringData2.str = "精修等级越高，效果越明显，但会更少保留工艺纹理细节。";
                // Only the confirm side is given a label and a listener; the cancel side is left
                // with empty text and no listener.
                alertParams.negativeListener = null;
                alertParams.negativeText = "";
                DismissClickListener planDialogClickListener2 = new DismissClickListener(0);
                alertParams.positiveText = "确定";
                alertParams.positiveListener = planDialogClickListener2;
                // The same fragment manager is passed to create and to showDialog, so the dialog
                // is built for and shown in the activity's support fragment manager.
                FragmentManager supportFragmentManager = planActivity2.getSupportFragmentManager();
                MessageDialog messageDialog = BuildStringUtil.create(
                        supportFragmentManager,
                        "getSupportFragmentManager(...)"
                );
                messageDialog.params = alertParams;
                messageDialog.showDialog(supportFragmentManager);
                break;
            default:
                PlanActivity planActivity3 = this.activity;
                String TAG3 = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity3, "this$0");
                PlanActivity.setPanelVisible(planActivity3, false);
                break;
        }
    }
}
