/*
 * Handles a picker result on MoreScenarioActivity. A non-empty "path" extra starts
 * SceneGraphActivity with that path plus the JSON of the boxed value. Whether a path is present
 * decides navigation; the result code is not consulted.
 */
package com.milaren.asp.ui.index;

import android.content.Intent;
import android.os.Bundle;

import com.milaren.asp.App;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;

import json.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import navigation.ActivityNavigator;

public final class SceneGraphResultHandler extends Lambda implements Function1 {

    public final MoreScenarioActivity activity;
    /**
     * Box read at result time, so whatever it holds then is what gets serialised.
     */
    public final Ref.ObjectRef<Object> valueRef;

    public SceneGraphResultHandler(MoreScenarioActivity activity, Ref.ObjectRef<Object> valueRef) {
        super(1);
        this.activity = activity;
        this.valueRef = valueRef;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        Intent intent = result.getData();
        String string2 = intent != null ? intent.getStringExtra("path") : null;
        // A missing intent, a missing extra or an empty path all end without navigating.
        if (string2 != null && string2.length() != 0) {
            App.Companion.getClass();
            // The app-wide auth code is set before the launch.
            App.Companion.setAuthCode("0702");
            Bundle bundle = new Bundle();
            bundle.putString("path", string2);
            bundle.putString("data", JsonUtil.toJson(this.valueRef.element));
            ActivityNavigator.startActivity(this.activity, SceneGraphActivity.class, bundle);
        }
        return Unit.INSTANCE;
    }
}
