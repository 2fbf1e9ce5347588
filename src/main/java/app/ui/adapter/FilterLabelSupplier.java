/*
 * Supplies a fixed label string on demand. The shared INSTANCE is passed to Logger2.e each time a
 * FilterListAdapter is constructed.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterLabelSupplier extends Lambda<Object> implements Function0<Object> {

    public static final FilterLabelSupplier INSTANCE = new FilterLabelSupplier();

    public FilterLabelSupplier() {
        super(0);
    }


    @Override
    public final Object invoke() {
        return "FilterChildAdapter ";
    }
}
