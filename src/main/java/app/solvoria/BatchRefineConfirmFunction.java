/*
 * Receives the submit action from the points check and asks the user to confirm before running it:
 * a message dialog with cancel and confirm buttons is shown, and only the confirm button, through
 * DialogActionListener and SubmitActionLambda, runs the action.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import ixlalor.DialogActionListener;
import androidx.fragment.app.FragmentManager;
import dialog.AlertParams;
import dialog.MessageDialog;
import app.dialog.DismissClickListener;
import app.task.BuildStringUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatchRefineConfirmFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final BatchAiRefinementActivity activity;

    public BatchRefineConfirmFunction(BatchAiRefinementActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Function0 or the cast throws here.
        Function0<Unit> submitAction = (Function0<Unit>) obj;
        SubmitActionLambda wrapper = new SubmitActionLambda(submitAction);
        // No dialog is shown for a finishing or destroyed activity, and in that case the submit
        // action is dropped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AlertParams params = new AlertParams();
            AlertParams.StringData message = params.message;
            message.str = "\u6279\u91cf\u7cbe\u4fee\u53d7\u7f51\u901f\u3001\u7167\u7247\u5927\u5c0f\u5f71\u54cd\uff0c\u5c06\u8f6c\u5165\u540e\u53f0\u6267\u884c\uff0c\u60a8\u7a0d\u540e\u53ef\u5230\u3010\u540e\u53f0\u4efb\u52a1\u3011\u67e5\u770b\u7ed3\u679c\uff0c\u662f\u5426\u786e\u5b9a?";
            params.negativeListener = new DismissClickListener(2);
            params.negativeText = "\u53d6\u6d88";
            DialogActionListener confirmListener = new DialogActionListener(3, wrapper);
            params.positiveText = "\u786e\u5b9a";
            params.positiveListener = confirmListener;
            FragmentManager fm = activity.getSupportFragmentManager();
            // The dialog receives params after creation and before showDialog, so the texts and
            // listeners are in place when it appears.
            MessageDialog dialog = BuildStringUtil.create(fm, "getSupportFragmentManager(...)");
            dialog.params = params;
            dialog.showDialog(fm);
        }
        return Unit.INSTANCE;
    }
}
