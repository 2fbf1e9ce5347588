/*
 * Lazy log-message supplier that joins a fixed prefix with the values of two shared Ref holders.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FindFormulaStartMessage extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> firstRef;
    public final Ref.ObjectRef<String> secondRef;

    @Override // Function0
    public final Object invoke() {
        // Both holders are read at invoke time, so later writes to them show up in the message; a
        // null element is printed as "null".
        return "\u5f00\u59cb\u67e5\u627e\u914d\u65b9    " + firstRef.element + "       " + secondRef.element;
    }

    public FindFormulaStartMessage(Ref.ObjectRef<String> firstRef, Ref.ObjectRef<String> secondRef) {
        super(0);
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }
}
