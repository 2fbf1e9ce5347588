/*
 * Function reference bound to a BackgroundTaskDialog as its receiver; when invoked while that
 * dialog's task is not yet running, it shows a MessageDialog asking for confirmation to move the
 * task to the background, with confirm and cancel buttons.
 */
package scenegraph;

import app.compose.BaseComposeDialogFragment;
import app.permission.ButtonClickListener;
import androidx.fragment.app.FragmentManager;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class ShowConfirmReference extends FunctionReferenceImpl implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BackgroundTaskDialog fragment = (BackgroundTaskDialog) this.receiver;
        int stability = BackgroundTaskDialog.STABILITY;
        if (!fragment.isBackgroundRunning()) {
            AlertParams params = new AlertParams();
            params.message.str = "确认是否转入后台运行？";
            // Confirm is handled by a ButtonClickListener built from 8 and the dialog fragment;
            // cancel gets no listener.
            ButtonClickListener listener = new ButtonClickListener(8, fragment);
            params.positiveText = "确定";
            params.positiveListener = listener;
            params.negativeListener = null;
            params.negativeText = "取消";
            MessageDialog messageDialog = new MessageDialog<>();
            messageDialog.params = params;
            // The child fragment manager nests the message dialog under this fragment, so its
            // lifetime follows the fragment.
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            messageDialog.showDialog(fragmentManager);
        }
        return Unit.INSTANCE;
    }

    public ShowConfirmReference(BaseComposeDialogFragment baseComposeDialogFragment) {
        // Receiver, owner class, name and signature identify the referenced member for the
        // reference's reflection and equality checks.
        super(0, baseComposeDialogFragment, BackgroundTaskDialog.class, "showBackgroundConfirmDialog", "showBackgroundConfirmDialog()V", 0);
    }
}
