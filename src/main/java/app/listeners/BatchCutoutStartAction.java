/*
 * Starts a batch cutout save when invoked with a number. It shows the activity's loading dialog,
 * launches SaveImageCoroutine for that number in the activity's lifecycle scope, and reports the
 * "feat_cutout_batch" click event.
 */
package app.listeners;

import com.milaren.asp.ui.cutout.BatchCutoutActivity;
import com.milaren.asp.ui.cutout.SaveImageCoroutine;
import app.authority.ClickReportAgent;
import app.imageload.ViewHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatchCutoutStartAction extends Lambda implements Function1 {
    public final BatchCutoutActivity activity;

    public BatchCutoutStartAction(BatchCutoutActivity batchCutoutActivity) {
        super(1);
        this.activity = batchCutoutActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        BatchCutoutActivity batchCutoutActivity = this.activity;
        // The dialog is up before the coroutine is launched, so it covers the whole save; nothing
        // here dismisses it.
        batchCutoutActivity.getLoadingDialog().show();
        ViewHelpersKt.launchInLifecycleScope(batchCutoutActivity, (scope, continuation) -> new SaveImageCoroutine(batchCutoutActivity, intValue).run(continuation));
        ClickReportAgent.reportEvent("feat_cutout_batch");
        return Unit.INSTANCE;
    }
}
