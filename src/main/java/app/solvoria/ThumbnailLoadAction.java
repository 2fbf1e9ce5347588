/*
 * Turns a subjects response into the batch screen's list of model choices and keeps the saved plan
 * pointing at one of them. It rebuilds batchItems from the first subject's items, with a
 * description parsed from each item's JSON value. It then picks the item matching the plan's
 * refinement model, falling back to the first item, and copies that item's fields into a new plan
 * that is saved. refreshContent runs last on every path.
 */
package app.solvoria;

import app.authority.FilterUtils;
import app.authority.PlanCache;
import com.google.gson.JsonElement;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.solvoRia.BatchItemSecondGetter;
import com.milaren.asp.ui.solvoRia.BatchItemTitleGetter;
import java.util.ArrayList;
import java.util.List;
import json.JsonUtil;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ThumbnailLoadAction extends Lambda<Unit> implements Function1<SubjectsBody, Unit> {
    public final BatchAiRefinementActivity activity;

    public ThumbnailLoadAction(BatchAiRefinementActivity batchAiRefinementActivity) {
        super(1);
        this.activity = batchAiRefinementActivity;
    }

    @Override
    public final Unit invoke(SubjectsBody subjectsBody) {
        BatchAiRefinementActivity batchAiRefinementActivity = this.activity;
        // Only the first subject is read. A missing first subject and a null item list both become
        // an empty list, which clears batchItems and skips plan selection.
        Subjects first = CollectionsKt.firstOrNull(subjectsBody.getSubjects());
        List<SubjectsItem> list = null;
        if (first != null) {
            list = first.getItems();
        }
        if (list == null) {
            list = (List) EmptyList.INSTANCE;
        }
        // Cleared before filling so that each response replaces the old items instead of appending
        // to them.
        batchAiRefinementActivity.batchItems.clear();
        Iterable<SubjectsItem> iterable = list;
        // Capacity is the source size, or 10 when the size is not known.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SubjectsItem subjectsItem : iterable) {
            String code = subjectsItem.getCode();
            String name = subjectsItem.getName();
            String description = "";
            Object result = description;
            String resVal = subjectsItem.getResVal();
            // Blank or null resVal keeps an empty description. For example, a desc of Sharp in the
            // JSON gives Sharp, while an empty object gives an empty string.
            if (resVal != null && !StringsKt.isBlank(resVal)) {
                // The description is the "desc" entry of the JSON value; empty when missing or unparsable.
                Object parsed;
                try {
                    JsonElement desc = JsonUtil.parse(resVal).getAsJsonObject().get("desc");
                    if (desc != null) {
                        parsed = desc.getAsString();
                    } else {
                        parsed = null;
                    }
                    if (parsed == null) {
                        parsed = "";
                    }
                } catch (Throwable th) {
                    // Parse errors are captured instead of thrown, such as a value that is not a
                    // JSON object or a desc that is not a string. The empty fallback in result
                    // then stays.
                    parsed = ResultKt.createFailure(th);
                }
                if (!(parsed instanceof Result.Failure)) {
                    result = parsed;
                }
                description = (String) result;
            }
            String resVal2 = subjectsItem.getResVal();
            String code2 = subjectsItem.getCode();
            // code feeds both the first and last constructor slots, and the raw resVal is kept
            // alongside the parsed description.
            arrayList.add(new BatchAiRefinementActivity.BatchItem(code, name, description, resVal2, code2));
        }
        batchAiRefinementActivity.batchItems.addAll(arrayList);
        if (!batchAiRefinementActivity.batchItems.isEmpty()) {
            // The plan's refinement model code and name are matched against batchItems through the
            // two getters. A null result falls back to the first item.
            BatchAiRefinementActivity.BatchItem batchItem = (BatchAiRefinementActivity.BatchItem) FilterUtils.findMatchingModel(batchAiRefinementActivity.batchItems,
                    batchAiRefinementActivity.getPlan().getRefinementModelCode(), batchAiRefinementActivity.getPlan().getRefinementModelName(),
                    BatchItemTitleGetter.INSTANCE, BatchItemSecondGetter.INSTANCE);
            if (batchItem == null) {
                batchItem = (BatchAiRefinementActivity.BatchItem) CollectionsKt.first(batchAiRefinementActivity.batchItems);
            }
            // The chosen item's code, name, description, resVal and item code are written into a
            // copy of the current plan.
            com.milaren.asp.bean.PlanCache plan = com.milaren.asp.bean.PlanCache.copy(batchAiRefinementActivity.getPlan(), null, false, false, false, 0, 0.0,
                    batchItem.code, batchItem.name, batchItem.desc, batchItem.resVal, batchItem.itemCode, 0, 0, 0, 0, 0,
                    null, null, null, null, false, false, null, null, null, null, null, null, 1073739839);
            // Persisted through the authority PlanCache, a different class from the bean PlanCache
            // used for the copy.
            PlanCache.savePlan(plan);
        }
        // Runs even when no items arrived, so the screen reflects the cleared list.
        batchAiRefinementActivity.refreshContent();
        return Unit.INSTANCE;
    }
}
