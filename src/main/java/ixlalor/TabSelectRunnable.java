/*
 * Runnable that selects the tab at tabIndex in the activity's primary TabLayout with needsReload
 * set to true, then resets the flag to false.
 */
package ixlalor;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectRunnable implements Runnable {
    public final IxlaLorModelActivity activity;
    public final int tabIndex;

    public TabSelectRunnable(IxlaLorModelActivity ixlaLorModelActivity, int tabIndex) {
        this.activity = ixlaLorModelActivity;
        this.tabIndex = tabIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IxlaLorModelActivity ixlaLorModelActivity = this.activity;
        Intrinsics.checkNotNullParameter(ixlaLorModelActivity, "this$0");
        // Flag is raised only while the tab is selected from here
        ixlaLorModelActivity.needsReload = true;
        int index = this.tabIndex;
        // Negative indices are clamped to 0, so -1 selects the first tab. An index past the end
        // yields a null tab, and nothing is selected.
        if (index < 0) {
            index = 0;
        }
        TabLayout.Tab tabAt = ixlaLorModelActivity.getBinding().tabPrimary.getTabAt(index);
        if (tabAt != null) {
            tabAt.select();
        }
        // The reset runs even when no tab was found, but not if select throws.
        ixlaLorModelActivity.needsReload = false;
    }
}
