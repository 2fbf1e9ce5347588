/*
 * Result handler, shaped as a one-argument Kotlin function and bound to an AddFilterActivity. It
 * reads the "data" string from the returned intent, parses it as an HslFilter and appends it to
 * the end of the activity's HSL list. Nothing is added when parsing yields null.
 */
package com.milaren.asp.filtertools;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;

import app.beautify.HslFilter;

import json.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterResultCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final AddFilterActivity $this_register;

    public FilterResultCallback(AddFilterActivity addFilterActivity) {
        super(1);
        this.$this_register = addFilterActivity;
    }

    @Override
    public Unit invoke(ActivityResult activityResult) {
        Intent intent = activityResult.getData();
        // A missing intent or missing extras give a null string, which is still passed to the
        // parser.
        BaseBundle extras = intent != null ? intent.getExtras() : null;
        String string = extras != null ? extras.getString("data") : null;
        HslFilter hslFilter = (HslFilter)JsonUtil.fromJson(HslFilter.class, string);
        if (hslFilter != null) {
            this.$this_register.hslAdapter.addData(hslFilter);
        }
        return Unit.INSTANCE;
    }
}
