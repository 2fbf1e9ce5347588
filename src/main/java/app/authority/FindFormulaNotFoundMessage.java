/*
 * Lazy log-message supplier that joins a fixed prefix with the strings held by two shared Ref
 * holders.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FindFormulaNotFoundMessage extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> firstRef;
    public final Ref.ObjectRef<String> secondRef;

    @Override // Function0
    public final Object invoke() {
        // The refs are read when invoke runs, not at construction, so the text shows whatever the
        // holders carry at logging time; a null element prints as "null".
        return "getFindBasicConfigListV2 \u6ca1\u6709\u627e\u5230\u914d\u65b9    " + firstRef.element + "       "
                + secondRef.element;
    }

    public FindFormulaNotFoundMessage(Ref.ObjectRef<String> firstRef, Ref.ObjectRef<String> secondRef) {
        super(0);
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }
}
