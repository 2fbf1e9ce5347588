/*
 * On an OK activity result, rebinds the stored user's name, slogan and avatar on the hall screen
 * without reloading any lists; other results are ignored.
 */
package com.milaren.asp.ui.index.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoRefreshHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {

    public final ExhibitionHallActivity hallActivity;

    @Override
    public final Unit invoke(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.hallActivity.bindUserInfo();
        }

        return Unit.INSTANCE;
    }

    public UserInfoRefreshHandler(ExhibitionHallActivity hallActivity) {
        super(1);
        this.hallActivity = hallActivity;
    }
}
