/*
 * A non-cancellable dialog fragment that draws a generating-progress panel in Compose from three
 * snapshot states: progress, offset and whether the confirm option is shown. onContentSetup resets
 * these states, takes showConfirm from the shouldShowConfirm supplier and starts a
 * ProgressSimulation coroutine in the lifecycle scope, after cancelling any earlier job.
 * onDestroyView cancels the job. When the panel's back action fires while confirm is shown, a
 * message dialog asks the user. Its positive button, a DialogClickHandler of kind 0, dismisses
 * that dialog and runs onDismissCallback.
 */
package ixlalor;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.app.Dialog;
import android.os.Bundle;

import app.compose.BaseComposeDialogFragment;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class TryOnConfirmFragment extends BaseComposeDialogFragment {
    public static final int $stable;
    /**
     * Read once per onContentSetup; a null supplier counts as false.
     */
    public Function0<Boolean> shouldShowConfirm;
    public Function0<Boolean> shouldDismissOnCancel;
    /**
     * Runs after the user confirms in the message dialog; it may be null, and confirming then only
     * closes that dialog.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * The running progress coroutine; each setup cancels the previous one before starting another.
     */
    public Job job;
    /**
     * composeContent reads these states, so changing them recomposes the panel.
     */
    public final MutableIntState progress = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableState showConfirmState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final androidx.compose.runtime.ParcelableSnapshotMutableFloatState offset;

    static {
        $stable = 0;
    }

    public TryOnConfirmFragment() {
        offset = new androidx.compose.runtime.ParcelableSnapshotMutableFloatState(0.0F);
    }

    @Override
    public final void composeContent(androidx.compose.runtime.Composer composer, int changed) {
        // The restart group and the updateScope call below let Compose rerun composeContent by
        // itself when the states it read change.
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(-1335998388);
        // Asks before moving the running generation to the background
        final class ConfirmBackPressAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                TryOnConfirmFragment tryOnConfirmFragment = TryOnConfirmFragment.this;
                // While confirm is hidden, the back action does nothing.
                if ((Boolean) tryOnConfirmFragment.showConfirmState.getValue()) {
                    AlertParams alertParams = new AlertParams();
                    alertParams.message.str = "确认是否转入后台运行？";
                    // Kind 0 dismisses the message dialog and then calls this fragment's
                    // onDismissCallback.
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(0, tryOnConfirmFragment);
                    alertParams.positiveText = "确定";
                    alertParams.positiveListener = dialogClickHandler;
                    alertParams.negativeListener = null;
                    alertParams.negativeText = "取消";
                    MessageDialog dialog = new MessageDialog<>();
                    dialog.params = alertParams;
                    androidx.fragment.app.FragmentManager childFragmentManager = tryOnConfirmFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // Shown through the child fragment manager, so the message dialog is attached
                    // to this fragment rather than to the activity.
                    dialog.showDialog(childFragmentManager);
                }
                return Unit.INSTANCE;
            }

            public ConfirmBackPressAction() {
                super(0);
            }
        }
        IxlaLorProgressKt.drawGeneratingPanel(progress.getIntValue(), offset.getFloatValue(), (Boolean) showConfirmState.getValue(), new ConfirmBackPressAction(), restartGroup, 0, 0);
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class RecomposeAction extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) obj;
                    ((Number) obj2).intValue();
                    // Adds bit 1 to the caller's changed flags before passing them back into
                    // composeContent on restart.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TryOnConfirmFragment.this.composeContent(composer1, flags);
                    return Unit.INSTANCE;
                }

                public RecomposeAction() {
                    super(2);
                }
            }
            scope.updateScope(new RecomposeAction());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment and, when already created, its dialog are both made non-cancellable;
        // getDialog may still return null this early, hence the check.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onDestroyView() {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // Dropped after cancelling, so the fragment holds no reference to the cancelled job.
        this.job = null;
        super.onDestroyView();
    }

    @Override
    public final void onContentSetup() {
        // Cancels any job left from an earlier setup, so two simulations never update progress at
        // the same time.
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // Progress and offset restart from zero on every setup, before the new simulation begins.
        this.progress.setIntValue(0);
        this.offset.setFloatValue(0.0F);
        Function0<Boolean> shouldShowConfirm = this.shouldShowConfirm;
        boolean showConfirm;
        if (shouldShowConfirm != null) {
            showConfirm = shouldShowConfirm.invoke().booleanValue();
        } else {
            showConfirm = false;
        }
        this.showConfirmState.setValue(showConfirm);
        // Each launch creates a new ProgressSimulation, and the lifecycle scope also cancels the
        // job when the fragment's lifecycle ends.
        this.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new ProgressSimulation(this).run(scope, continuation));
    }

    @Override
    public final boolean enabled() {
        return false;
    }

    @Override
    public final boolean isLandscape() {
        return false;
    }
}
