/*
 * Deferred log message for showFragment naming the manager's current fragment by simple class
 * name; the field is read at invoke time, and a null current fragment appends the text "null".
 */
package app.screen;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverFragmentLog extends Lambda<Object> implements Function0<Object> {
    public final FragmentStackManager manager;

    public CoverFragmentLog(FragmentStackManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        FragmentStackManager fragmentStackManager = this.manager;
        StringBuilder sb = new StringBuilder("coverFragmentNew -> ");
        Fragment fragment = fragmentStackManager.currentFragment;
        sb.append(fragment == null ? null : fragment.getClass().getSimpleName());
        return sb.toString();
    }
}
