/*
 * Dispatches dialog button clicks by a kind code to one of four actions on a target of matching
 * type. The actions are: closing the batch refinement screen, killing the app's processes from the
 * exhibition hall, running a confirm callback, or deleting the selected entries in the material
 * library's current page.
 */
package app.solvoria;

import android.content.DialogInterface;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.index.ExhibitionHallActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import app.featureusage.ProcessKiller;
import androidx.fragment.app.Fragment;
import app.material.MaterialLibraryFragment;
import app.material.WearHistoryActions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GenericDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public GenericDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button index is never consulted; the kind alone decides the action.
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                BatchAiRefinementActivity batchActivity = (BatchAiRefinementActivity) obj;
                int initialState = BatchAiRefinementActivity.$stable;
                Intrinsics.checkNotNullParameter(batchActivity, "this$0");
                dialogInterface.dismiss();
                batchActivity.finish();
                return;
            case 1:
                ExhibitionHallActivity hallActivity = (ExhibitionHallActivity) obj;
                int initialValue = 0;
                Intrinsics.checkNotNullParameter(hallActivity, "this$0");
                // This path does not dismiss the dialog before the processes are killed.
                ProcessKiller.INSTANCE.killAllProcesses(hallActivity.requireActivity());
                return;
            case 2:
                Function0 onConfirm = (Function0) obj;
                int adjustValue = 0;
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                // The dialog is dismissed before the callback runs.
                dialogInterface.dismiss();
                onConfirm.invoke();
                return;
            default:
                MaterialLibraryFragment fragment = (MaterialLibraryFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                Fragment hostFragment = fragment.getAdapter().currentFragment;
                // Only a current page that implements WearHistoryActions deletes anything; any
                // other page, or none, leaves the click as a plain dismiss.
                WearHistoryActions wearHistoryActions = hostFragment instanceof WearHistoryActions ? (WearHistoryActions) hostFragment : null;
                if (wearHistoryActions != null) {
                    wearHistoryActions.deleteSelected();
                    return;
                }
                return;
        }
    }
}
