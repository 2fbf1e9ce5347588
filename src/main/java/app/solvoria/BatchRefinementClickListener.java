/*
 * Handles clicks in the batch AI refinement screen, with the action code fixed at construction
 * choosing what a click does. Code 0 asks for confirmation before deleting the current image. Its
 * message dialog has a cancel button using a DialogDismissListener and a confirm button that hands
 * the activity to a DialogClickListener with code 3. Any other code opens the points detail
 * dialog. Both paths show their dialog through the activity's support fragment manager.
 */
package app.solvoria;

import android.view.View;

import app.credential.DialogDismissListener;
import app.permission.DialogClickListener;
import app.dialog.PointsDetailDialog;
import app.task.BuildStringUtil;
import androidx.fragment.app.FragmentManager;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import dialog.AlertParams;
import dialog.BaseDialogFragment;
import dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BatchRefinementClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the delete confirmation, any other value for the points
     * detail dialog.
     */
    public final int action;
    public final BatchAiRefinementActivity activity;

    public BatchRefinementClickListener(BatchAiRefinementActivity batchAiRefinementActivity, int i) {
        this.action = i;
        this.activity = batchAiRefinementActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = BatchAiRefinementActivity.$stable;
                BatchAiRefinementActivity batchAiRefinementActivity = this.activity;
                Intrinsics.checkNotNullParameter(batchAiRefinementActivity, "this$0");

                // With one task or none in taskList the click does nothing, so the last remaining
                // image can't be removed this way; for example, a size of 1 returns before any
                // dialog is built.
                if(batchAiRefinementActivity.taskList.size() <= 1) return;

                    AlertParams alertParams = new AlertParams();
                    AlertParams.StringData stringData = alertParams.message;
                    stringData.getClass();
                    stringData.str = "确定删除当前图片吗？";
                    alertParams.negativeListener = new DialogDismissListener(1);
                    alertParams.negativeText = "取消";
                    DialogClickListener positiveListener = new DialogClickListener(3, batchAiRefinementActivity);
                    alertParams.positiveText = "确定";
                    alertParams.positiveListener = positiveListener;
                    FragmentManager supportFragmentManager = batchAiRefinementActivity.getSupportFragmentManager();
                    // BuildStringUtil.create supplies the MessageDialog for this fragment manager,
                    // and the params are assigned before showDialog is called.
                    MessageDialog messageDialog = BuildStringUtil.create(
                            supportFragmentManager, "getSupportFragmentManager(...)");
                    messageDialog.params = alertParams;
                    messageDialog.showDialog(supportFragmentManager);

                break;
            default:
                int i2 = BatchAiRefinementActivity.$stable;
                BatchAiRefinementActivity batchAiRefinementActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(batchAiRefinementActivity2, "this$0");
                // Unlike case 0, this branch has no precondition and opens the dialog on every
                // click.
                BaseDialogFragment pointsDetailDialog = new PointsDetailDialog();
                FragmentManager supportFragmentManager2 = batchAiRefinementActivity2.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                pointsDetailDialog.showDialog(supportFragmentManager2);
                break;
        }
    }
}
