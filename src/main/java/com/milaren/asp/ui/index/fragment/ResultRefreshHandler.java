/*
 * On an OK activity result, runs the hall's refreshAll, which resets the page, checks the token
 * and reloads the list and compilations; other results are ignored.
 */
package com.milaren.asp.ui.index.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultRefreshHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {

    public final ExhibitionHallActivity hallActivity;

    @Override
    public final Unit invoke(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.hallActivity.refreshAll();
        }

        return Unit.INSTANCE;
    }

    public ResultRefreshHandler(ExhibitionHallActivity hallActivity) {
        super(1);
        this.hallActivity = hallActivity;
    }
}
