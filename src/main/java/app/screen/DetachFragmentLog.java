/*
 * Deferred log message naming a detached fragment by its simple class name; the fragment must be
 * non-null, since invoke dereferences it.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetachFragmentLog extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public DetachFragmentLog(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return "detachFragment -> ".concat(this.fragment.getClass().getSimpleName());
    }
}
