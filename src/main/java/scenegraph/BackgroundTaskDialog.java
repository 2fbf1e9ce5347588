/*
 * Non-cancelable Compose dialog that shows a background-task progress card driven by snapshot
 * state. Setting up the content resets all progress state and launches a coroutine in the
 * fragment's lifecycle scope that runs runProgressSimulation, keeping its Job so it can be
 * cancelled later. Composition reads progressState, progressAnim and isRunning, so writes to them
 * recompose the card, whose button is enabled only while isRunning is false. Destroying the view
 * cancels the job and clears the field.
 */
package scenegraph;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.app.Dialog;

import app.compose.BaseComposeDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlinx.coroutines.Job;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class BackgroundTaskDialog extends BaseComposeDialogFragment {
    public static final int STABILITY;

    public Function0<Unit> confirmAction;

    /**
     * Handle to the simulation coroutine; replaced on each setup and nulled when the view is
     * destroyed, so at most one job started here stays referenced.
     */
    public Job job;

    /**
     * Integer progress shown by the card, set back to 0 before each launch.
     */
    public final MutableIntState progressState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);

    public final androidx.compose.runtime.ParcelableSnapshotMutableFloatState progressAnim;

    /**
     * Boolean snapshot state with structural equality, so writing the value it already holds does
     * not trigger recomposition; isBackgroundRunning and ShowConfirmReference read it.
     */
    public final MutableState isRunning;

    static {
        STABILITY = 0;
    }

    public BackgroundTaskDialog() {
        progressAnim = new androidx.compose.runtime.ParcelableSnapshotMutableFloatState(0.0F);
        isRunning = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override // app.compose.BaseComposeDialogFragment
    public final void composeContent(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(621375693);
        // The card's enabled flag is the inverse of isRunning, and its click handler is
        // ShowConfirmReference bound to this dialog.
        SceneFusionComposeKt.BackgroundTaskCard(progressState.getIntValue(), progressAnim.getFloatValue(), !isBackgroundRunning(), new ShowConfirmReference(this), restartComposer, 0, 0);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composition with the same changed flags when recomposition is requested
            final class RestartBlock extends Lambda implements Function2 {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    androidx.compose.runtime.Composer nextComposer = (androidx.compose.runtime.Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BackgroundTaskDialog.this.composeContent(nextComposer, flags);
                    return Unit.INSTANCE;
                }

                RestartBlock() {
                    super(2);
                }
            }
            scope.updateScope(new RestartBlock());
        }
    }

    public final boolean isBackgroundRunning() {
        return ((Boolean) isRunning.getValue()).booleanValue();
    }

    @Override
    public final void onDestroyView() {
        Job activeJob = job;
        // Cancel before dropping the reference so the coroutine does not keep updating state after
        // the view is gone.
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        job = null;
        super.onDestroyView();
    }

    @Override // app.compose.BaseComposeDialogFragment
    public final void onContentSetup() {
        // Blocks back-press and outside-touch dismissal on the fragment and, if it already exists,
        // on its Dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // Cancels any earlier simulation first, so running setup twice does not leave two
        // coroutines writing the same progress state.
        Job activeJob = job;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        isRunning.setValue(Boolean.FALSE);
        progressState.setIntValue(0);
        progressAnim.setFloatValue(0.0F);
        // The lifecycle scope also cancels this coroutine when the lifecycle is destroyed,
        // independently of the cancel in onDestroyView.
        job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> ProgressSimulationCoroutineKt.runProgressSimulation(this, scope, continuation));
    }

    @Override
    public final boolean enabled() {
        return false;
    }

    @Override // app.compose.BaseComposeDialogFragment
    public final boolean isLandscape() {
        return false;
    }
}
