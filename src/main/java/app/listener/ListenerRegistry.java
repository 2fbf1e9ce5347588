/*
 * Keeps one entry per distinct target, compared by identity, in registration order. Subclasses
 * build each entry and react to every membership change. Dispatch hands the same message to each
 * entry's wrapper. All public methods synchronize on the registry, so membership changes and
 * dispatches never interleave.
 */
package app.listener;

import java.util.Iterator;
import java.util.LinkedHashSet;

import threading.AppContext;

public abstract class ListenerRegistry<T> {
    public final LinkedHashSet listeners = new LinkedHashSet();
    /**
     * Volatile so that subclasses can read the upstream subscription state without holding the
     * lock.
     */
    public volatile boolean registered = false;

    public abstract ListenerEntry<T> createEntry(T target, AppContext context);

    public abstract void onListenersChanged();

    /**
     * A null target is ignored and returns false. A target that is already present is not added
     * again, and the method returns false.
     */
    public final synchronized boolean register(T target, AppContext context) {
        boolean added = false;
        if (target != null) {
            Iterator iterator = this.listeners.iterator();

            ListenerEntry entry;
            // A linear scan that leaves entry null when no entry wraps this target.
            do {
                if (!iterator.hasNext()) {
                    entry = null;
                    break;
                }

                entry = (ListenerEntry) iterator.next();
            } while (entry.target != target);

            if (entry == null) {
                this.listeners.add(this.createEntry(target, context));
                added = true;
            }

            // Called even when nothing was added, so subclasses may retry work such as a failed
            // upstream subscription.
            this.onListenersChanged();
        }

        return added;
    }

    /**
     * Returns true and notifies the subclass only when an entry was actually removed.
     */
    public final synchronized boolean unregister(T target) {
        ListenerEntry found = null;
        if (target != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ListenerEntry entry = (ListenerEntry) iterator.next();
                if (entry.target == target) {
                    found = entry;
                    break;
                }
            }
        }

        if (found != null) {
            this.listeners.remove(found);
            this.onListenersChanged();
            return true;
        } else {
            return false;
        }
    }

    public final synchronized int listenerCount() {
        return this.listeners.size();
    }

    /**
     * Sends the same obj to each entry in registration order.
     */
    public final synchronized void dispatchEvent(int what, Object obj) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ((ListenerEntry) iterator.next()).dispatcher.sendMessageWithObj(what, obj);
        }

    }

    public final synchronized void dispatchEventArgs(Object obj, int what, int arg1, int arg2) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ((ListenerEntry) iterator.next()).dispatcher.sendMessageWithObjAndArgs(obj, what, arg1, arg2);
        }

    }

    /**
     * Returns a new set of targets, so the caller can iterate it without holding the registry
     * lock.
     */
    public final synchronized LinkedHashSet snapshotTargets() {
        LinkedHashSet targets = new LinkedHashSet();

        ListenerEntry entry;
        for (Iterator iterator = this.listeners.iterator(); iterator.hasNext(); targets.add(entry.target)) {
            entry = (ListenerEntry) iterator.next();
        }

        return targets;
    }
}
