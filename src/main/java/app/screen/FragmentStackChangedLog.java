/*
 * Deferred log message for back stack changes; at invoke time it appends the manager's
 * currentFragment through its toString, or "null" when nothing is current.
 */
package app.screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStackChangedLog extends Lambda<Object> implements Function0<Object> {
    public final FragmentStackManager manager;

    public FragmentStackChangedLog(FragmentStackManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        FragmentStackManager fragmentStackManager = this.manager;
        return "Fragment 栈变化 -> 当前: " + fragmentStackManager.currentFragment;
    }
}
