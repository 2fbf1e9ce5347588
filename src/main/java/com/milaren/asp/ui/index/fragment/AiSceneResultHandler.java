/*
 * Handles the result of an activity started from DesignStudioFragment. When the returned Intent
 * carries a non-empty "path" extra, it logs an analytics event labelled with the current scene's
 * name, sets an app-wide auth code, and opens SceneGraphActivity. The path and the scene,
 * serialized to JSON, go in the launch bundle. If there is no data Intent, or the path is null or
 * empty, it does nothing and returns Unit.
 */
package com.milaren.asp.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.milaren.asp.App;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import com.umeng.analytics.MobclickAgent;

import navigation.ActivityNavigator;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import json.JsonUtil;

import kotlin.Unit;

public final class AiSceneResultHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final ObjectRef<SubjectsItem> $scene;
    public final DesignStudioFragment $this_getLauncherHandler;

    @Override
    public final Unit invoke(ActivityResult obj) {
        ActivityResult activityResult2 = obj;
        Intrinsics.checkNotNullParameter(activityResult2, "");
        Intent data = activityResult2.getData();
        String stringExtra = data != null ? data.getStringExtra("path") : null;
        if (!(stringExtra == null || stringExtra.length() == 0)) {
            DesignStudioFragment designStudioFragment = this.$this_getLauncherHandler;
            FragmentActivity activity = designStudioFragment.getActivity();
            // The scene is read from the ObjectRef when the result arrives, not when the handler
            // is built. Whatever the fragment stored in element before the launch returned is what
            // gets logged and serialized. A null element gives a null event label and a JSON form
            // of null.
            ObjectRef<SubjectsItem> scene = this.$scene;
            SubjectsItem subjectsItem = scene.element;
            MobclickAgent.onEvent(activity, "design_cell_aiScene", subjectsItem != null ? subjectsItem.getName() : null);
            App.Companion.getClass();
            App.Companion.setAuthCode("0702");
            Bundle bundle = new Bundle();
            bundle.putString("path", stringExtra);
            bundle.putString("data", JsonUtil.toJson(scene.element));
            ActivityNavigator.startActivity(designStudioFragment, SceneGraphActivity.class, bundle);
        }
        return Unit.INSTANCE;
    }

    public AiSceneResultHandler(DesignStudioFragment designStudioFragment, ObjectRef<SubjectsItem> objectRef) {
        super(1);
        this.$this_getLauncherHandler = designStudioFragment;
        this.$scene = objectRef;
    }
}
