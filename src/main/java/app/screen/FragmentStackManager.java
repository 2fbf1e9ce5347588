/*
 * Tracks the fragments shown mainly in the fl_layout container of one FragmentManager, taken
 * directly, from a BaseActivity's support manager or from a BaseFragment's child manager.
 * fragmentStack orders tracked fragments with the top last and currentFragment names the one on
 * screen; each navigation method commits a reordering-allowed transaction and then updates both.
 * The listener registered in the constructor calls syncCurrentFragment after every back stack
 * change, so currentFragment may then be replaced by the last visible fragment of the host.
 */
package app.screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.milaren.asp.R;
import ui.base.BaseActivity;
import ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class FragmentStackManager {
    /**
     * Stays null when the constructor argument is none of the three accepted types.
     */
    public FragmentManager host;
    /**
     * Tracked fragments in show order, top at the end; every add is guarded by a contains check,
     * so entries stay unique.
     */
    public final ArrayDeque<Fragment> fragmentStack = new ArrayDeque<>();
    /**
     * Fragment believed on screen; set by the navigation methods and overwritten by
     * syncCurrentFragment after each back stack change.
     */
    public Fragment currentFragment;

    public FragmentStackManager(Object obj) {
        if (obj instanceof FragmentManager) {
            this.host = (FragmentManager) obj;
        } else if (obj instanceof BaseActivity) {
            this.host = ((BaseActivity) obj).getSupportFragmentManager();
        } else if (obj instanceof BaseFragment) {
            this.host = ((BaseFragment) obj).getChildFragmentManager();
        }
        this.fragmentStack.clear();
        FragmentManager host = this.host;
        if (host != null) {
            BackStackListener listener = new BackStackListener(this);
            // Registers the back stack listener.
            host.addOnBackStackChangedListener(listener);
        }
    }

    /**
     * Adds the fragment to fl_layout on top of whatever is there, without hiding it or giving it a
     * tag, and records a back stack entry named after its class. Commit is asynchronous, so the
     * stack and currentFragment change before the transaction runs.
     */
    public final void pushFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host == null) {
            return;
        }
        FragmentTransaction transaction = host.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.add(R.id.fl_layout, fragment, null);
        String name = fragment.getClass().getName();
        // Throws before committing when the transaction disallows back stack entries, leaving the
        // tracked stack untouched.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack(name);
        transaction.commit();
        if (!this.fragmentStack.contains(fragment)) {
            this.fragmentStack.addLast(fragment);
        }
        this.currentFragment = fragment;
    }

    /**
     * Hides the current fragment and shows one of the given class, found by class-name tag; e.g.
     * passing a new instance of a class shown earlier here reuses the earlier instance while it is
     * still added, and the new one is not added. Every call records a back stack entry.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null) {
            FragmentTransaction transaction = host.beginTransaction();
            transaction.setReorderingAllowed(true);
            String name = fragment.getClass().getName();
            Fragment current = this.currentFragment;
            if (current != null) {
                transaction.hide(current);
            }
            Fragment existing = host.findFragmentByTag(name);
            // An untagged fragment that is already added, e.g. through pushFragment, is not found
            // by tag, so it is reused directly instead of being added twice.
            if (existing == null && fragment.isAdded()) {
                existing = fragment;
            }
            if (existing == null) {
                transaction.add(R.id.fl_layout, fragment, name);
                if (!this.fragmentStack.contains(fragment)) {
                    this.fragmentStack.addLast(fragment);
                }
                this.currentFragment = fragment;
            } else {
                // A detached fragment is re-attached
                if (existing.isDetached()) {
                    transaction.attach(existing);
                }
                transaction.show(existing);
                // A reused fragment becomes current but fragmentStack is left unchanged, so it
                // stays tracked only if it already was.
                this.currentFragment = existing;
            }
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack(name);
            transaction.commit();
            Logger2.log(null, "liveTag", new CoverFragmentLog(this), 1);
        }
    }

    /**
     * Removes the top tracked fragment from the container, shows the one beneath and makes it
     * current, then pops the host's back stack too; returns false without changes when there is no
     * host or at most one tracked fragment.
     */
    public final boolean popCoverFragment() {
        FragmentManager host = this.host;
        if (host == null) {
            return false;
        }
        if (this.fragmentStack.size() <= 1) {
            Logger2.log(null, "liveTag", CannotPopLog.INSTANCE, 1);
            return false;
        }
        // At least two entries were checked above, so after this removal the stack is non-empty
        // and last is never null.
        Fragment removeLast = this.fragmentStack.removeLast();
        ArrayDeque<Fragment> stack = this.fragmentStack;
        Fragment last = stack.isEmpty() ? null : stack.last();
        FragmentTransaction transaction = host.beginTransaction();
        transaction.setReorderingAllowed(true);
        if (last != null) {
            transaction.show(last);
        }
        transaction.remove(removeLast);
        transaction.commit();
        this.currentFragment = last;
        // Also pop the manager's own back stack entry
        try {
            // popBackStack is queued asynchronously and reverses whichever back stack entry was
            // recorded last; any exception is printed, not thrown.
            host.popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.log(null, "liveTag", new PopCoverLog(last), 1);
        return true;
    }

    /**
     * Switches to the fragment below the top by hiding the top, which stays added, instead of
     * removing it; no back stack entry is touched, and the tracked stack shrinks even without a
     * host. Does nothing with one or no tracked fragments.
     */
    public final void popFragment() {
        if (this.fragmentStack.size() > 1) {
            Fragment removeLast = this.fragmentStack.removeLast();
            Fragment last = this.fragmentStack.last();
            FragmentManager host = this.host;
            if (host != null) {
                FragmentTransaction transaction = host.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.hide(removeLast);
                transaction.show(last);
                transaction.commit();
            }
            this.currentFragment = last;
            Logger2.log(null, "liveTag", new PopFragmentLog(last), 1);
        }
    }

    /**
     * Removes every fragment of the stack (the goods template starts from an empty menu). Called
     * off the main thread (the goods template's loading), the removal runs on it.
     */
    public final void reset() {
        // executePendingTransactions in removeFragment needs the main thread, so a call from
        // another thread reposts the whole reset there and returns at once.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::reset);
            return;
        }
        while (!this.fragmentStack.isEmpty()) {
            // Each pass removes the current top; with a host, removeFragment drops it from the
            // stack, so the loop shrinks by one each time.
            removeFragment(this.fragmentStack.last());
        }
    }

    /**
     * Runs the removal at once through executePendingTransactions, so it must be called on the
     * main thread, then untracks the fragment; if it was current, the new top, or null, becomes
     * current.
     */
    public final void removeFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null) {
            FragmentTransaction transaction = host.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.remove(fragment);
            transaction.commit();
            host.executePendingTransactions();
            this.fragmentStack.remove(fragment);
            if (Intrinsics.areEqual(fragment, this.currentFragment)) {
                ArrayDeque<Fragment> stack = this.fragmentStack;
                this.currentFragment = stack.isEmpty() ? null : stack.last();
            }
            Logger2.log(null, "liveTag", new RemoveFragmentLog(fragment), 1);
        }
    }

    /**
     * Replaces the container's content with the fragment, without a back stack entry, and rebuilds
     * the tracking to match; does nothing when the fragment is already current.
     */
    public final void coverFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null && this.currentFragment != fragment) {
            FragmentTransaction transaction = host.beginTransaction();
            transaction.setReorderingAllowed(true);
            // replace swaps the container's contents. The old current fragment and the other
            // fragments of the container leave the tracked stack.
            transaction.replace(R.id.fl_layout, fragment, null);
            transaction.commit();
            Fragment current = this.currentFragment;
            if (current != null) {
                this.fragmentStack.remove(current);
            }
            List<Fragment> replaced = new ArrayList<>();
            // getId() returns the container id a fragment was added to, so this picks the
            // remaining tracked fragments in fl_layout; those in other containers stay tracked.
            for (Fragment tracked : this.fragmentStack) {
                if (tracked != fragment && tracked.getId() == R.id.fl_layout) {
                    replaced.add(tracked);
                }
            }
            this.fragmentStack.removeAll(replaced);
            if (!this.fragmentStack.contains(fragment)) {
                this.fragmentStack.addLast(fragment);
            }
            this.currentFragment = fragment;
        }
    }

    /**
     * Shows the fragment in the given container, adding it there if the host lacks it, and hides
     * the previous current one; no back stack entry is recorded.
     */
    public final void showOrAddFragment(int containerId, Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null) {
            FragmentTransaction transaction = host.beginTransaction();
            transaction.setReorderingAllowed(true);
            // Checks the host's own list, so a fragment added through another method is shown
            // rather than added again.
            boolean contains = host.getFragments().contains(fragment);

            // An added and hidden fragment is shown, and a detached one is re-attached.
            // Otherwise it is added, or shown if the manager already holds it.
            if (fragment.isAdded() && fragment.isHidden()) {
                transaction.show(fragment);
            } else if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else {
                if (!contains) {
                    transaction.add(containerId, fragment, null);
                } else {
                    transaction.show(fragment);
                }
            }
            Fragment current = this.currentFragment;
            if (current != null && !Intrinsics.areEqual(current, fragment)) {
                Fragment previous = this.currentFragment;
                transaction.hide(previous);
            }
            transaction.commit();
            if (!this.fragmentStack.contains(fragment)) {
                this.fragmentStack.addLast(fragment);
            }
            this.currentFragment = fragment;
            Logger2.log(null, "liveTag", new ShowOrAddFragmentLog(fragment), 1);
        }
    }

    // The last matching fragment of the manager becomes the current one, or null if none matches
    public final void syncCurrentFragment() {
        List<Fragment> mutableList;
        FragmentManager host = this.host;
        if (!(host == null || (mutableList = host.getFragments()) == null)) {
            // Matching means isVisible: added, not hidden and with an attached, visible view.
            // Walking from the end picks the latest added; e.g. [A visible, B hidden] gives A, and
            // both visible gives B.
            ListIterator<Fragment> listIterator = mutableList.listIterator(mutableList.size());
            Fragment found;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = listIterator.previous();
                if (found.isVisible()) {
                    break;
                }
            }
            this.currentFragment = found;
        }
    }
}
