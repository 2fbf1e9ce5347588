/*
 * Turns a callback carrying text, a number and an AnnotationView.Position into an update of the
 * annotation text tab. invoke maps each of the five position ordinals to the matching
 * AnnotationTextFragment.Placement. It then looks up the fragment at index 1 of the presenter's
 * pager adapter and passes it the text, the int value and the placement. Nothing is updated when
 * the adapter is null or that page is not an AnnotationTextFragment.
 */
package app.photo.adjust;

import androidx.fragment.app.Fragment;
import app.adapter.TabFragmentAdapter;
import app.ui.menu.AnnotationFragment;
import app.ui.menu.AnnotationTextFragment;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.AnnotationView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnotationPositionHandler extends Lambda implements Function3 {
    public final PhotoAdjustActivity activity;
    public final AnnotationFragment presenter;

    public AnnotationPositionHandler(AnnotationFragment annotationFragment, PhotoAdjustActivity photoAdjustActivity) {
        super(3);
        this.presenter = annotationFragment;
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnnotationTextFragment.Placement placement;
        String text = (String) obj;
        // Any Number is accepted and truncated by intValue, so 12.7 becomes 12; arguments of other
        // types fail the casts with ClassCastException.
        int intValue = ((Number) obj2).intValue();
        AnnotationView.Position position = (AnnotationView.Position) obj3;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(position, "position");
        // The result of getClass() is discarded, so the call only throws when activity is null.
        this.activity.getClass();
        // Ordinals 0 to 4 map in order to TOP, BOTTOM, LEFT, RIGHT and CENTER; any other ordinal
        // throws NoWhenBranchMatchedException. A constant added to Position without a case here
        // therefore makes invoke throw.
        switch (position.ordinal()) {
            case 0:
                placement = AnnotationTextFragment.Placement.TOP;
                break;
            case 1:
                placement = AnnotationTextFragment.Placement.BOTTOM;
                break;
            case 2:
                placement = AnnotationTextFragment.Placement.LEFT;
                break;
            case 3:
                placement = AnnotationTextFragment.Placement.RIGHT;
                break;
            case 4:
                placement = AnnotationTextFragment.Placement.CENTER;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AnnotationFragment annotationFragment = this.presenter;
        annotationFragment.getClass();
        TabFragmentAdapter tabAdapter = annotationFragment.pagerAdapter;
        if (tabAdapter != null) {
            // the text page sits at index 1 of the annotation tabs
            Fragment fragment = tabAdapter.findFragment(1);
            AnnotationTextFragment textFragment = fragment instanceof AnnotationTextFragment ? (AnnotationTextFragment) fragment : null;
            if (textFragment != null) {
                textFragment.updateAnnotationText(text, intValue, placement);
            }
        }
        return Unit.INSTANCE;
    }
}
