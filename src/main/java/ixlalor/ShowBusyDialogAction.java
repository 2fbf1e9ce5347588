/*
 * When invoked while the result activity is active, shows a MessageDialog with a fixed busy notice
 * and a single confirm button whose listener is a ButtonClickListener built with 1 and the
 * activity. When the activity is inactive, nothing is shown.
 */
package ixlalor;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.permission.ButtonClickListener;
import app.task.BuildStringUtil;

public final class ShowBusyDialogAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;

    public ShowBusyDialogAction(IxlaLorResultActivity ixlaLorResultActivity) {
        super(0);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        if (IxlaLorResultActivity.isActive(ixlaLorResultActivity)) {
            AlertParams alertParams = new AlertParams();
            alertParams.message.str = "系统算力繁忙，任务将转入后台排队继续处理，处理进度可至【后台任务】查看";
            // The negative button gets no listener and empty text, and only the positive button
            // receives a listener.
            alertParams.negativeListener = null;
            alertParams.negativeText = "";
            ButtonClickListener buttonClickListener = new ButtonClickListener(1, ixlaLorResultActivity);
            alertParams.positiveText = "确认";
            alertParams.positiveListener = buttonClickListener;
            FragmentManager supportFragmentManager = ixlaLorResultActivity.getSupportFragmentManager();
            // The dialog is created from the support fragment manager and params is assigned
            // before showDialog, so it is shown with this text and these buttons on the same
            // manager.
            MessageDialog create = BuildStringUtil.create(supportFragmentManager, "getSupportFragmentManager(...)");
            create.params = alertParams;
            create.showDialog(supportFragmentManager);
        }
        return Unit.INSTANCE;
    }
}
