/*
 * Builds its log message only when invoked, as "usePayFeatures" followed by the feature held in
 * the shared ObjectRef, so any later change to the ref shows up.
 */
package com.milaren.asp.net;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PayFeaturesLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final ObjectRef<String> $feature;

    public PayFeaturesLog(ObjectRef<String> ref) {
        super(0);
        this.$feature = ref;
    }

    @Override
    public final Object invoke() {
        return "usePayFeatures     " + this.$feature.element;
    }
}
