package app.screen;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.base.BaseActivity;
import ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

/**
 * Tracks fragments in push order in fragmentStack, mirroring a FragmentManager, with
 * currentFragment as the visible one. Without a host, every operation does nothing.
 */
public final class FragmentStackManager {
    public FragmentManager host;
    public final ArrayDeque<Fragment> fragmentStack = new ArrayDeque<>();
    public Fragment currentFragment;

    /**
     * The host comes from a FragmentManager, an activity's support manager or a fragment's child
     * manager. Any other object leaves host null.
     */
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
            // Registers the back stack listener, creating the listener list if it is still empty.
            if (host.l == null) {
                host.l = new ArrayList<>();
            }
            host.l.add(listener);
        }
    }

    public final void pushFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host == null) {
            return;
        }
        BackStackRecord transaction = new BackStackRecord(host);
        transaction.p = true;
        transaction.doAddOp(2131231153, fragment, null, 1);
        String name = fragment.getClass().getName();
        // addToBackStack is refused when the transaction does not allow it.
        if (!transaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.mName = name;
        transaction.d();
        // Duplicate fragments are never added to the tracked stack twice.
        if (!this.fragmentStack.contains(fragment)) {
            this.fragmentStack.addLast(fragment);
        }
        this.currentFragment = fragment;
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null) {
            BackStackRecord transaction = new BackStackRecord(host);
            transaction.p = true;
            String name = fragment.getClass().getName();
            Fragment current = this.currentFragment;
            if (current != null) {
                transaction.k(current);
            }
            // A fragment found by its class-name tag is reused and shown instead of adding a new
            // instance.
            Fragment existing = host.E(name);
            if (existing == null) {
                transaction.doAddOp(2131231153, fragment, name, 1);
                if (!this.fragmentStack.contains(fragment)) {
                    this.fragmentStack.addLast(fragment);
                }
                this.currentFragment = fragment;
            } else {
                // Command 7 re-attaches a detached fragment
                if (existing.A) {
                    transaction.addOp(new FragmentTransaction.Op(7, existing));
                }
                transaction.n(existing);
                this.currentFragment = existing;
            }
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.mName = name;
            transaction.d();
            Logger2.log(null, "liveTag", new CoverFragmentLog(this), 1);
        }
    }

    public final boolean popCoverFragment() {
        FragmentManager host = this.host;
        if (host == null) {
            return false;
        }
        // The last remaining fragment is never popped.
        if (this.fragmentStack.size() <= 1) {
            Logger2.log(null, "liveTag", CannotPopLog.INSTANCE, 1);
            return false;
        }
        Fragment removeLast = this.fragmentStack.removeLast();
        ArrayDeque<Fragment> stack = this.fragmentStack;
        Fragment last = stack.isEmpty() ? null : stack.last();
        BackStackRecord transaction = new BackStackRecord(host);
        transaction.p = true;
        if (last != null) {
            transaction.n(last);
        }
        // Removes the top fragment and shows the one below it.
        transaction.l(removeLast);
        transaction.d();
        this.currentFragment = last;
        // Also pop the manager's own back stack entry
        try {
            // Failures while popping are printed and ignored, so the tracked stack stays popped.
            host.w(host.new PopBackStackState(-1, 0), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.log(null, "liveTag", new PopCoverLog(last), 1);
        return true;
    }

    public final void popFragment() {
        // With only one fragment on the stack, nothing happens.
        if (this.fragmentStack.size() > 1) {
            Fragment removeLast = this.fragmentStack.removeLast();
            Fragment last = this.fragmentStack.last();
            FragmentManager host = this.host;
            if (host != null) {
                BackStackRecord transaction = new BackStackRecord(host);
                transaction.p = true;
                transaction.k(removeLast);
                transaction.n(last);
                transaction.d();
            }
            this.currentFragment = last;
            Logger2.log(null, "liveTag", new PopFragmentLog(last), 1);
        }
    }

    public final void removeFragment(Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null) {
            BackStackRecord transaction = new BackStackRecord(host);
            transaction.p = true;
            transaction.l(fragment);
            transaction.d();
            // Runs pending transactions right away, so the removal takes effect before the stack
            // is updated.
            host.y(true);
            host.F();
            this.fragmentStack.remove(fragment);
            if (Intrinsics.areEqual(fragment, this.currentFragment)) {
                ArrayDeque<Fragment> stack = this.fragmentStack;
                // When the current fragment is removed, the new top becomes current, or null if
                // the stack is empty.
                this.currentFragment = stack.isEmpty() ? null : stack.last();
            }
            Logger2.log(null, "liveTag", new RemoveFragmentLog(fragment), 1);
        }
    }

    public final void coverFragment(Fragment fragment) {
        FragmentManager host = this.host;
        // Covering the fragment that is already current does nothing.
        if (host != null && this.currentFragment != fragment) {
            BackStackRecord transaction = new BackStackRecord(host);
            transaction.p = true;
            // Op 2 replaces the container's contents. The old current fragment leaves the tracked
            // stack.
            transaction.doAddOp(2131231153, fragment, null, 2);
            transaction.d();
            Fragment current = this.currentFragment;
            if (current != null) {
                this.fragmentStack.remove(current);
            }
            if (!this.fragmentStack.contains(fragment)) {
                this.fragmentStack.addLast(fragment);
            }
            this.currentFragment = fragment;
        }
    }

    public final void showOrAddFragment(int containerId, Fragment fragment) {
        FragmentManager host = this.host;
        if (host != null) {
            BackStackRecord transaction = new BackStackRecord(host);
            transaction.p = true;
            boolean contains = host.I().contains(fragment);

            // An added and hidden fragment is shown, and a detached one is re-attached with op 7.
            // Otherwise it is added, or shown if the manager already holds it.
            if (fragment.j0() && fragment.z) {
                transaction.n(fragment);
            } else if (fragment.A) {
                transaction.addOp(new FragmentTransaction.Op(7, fragment));
            } else {
                if (!contains) {
                    transaction.doAddOp(containerId, fragment, null, 1);
                } else {
                    transaction.n(fragment);
                }
            }
            Fragment current = this.currentFragment;
            // Hides the previous current fragment unless it is the same fragment.
            if (current != null && !Intrinsics.areEqual(current, fragment)) {
                Fragment previous = this.currentFragment;
                transaction.k(previous);
            }
            transaction.d();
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
        if (!(host == null || (mutableList = host.I()) == null)) {
            ListIterator<Fragment> listIterator = mutableList.listIterator(mutableList.size());
            Fragment found;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = listIterator.previous();
                if (found.k0()) {
                    break;
                }
            }
            this.currentFragment = found;
        }
    }
}
