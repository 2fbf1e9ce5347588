/*
 * Zero-argument Kotlin lambda whose invoke builds a display string from a fixed text, the value of
 * FindAuthorityRepository.getPoints() and the stored key.
 */
package com.milaren.asp.bean;

import app.authority.FindAuthorityRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MembershipLabel extends Lambda<Object> implements Function0<Object> {
    final String key;

    public MembershipLabel(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // The points value is read on each call, so repeated invocations reflect its current
        // value.
        return "\u8d70\u94bb\u77f3\u4f1a\u5458\u6743\u9650  \u4f1a\u5458\u7c7b\u578b:  " + FindAuthorityRepository.getPoints() + "     " + this.key;
    }
}
