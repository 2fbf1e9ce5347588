/*
 * Callback on a FloatingActionButton that sets the button's horizontal translation to the bar's w
 * result for the stored index, and then calls the button's n with true and a second callback.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Moves the {@link FloatingActionButton} horizontally to the offset the {@link BottomAppBar}
 * computes for the given index.
 */
public final class BottomBarFabTranslator extends FloatingActionButton.a_2 {

    public final int index;
    public final BottomAppBar bottomAppBar;

    public BottomBarFabTranslator(BottomAppBar bar, int translationIndex) {
        this.bottomAppBar = bar;
        this.index = translationIndex;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.w(index));
        fab.n(
                new FloatingActionButton.a_2() {
                    @Override
                    public final void b() {
                        // This only dereferences the bar and would throw a NullPointerException if
                        // the bar were null.
                        bottomAppBar.getClass();
                    }
                },
                true);
    }
}
