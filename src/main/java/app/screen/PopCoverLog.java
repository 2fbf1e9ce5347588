/*
 * Deferred log message naming, by simple class name, the fragment popCoverFragment returned to, or
 * "null" when there is none.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopCoverLog extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public PopCoverLog(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        return "popCoverFragment -> 回到 " + (fragment == null ? null : fragment.getClass().getSimpleName());
    }
}
