/*
 * Converts a position chosen in the text position menu into the annotation view's own Position
 * enum and applies it to the annotation view. The mapping uses the menu enum's ordinal, not its
 * name.
 */
package app.photo.adjust;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.AnnotationView;

import menu.TextPositionMenu;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextPositionHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj) {
        TextPositionMenu.Position it = (TextPositionMenu.Position) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        AnnotationView annotationView = ((ActivityPhotoAdjustBinding) activity.getBinding()).annotationView;
        // Menu positions are declared as TOP, BOTTOM, LEFT, RIGHT, CENTER
        int ordinal = it.ordinal();
        AnnotationView.Position position;
        // The ordinals map in order, so a menu value with ordinal 2 becomes LEFT. Reordering or
        // inserting constants in TextPositionMenu.Position changes which annotation position is
        // chosen.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // This is reached for any ordinal of 5 or more; the exception is
                            // thrown before any position is set.
                            throw new NoWhenBranchMatchedException();
                        }
                        position = AnnotationView.Position.CENTER;
                    } else {
                        position = AnnotationView.Position.RIGHT;
                    }
                } else {
                    position = AnnotationView.Position.LEFT;
                }
            } else {
                position = AnnotationView.Position.BOTTOM;
            }
        } else {
            position = AnnotationView.Position.TOP;
        }
        annotationView.setTextPosition(position);
        return Unit.INSTANCE;
    }

    public TextPositionHandler(PhotoAdjustActivity activity) {
        super(1);
        this.activity = activity;
    }
}
