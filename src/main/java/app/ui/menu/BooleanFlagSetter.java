/*
 * Adapts a Boolean callback into a write on a shared BooleanRef, so other code holding the same
 * ref sees the last value passed in.
 */
package app.ui.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BooleanFlagSetter extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Ref.BooleanRef flag;

    public BooleanFlagSetter(Ref.BooleanRef booleanRef) {
        super(1);
        this.flag = booleanRef;
    }

    @Override
    public final Unit invoke(Boolean value) {
        // A null Boolean would fail when unboxed into the primitive element.
        this.flag.element = value;
        return Unit.INSTANCE;
    }

}
