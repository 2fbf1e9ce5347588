/*
 * Supplies a fixed marker string as a lazy log message. It holds no state, so one shared INSTANCE
 * serves every caller.
 */
package com.milaren.asp.ui.photo;

public final class AuthorityMapLogOne extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final static AuthorityMapLogOne INSTANCE = new AuthorityMapLogOne();

    public AuthorityMapLogOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---authorityMap---------------------------------------------1 ";
    }
}
