/*
 * Supplies AddFilterActivity's filter parameters as JSON. Serialization happens on each invoke, so
 * the text reflects the parameters at call time, not at construction.
 */
package app.filter.ui;

import com.milaren.asp.filtertools.AddFilterActivity;

import json.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterParamsLambda extends Lambda<Object> implements Function0<Object> {

    public final AddFilterActivity activity;

    public FilterParamsLambda(AddFilterActivity addFilterActivity) {
        super(0);
        this.activity = addFilterActivity;
    }

    @Override
    public final Object invoke() {
        return JsonUtil.toJson(this.activity.filterParams);
    }
}
