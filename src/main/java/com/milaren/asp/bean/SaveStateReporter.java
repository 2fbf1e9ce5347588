/*
 * Zero-argument function object that, on each invocation, joins three things into one String: the
 * captured UsePermissions object's string form, its current isSave() value, and the boolean
 * captured at construction.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds a debug message with the save state and whether a deduction list exists. */
public final class SaveStateReporter extends Lambda<java.lang.Object> implements Function0<java.lang.Object> {
    final com.milaren.asp.bean.UsePermissions this$0;
    final boolean $it;
    
    public SaveStateReporter(com.milaren.asp.bean.UsePermissions this$0, boolean $it) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.this$0 = this$0;
        this.$it = $it;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke() {
        return this$0 + "    ----------------isSave     " + this$0.isSave()
                + "    \u662f\u5426\u6709\u62b5\u6263\u5217\u8868 " + $it;
    }
}
