/*
 * Shows a one-button message dialog for a PollingImageTask. When the button is confirmed, it runs
 * ExquisiteLaunchAction for the same task, which calls the task's onDismiss hook and moves the
 * task to the background. That action is built up front and reaches the dialog through a
 * GenericDialogClickListener constructed with the argument 2.
 */
package app.photo.adjust;

import androidx.fragment.app.FragmentManager;
import app.solvoria.GenericDialogClickListener;
import app.task.BuildStringUtil;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.utils.qiniu.PollingImageTask;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowBusyDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoAdjustActivity this$0;
    public final PollingImageTask $uploader;

    public ShowBusyDialogAction(PhotoAdjustActivity photoAdjustActivity, PollingImageTask pollingImageTask) {
        super(0);
        this.this$0 = photoAdjustActivity;
        this.$uploader = pollingImageTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PollingImageTask pollingImageTask = this.$uploader;
        ExquisiteLaunchAction exquisiteLaunchAction = new ExquisiteLaunchAction(this.this$0, pollingImageTask);
        PhotoAdjustActivity photoAdjustActivity = this.this$0;
        photoAdjustActivity.getClass();
        AlertParams alertParams = new AlertParams();
        // The message is a fixed string, and the positive button gets a fixed label and the
        // confirm action.
        alertParams.message.str = "系统算力繁忙，任务将转入后台排队继续处理，处理进度可至【后台任务】查看";
        // The negative side gets no listener and empty text, so only the positive button has an
        // action attached.
        alertParams.negativeListener = null;
        alertParams.negativeText = "";
        alertParams.positiveText = "确认";
        alertParams.positiveListener = new GenericDialogClickListener(2, exquisiteLaunchAction);
        FragmentManager supportFragmentManager = photoAdjustActivity.getSupportFragmentManager();
        MessageDialog d = new MessageDialog();
        // params is assigned before showDialog, so the dialog is shown with this message and these
        // buttons.
        d.params = alertParams;
        d.showDialog(supportFragmentManager);
        return Unit.INSTANCE;
    }
}
