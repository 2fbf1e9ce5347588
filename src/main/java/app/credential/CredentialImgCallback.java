/*
 * Receives the result of a CredentialPollingState poll on the making screen. On success it splits
 * nurl on commas and, if the first two parts are non-blank, launches a SegFaceDownloadJob on an IO
 * coroutine scope with the activity, the second url and the first url. Every other success
 * outcome, and every failure, dismisses the activity's loading dialog and simulates a tap on the
 * close button; failures also toast a non-empty message.
 */
package app.credential;

import app.ai.task.CredentialPollingState;
import logging.Logger2;
import app.screen.ToastUtil;
import com.milaren.asp.databinding.ActivityCredentialMakingBinding;
import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

import java.io.PrintStream;
import java.util.List;

public final class CredentialImgCallback implements CredentialPollingState.Listener {
    public final CredentialMakingActivity activity;

    public CredentialImgCallback(CredentialMakingActivity credentialMakingActivity) {
        this.activity = credentialMakingActivity;
    }

    // Needs at least two non-blank comma-separated urls; otherwise the making is aborted.
    @Override
    public final void onSuccess(SearchImgData searchImgData) {
        Integer num;
        List urls;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchImgData, "imgData");
        String nurl = searchImgData.getNurl();
        if (nurl != null) {
            // With limit 0 the split keeps empty parts: "a,,b" gives three items and "a," gives
            // ["a", ""], which then fails the second blank check.
            urls = kotlin.text.StringsKt.split(nurl, new String[]{","}, false, 0);
        } else {
            urls = null;
        }
        if (urls != null) {
            num = Integer.valueOf(urls.size());
        } else {
            num = null;
        }
        // A null url string goes straight to the failure path.
        if (num != null && num.intValue() > 1) {
            String firstUrl = (String) urls.get(0);
            Boolean firstBlank;
            if (firstUrl != null) {
                firstBlank = kotlin.text.StringsKt.isBlank(firstUrl);
            } else {
                firstBlank = null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(firstBlank);
            if (!firstBlank) {
                String secondUrl = (String) urls.get(1);
                Boolean secondBlank;
                if (secondUrl != null) {
                    secondBlank = kotlin.text.StringsKt.isBlank(secondUrl);
                } else {
                    secondBlank = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(secondBlank);
                // Whitespace counts as blank, so " ,u2" and "u1, " are both rejected.
                if (!secondBlank) {
                    Object firstItem = urls.get(0);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(firstItem);
                    String first = (String) firstItem;
                    Object secondItem = urls.get(1);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(secondItem);
                    String second = (String) secondItem;
                    CredentialMakingActivity credentialMakingActivity = this.activity;
                    credentialMakingActivity.getClass();
                    try {
                        // The second url is passed before the first; the job runs in a fresh
                        // CoroutineScope on Dispatchers.IO with its own Job, so finishing the
                        // activity does not cancel it.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SegFaceDownloadJob(
                                credentialMakingActivity, second, first, null));
                        // Returning skips the abort steps at the end, so the loading dialog is
                        // left open here.
                        return;
                    } catch (Exception e10) {
                        // If launch throws, the exception is printed to standard output and the
                        // method returns without dismissing the dialog or closing.
                        PrintStream printStream = System.out;
                        printStream.println(e10);
                        return;
                    }
                }
            }
        }
        // The log text is supplied by the shared SegmentFailedMessage function rather than a
        // literal.
        Logger2.logLazy(SegmentFailedMessage.INSTANCE);
        // Closing via performClick runs whatever the close button's listener does, so an abort
        // follows the same path as a user tap.
        this.activity.getLoadingDialog().dismiss();
        ((ActivityCredentialMakingBinding) this.activity.getBinding()).ivClose.performClick();
    }

    @Override
    public final void onFailure(String message) {
        // Whitespace-only text such as " " has length above zero, so it is still shown as a toast.
        String shownMessage;
        if (message != null) {
            // Only non-empty messages are shown to the user; the screen closes either
            // way.
            if (message.length() > 0) {
                shownMessage = message;
            } else {
                shownMessage = null;
            }
        } else {
            shownMessage = null;
        }
        if (shownMessage != null) {
            ToastUtil.show(shownMessage);
        }
        // Dismissal comes before the close click, in the same order as the abort in onSuccess.
        this.activity.getLoadingDialog().dismiss();
        ((ActivityCredentialMakingBinding) this.activity.getBinding()).ivClose.performClick();
    }
}
