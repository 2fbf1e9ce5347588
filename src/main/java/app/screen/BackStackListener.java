/*
 * Forwards each back stack change of a FragmentManager to its FragmentStackManager, which
 * re-derives the current fragment before the change is logged.
 */
package app.screen;

import androidx.fragment.app.FragmentManager;

import logging.Logger2;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentStackManager manager;

    public BackStackListener(FragmentStackManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentStackManager fragmentStackManager = this.manager;
        // Syncing first matters because the log message reads currentFragment when it is invoked.
        fragmentStackManager.syncCurrentFragment();
        Logger2.log(null, "liveTag", new FragmentStackChangedLog(fragmentStackManager), 1);
    }
}
