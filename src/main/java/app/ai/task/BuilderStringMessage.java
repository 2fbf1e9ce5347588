/*
 * Lazily formats the current contents of a shared StringBuilder reference as a padded log line.
 * The builder is read when invoke runs, so later appends show up, and a null element prints as
 * "null".
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BuilderStringMessage extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<StringBuilder> builder;

    public BuilderStringMessage(Ref.ObjectRef<StringBuilder> ref) {
        super(0);
        this.builder = ref;
    }

    @Override
    public final Object invoke() {
        return "       " + String.valueOf(this.builder.element) + "              ";
    }
}
