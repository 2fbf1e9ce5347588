/*
 * Handles the submit reply for a PollingImageTask. It copies the returned task ID and gid onto the
 * task, shows the dialog's cancel button when needed, fires onCancelRequested, then starts status
 * polling. A failed submit finishes the task instead.
 */
package app.ai.task;

import android.view.View;

import com.milaren.asp.databinding.DialogTipSceneGraphBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.SubmitArt;
import com.milaren.asp.utils.qiniu.PollingImageTask;

import dialog.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IxlaLorUploadCallback extends NetCallback<SubmitArt> {
    public final PollingImageTask utils;

    public IxlaLorUploadCallback(PollingImageTask pollingImageTask) {
        this.utils = pollingImageTask;
    }

    @Override
    public void onSuccess(SubmitArt submitArtData) {

        if (!this.destroyed) {
            if (submitArtData != null) {
                this.utils.tasks = submitArtData.getTaskId();
                String aigcGidAfterSubmit = submitArtData.getGid();
                // If the reply is non-null but its gid is null, this throws before status polling
                // starts.
                Intrinsics.checkNotNullParameter(aigcGidAfterSubmit, "<set-?>");
                this.utils.gid = aigcGidAfterSubmit;
            }

            // The cancel button is shown only for auto-retry runs or after a result was sent; when
            // there is no dialog, nothing is shown.
            if (this.utils.autoRetry || this.utils.resultSent) {
                BaseBindingDialog baseBindingDialog = this.utils.dialog;
                View extView = baseBindingDialog == null ? null : ((DialogTipSceneGraphBinding) baseBindingDialog.getBinding()).tvCancel;
                if (extView != null) {
                    extView.setVisibility(View.VISIBLE);
                }
            }

            Function0<Unit> function0 = this.utils.onCancelRequested;
            if (function0 != null) {
                function0.invoke();
            }
            // This runs even when the reply was null, and polling then uses whatever tasks and gid
            // the task already held.
            PollingImageTask.requestTaskStatus(this.utils);
        }
    }

    @Override
    public void onError(String code, String msg, NetResponseBody netResponseBody) {
        this.utils.finish();
    }
}
