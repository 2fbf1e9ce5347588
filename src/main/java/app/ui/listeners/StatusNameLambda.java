/*
 * Returns the enum constant name of the FilterScene held in the holder, read at call time.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import scene.FilterScene;

public final class StatusNameLambda extends Lambda <Object> implements Function0 <Object> {
    public final Ref.ObjectRef <FilterScene> statusHolder;

    public StatusNameLambda(Ref.ObjectRef <FilterScene> p) {
        super(0);
        this.statusHolder = p;
    }

    public final Object invoke() {
        // Throws if the holder's element is still null.
        return String.valueOf(this.statusHolder.element.name());
    }
}
