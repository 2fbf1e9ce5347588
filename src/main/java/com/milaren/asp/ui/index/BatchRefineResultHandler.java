/*
 * Handles an activity result by reading a "path" extra that holds a JSON list and parsing it. If
 * the list has entries, it starts BatchAiRefinementActivity with them under "list". A missing
 * intent, a missing or blank extra, a parse failure or an empty list each end without navigating.
 * The result code is not consulted.
 */
package com.milaren.asp.ui.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import json.JsonUtil;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatchRefineResultHandler extends Lambda implements Function1 {

    /**
     * Context used both to build and to start the refinement intent.
     */
    public final Activity activity;

    public BatchRefineResultHandler(Activity activity, ContestNavigator navigator) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        Object failureValue = null;
        Intent data = result.getData();
        String string;
        if (data != null) {
            string = data.getStringExtra("path");
        } else {
            string = null;
        }
        // A missing intent or extra becomes an empty string, which the blank check below then
        // rejects.
        if (string == null) {
            string = "";
        }
        if (!kotlin.text.StringsKt.isBlank(string)) {
            Object parsed;
            try {
                // Any Throwable from parsing, or from the ArrayList cast, is caught and wrapped as
                // a Result failure, which the next step maps to null.
                parsed = (ArrayList) JsonUtil.fromJson(string, new GotoApplications$start$2$1$list$1$1().getType());
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            // A failure becomes null and then the empty list, so nothing launches. For example, an
            // extra holding a two-element JSON array yields a two-element list, and both entries
            // are passed on.
            List list = (List) (!(parsed instanceof Result.Failure) ? parsed : failureValue);
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            if (!list.isEmpty()) {
                // A fresh ArrayList built from the parsed list is what goes into the intent.
                ArrayList paths = new ArrayList<>((Collection) list);
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, BatchAiRefinementActivity.class);
                intent.putStringArrayListExtra("list", paths);
                context.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
