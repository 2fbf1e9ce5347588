/*
 * Builds a log line from a fixed dash prefix, the name held in a shared Ref.ObjectRef, and
 * trailing spaces.
 */
package app.ai.task;

import app.listeners2.PathJoiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class DashNameLog extends Lambda<Object> implements Function0<Object> {
    /**
     * The ref is read when invoke runs, not at construction, so the line shows the value the ref
     * holds at logging time.
     */
    public final Ref.ObjectRef<String> nameRef;

    public DashNameLog(Ref.ObjectRef<String> nameRef) {
        super(0);
        this.nameRef = nameRef;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return PathJoiner.appendStrings(new StringBuilder("---                 "), this.nameRef.element, "       ");
    }
}
