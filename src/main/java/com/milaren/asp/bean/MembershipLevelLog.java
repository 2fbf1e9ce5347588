/*
 * Defers building a log line that joins the captured UsePermissions' string form with a Chinese
 * label and FindAuthorityRepository.getPoints(), which is read only when invoked.
 */
package com.milaren.asp.bean;

import app.authority.FindAuthorityRepository;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MembershipLevelLog extends Lambda<Object> implements Function0<Object> {
    final UsePermissions this$0;

    public MembershipLevelLog(UsePermissions usePermissions) {
        super(0);
        this.this$0 = usePermissions;
    }

    @Override
    public final Object invoke() {
        return String.valueOf(this.this$0) + "   当前会员等级:  " + FindAuthorityRepository.getPoints();
    }
}
