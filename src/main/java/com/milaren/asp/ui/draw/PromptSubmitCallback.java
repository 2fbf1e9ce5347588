/*
 * When invoked, runs the deduction calculation and then the report on the UsePermissions it was
 * built with; AuthGateCallback hands it to checkFreeTimes on that same instance.
 */
package com.milaren.asp.ui.draw;

import com.milaren.asp.bean.UsePermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromptSubmitCallback extends Lambda implements Function0 {
    public final UsePermissions permissions;

    @Override
    public final Object invoke() {
        UsePermissions usePermissions = this.permissions;
        usePermissions.calculateDeduction();
        usePermissions.reportPermissions();
        return Unit.INSTANCE;
    }

    public PromptSubmitCallback(UsePermissions usePermissions) {
        super(0);
        this.permissions = usePermissions;
    }
}
