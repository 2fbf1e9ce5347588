/*
 * Function that TutorialListFragment.init registers on SELECTED_CATEGORY. It reloads its fragment
 * from the first page when another tab posts an id.
 */
package app.clicks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TutorialListTabObserver extends Lambda implements Function1 {
    public final TutorialListFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int it = ((Integer) obj).intValue();
        // Skips the initial -1 and the fragment's own id. For example, a posted 1 reaching a
        // fragment with id 0 resets page to 0, and requestPage then raises it to 1.
        if (it > -1 && it != this.fragment.tutorialId) {
            this.fragment.page = 0;
            this.fragment.requestPage();
        }
        return Unit.INSTANCE;
    }

    public TutorialListTabObserver(TutorialListFragment tutorialListFragment) {
        super(1);
        this.fragment = tutorialListFragment;
    }
}
