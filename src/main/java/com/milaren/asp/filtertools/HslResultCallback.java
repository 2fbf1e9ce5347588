/*
 * Result handler for editing one HSL row, built with the adapter and the row position at the
 * moment the edit started. It parses the "data" string from the returned intent and, when that
 * yields an HslFilter, puts it in place of the row at that position. A missing intent, a null or
 * empty string, or a null parse result changes nothing.
 */
package com.milaren.asp.filtertools;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.beautify.HslFilter;

import json.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HslResultCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final AddFilterActivity.HslAdapter $this_apply;
    /**
     * removeAt and addData use this index directly, so the row must still be at this position when
     * the result arrives.
     */
    public final int $position;

    public HslResultCallback(AddFilterActivity.HslAdapter hslAdapter, int position) {
        super(1);
        this.$this_apply = hslAdapter;
        this.$position = position;
    }

    @Override
    public Unit invoke(ActivityResult activityResult) {
        Intent intent = activityResult.getData();
        if (intent != null) {
            String data = intent.getStringExtra("data");
            if (data != null && data.length() > 0) {
                final HslFilter bean = JsonUtil.fromJson(HslFilter.class, data);
                if (bean != null) {
                    // Removes the old entry and inserts the edited one at the same index.
                    this.$this_apply.removeAt(this.$position);
                    this.$this_apply.addData(this.$position, bean);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
