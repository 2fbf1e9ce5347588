/*
 * Builds a log message on demand: the singleton INSTANCE, invoked with no arguments, reads the
 * list held in App.appFeatureUseTimesList and returns a fixed label followed by that list as JSON.
 */
package com.milaren.asp.bean;

import com.milaren.asp.App;
import json.JsonUtil;
import com.milaren.asp.response.AppFeatureUseTimesList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppFeatureUseTimesSupplier extends Lambda<Object> implements Function0<Object> {
    public static final AppFeatureUseTimesSupplier INSTANCE = new AppFeatureUseTimesSupplier();

    public AppFeatureUseTimesSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        App.Companion.getClass();
        // When the static holder is null, null is passed to JsonUtil.toJson instead of being
        // dereferenced.
        AppFeatureUseTimesList useTimesList = App.appFeatureUseTimesList;
        return "appFeatureUseTimesList  使用次数列表 "
                .concat(JsonUtil.toJson(useTimesList != null ? useTimesList.getList() : null));
    }
}
