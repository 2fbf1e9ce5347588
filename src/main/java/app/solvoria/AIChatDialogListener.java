/*
 * Handles dialog button clicks from the chat screen, choosing behaviour by a kind code fixed at
 * construction. Kind 0 stops any running generation, clears the waiting flag and opens the plan
 * screen, passing result data along when the chat was opened to return to a result. Any other kind
 * dismisses the dialog and moves the chat to the background.
 */
package app.solvoria;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import navigation.ActivityNavigator;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AIChatDialogListener implements DialogInterface.OnClickListener {
    /**
     * Zero selects the leave-to-plan path; every other value selects the move-to-background path.
     */
    public final int kind;
    public final AIChatActivity chat;

    public AIChatDialogListener(AIChatActivity c, int i) {
        this.kind = i;
        this.chat = c;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.kind;
        AIChatActivity c = this.chat;
        switch (action) {
            case 0:
                String defaultKey = AIChatActivity.defaultKey;
                Intrinsics.checkNotNullParameter(c, "this$0");
                dialogInterface.dismiss();
                // A running generation is cancelled before leaving, and the bottom bar is redrawn
                // to match; if planTaskUtils is unset while generating, this throws instead.
                if (c.generating) {
                    PlanTaskUtils planTaskUtils = c.planTaskUtils;
                    if (planTaskUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("planTaskUtils");
                        throw null;
                    }
                    planTaskUtils.cancel();
                    c.generating = false;
                    c.updateBottomBar();
                }
                c.waiting = false;
                Bundle bundle = new Bundle();
                // Result extras are added only when returning to a result with non-blank data;
                // otherwise the plan screen starts with an empty bundle. A missing image URL or
                // local payload extra becomes an empty string, e.g. an intent without
                // extra_fine_result_image_url puts "".
                if (c.isReturnToResult() && c.getResultData() != null && !StringsKt.isBlank(c.getResultData())) {
                    String localPayload = "";
                    bundle.putBoolean("extra_return_to_fine_result", true);
                    bundle.putString("extra_fine_result_data", c.getResultData());
                    Intent intent = c.getIntent();
                    String stringExtra = (intent == null) ? null : intent.getStringExtra("extra_fine_result_image_url");
                    bundle.putString("extra_fine_result_image_url", stringExtra == null ? "" : stringExtra);
                    Intent intent2 = c.getIntent();
                    String payloadExtra = (intent2 == null) ? null : intent2.getStringExtra("extra_fine_result_local_payload");
                    if (payloadExtra != null) {
                        localPayload = payloadExtra;
                    }
                    bundle.putString("extra_fine_result_local_payload", localPayload);
                }
                Unit unit = Unit.INSTANCE;
                ActivityNavigator.startActivity(c, PlanActivity.class, bundle);
                // After navigating, every pending handler callback and message is dropped, then
                // the return-to-result flag is reset to false.
                c.getHandler().removeCallbacksAndMessages(null);
                c.returnToResult(false);
                return;
            default:
                String defaultKey2 = AIChatActivity.defaultKey;
                Intrinsics.checkNotNullParameter(c, "this$0");
                dialogInterface.dismiss();
                c.transferToBackground();
                return;
        }
    }
}
