/*
 * Stateless predicate on a Div that yields a boxed true only when its type equals
 * "apppage_toolkit_grid", with a shared INSTANCE for use in Kotlin sequence filters.
 */
package app.dialog;

import com.milaren.asp.bean.Div;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolkitGridFilter extends Lambda implements Function1 {
    public static final ToolkitGridFilter INSTANCE = new ToolkitGridFilter();

    public ToolkitGridFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Div it = (Div) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it.getType(), "apppage_toolkit_grid"));
    }
}
