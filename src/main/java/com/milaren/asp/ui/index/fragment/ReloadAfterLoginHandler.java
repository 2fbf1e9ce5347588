/*
 * On an OK activity result, resets the hall to page 1, requests that page, redraws the adapter and
 * requests the compilations; any other result is ignored.
 */
package com.milaren.asp.ui.index.fragment;

import android.app.Activity;

import adapters.TagImageAdapter;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadAfterLoginHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {

    public final ExhibitionHallActivity hallActivity;

    public final TagImageAdapter adapter;

    @Override
    public final Unit invoke(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.hallActivity.pageNo = 1;
            // The request runs asynchronously, so the notify below redraws the current items
            // first; the new page replaces them later because pageNo is 1.
            this.hallActivity.loadHallList();

            this.adapter.notifyDataSetChanged();

            this.hallActivity.loadCompilations();
        }

        return Unit.INSTANCE;
    }

    public ReloadAfterLoginHandler(ExhibitionHallActivity hallActivity, TagImageAdapter adapter) {
        super(1);
        this.hallActivity = hallActivity;
        this.adapter = adapter;
    }
}
