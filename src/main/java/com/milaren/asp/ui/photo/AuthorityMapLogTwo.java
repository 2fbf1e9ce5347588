/*
 * Supplies the second fixed marker string as a lazy log message. It is stateless, so one shared
 * INSTANCE serves every caller.
 */
package com.milaren.asp.ui.photo;

public final class AuthorityMapLogTwo extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final static AuthorityMapLogTwo INSTANCE = new AuthorityMapLogTwo();

    public AuthorityMapLogTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---authorityMap---------------------------------------------2";
    }
}
