/*
 * Single click listener that serves two buttons, chosen by the action code. Action 0 undoes the
 * last step of whichever tool the view model's currentType selects; any other action calls the
 * activity's back handling. Undo is checked in a fixed order: annotation steps first, then
 * erase-pen brush lines, and then, for all other types, body mask strokes when a body is present
 * or otherwise im1's own undo.
 */
package app.photo.adjust;

import adjust.AdjustType;

import android.view.View;

import com.milaren.asp.bean.BodyMask;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.AnnotationView;
import com.milaren.asp.ui.photo.view.BodyView;
import com.milaren.asp.ui.photo.view.BrushView;

import java.util.ArrayList;
import java.util.List;

public final class PhotoAdjustClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoAdjustActivity activity;

    public PhotoAdjustClickListener(PhotoAdjustActivity photoAdjustActivity, int action) {
        this.action = action;
        this.activity = photoAdjustActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        switch (currentAction) {
            case 0:
                // Undo the last step of the active tool
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoAdjustActivity, "this$0");
                // Annotation undo moves stepIndex back by one and restores the step at the new
                // index; the steps list itself is left unchanged. For example, stepIndex 3 becomes
                // 2 and steps.get(2) is restored. At index 0 the click does nothing.
                if (((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).currentType == AdjustType.annotation) {
                    AnnotationView annotationView = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).annotationView;
                    int stepIndex = annotationView.stepIndex;
                    if (stepIndex > 0) {
                        int previousIndex = stepIndex - 1;
                        annotationView.stepIndex = previousIndex;
                        annotationView.restoreStep((AnnotationView.Step) annotationView.steps.get(previousIndex));
                        return;
                    }
                    return;
                }
                // Any type other than annotation or erasePen reaches this branch. Body strokes
                // take precedence over im1 whenever the body view reports a body.
                if (((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).currentType != AdjustType.erasePen) {
                    boolean hasBody = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView.hasBody();
                    ActivityPhotoAdjustBinding binding = photoAdjustActivity.getBinding();
                    if (hasBody) {
                        BodyView bodyView = binding.bodyView;
                        ArrayList<BodyMask> masks = bodyView.strokes;
                        // prepareUndo runs before the last stroke is moved to the redo holder and
                        // removed from strokes. invalidate and refreshResult then update the
                        // drawing and the result. With no strokes the click is ignored.
                        if (masks.size() >= 1) {
                            bodyView.prepareUndo();
                            BodyMask mask = masks.get(masks.size() - 1);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mask, "get(...)");
                            ((ArrayList) bodyView.redoHolder.items).add(mask);
                            masks.remove(masks.size() - 1);
                            bodyView.invalidate();
                            bodyView.refreshResult();
                            return;
                        }
                        return;
                    }
                    binding.im1.undo();
                    return;
                }
                // Erase-pen undo moves the last drawn line from drawList to undoList.
                BrushView brushView = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewBrush;
                if (brushView.drawList.size() > 0) {
                    List<BrushView.Line> lines = brushView.drawList;
                    BrushView.Line line = lines.get(kotlin.collections.CollectionsKt.getLastIndex(lines));
                    brushView.undoList.add(line);
                    brushView.drawList.remove(line);
                }
                // The change listener and invalidate run even when drawList was already empty, so
                // in this mode every undo click notifies the listener.
                BrushView.OnChangeListener changeListener = brushView.changeListener;
                if (changeListener != null) {
                    changeListener.onChanged();
                }
                brushView.invalidate();
                return;
            // Any action value other than 0 triggers back handling.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoAdjustActivity, "this$0");
                photoAdjustActivity.onBackPressed();
                return;
        }
    }
}
