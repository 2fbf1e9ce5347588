/*
 * Stateless one-argument function that maps a ChildItem to its code, with a shared INSTANCE to
 * pass wherever a Kotlin Function1 over items is expected.
 */
package app.dialog;

import com.milaren.asp.bean.ChildItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CodeSelector extends Lambda implements Function1 {
    public static final CodeSelector INSTANCE = new CodeSelector();

    public CodeSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChildItem it = (ChildItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCode();
    }
}
