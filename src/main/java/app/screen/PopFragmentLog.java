/*
 * Deferred log message naming, by simple class name, the fragment popFragment switched to; the
 * fragment must be non-null.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopFragmentLog extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public PopFragmentLog(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return "popFragment -> 切换至 ".concat(this.fragment.getClass().getSimpleName());
    }
}
