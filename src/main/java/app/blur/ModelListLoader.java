/*
 * Turns a subjects response into the owner's model list and chooses which model is selected. Only
 * the first subject's items are used. Each item is mapped to a model entry whose description is
 * read from the "desc" field of its JSON resVal. A model is then picked by the saved code, then by
 * a fixed default name, then as the first entry, and the model-name label is updated.
 */
package app.blur;

import android.widget.TextView;

import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.FragmentPanelRefinementBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class ModelListLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AdjustFragment owner;

    public ModelListLoader(AdjustFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        SubjectsBody it = (SubjectsBody) value;
        AdjustFragment owner = this.owner;
        // A body with no subjects gives null here, which then becomes an empty item list.
        Subjects subjects = kotlin.collections.CollectionsKt.firstOrNull(it.getSubjects());
        String firstName = null;
        Object subjectItems;
        if (subjects != null) {
            subjectItems = subjects.getItems();
        } else {
            subjectItems = null;
        }
        Object source = subjectItems == null ? kotlin.collections.EmptyList.INSTANCE : subjectItems;
        ArrayList items = owner.modelItems;
        // The list is cleared before refilling, so a repeated response replaces the models rather
        // than appending to them.
        items.clear();
        Iterable iterable = (Iterable) source;
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList mapped = new ArrayList<>(capacity);
        for (SubjectsItem subjectItem : (Iterable<SubjectsItem>) iterable) {
            String code = subjectItem.getCode();
            String name = subjectItem.getName();
            String resVal = subjectItem.getResVal();
            // A null or blank resVal skips parsing and leaves the description as "".
            boolean blank = !(resVal != null && !kotlin.text.StringsKt.isBlank(resVal));
            String desc = "";
            if (!blank) {
                Object parsed;
                try {
                    // resVal 为 JSON，读取其中的 desc 字段
                    com.google.gson.JsonElement descElement = com.google.gson.JsonParser.parseString(resVal).getAsJsonObject().get("desc");
                    if (descElement != null) {
                        parsed = descElement.getAsString();
                    } else {
                        parsed = null;
                    }
                    // A missing "desc" field also gives "".
                    if (parsed == null) {
                        parsed = "";
                    }
                } catch (Throwable e) {
                    // Any parse error is kept as a Result failure instead of being thrown, so one
                    // bad item does not stop the list from loading.
                    parsed = kotlin.ResultKt.createFailure(e);
                }
                if (!(parsed instanceof kotlin.Result.Failure)) {
                    desc = (String) parsed;
                }
            }

            String itemResVal = subjectItem.getResVal();
            String itemCode = subjectItem.getCode();
            // The item's code is passed as both the first and the last constructor argument.
            mapped.add(new AdjustFragment.ModelItem(code, name, desc, itemResVal, itemCode));
        }
        items.addAll(mapped);

        String defaultName = "\u901a\u7528\u767d\u5e95\u56feA2.0";
        // No selection is made when the list is empty.
        if (!items.isEmpty()) {
            AdjustFragment.ModelItem selected = null;
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The first choice is the model whose code equals the owner's saved selected code;
                // for example, with codes a and b and a saved code of b, b is chosen.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((AdjustFragment.ModelItem) next).code, owner.selectedCode)) {
                    selected = (AdjustFragment.ModelItem) next;
                    break;
                }
            }

            // If no code matches, the model named with the fixed default name is tried, and
            // failing that the first model in the list.
            if (selected == null) {
                Iterator byName = items.iterator();
                while (byName.hasNext()) {
                    Object next = byName.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((AdjustFragment.ModelItem) next).name, "\u901a\u7528\u767d\u5e95\u56feA2.0")) {
                        selected = (AdjustFragment.ModelItem) next;
                        break;
                    }
                }

                if (selected == null) {
                    selected = (AdjustFragment.ModelItem) kotlin.collections.CollectionsKt.first(items);
                }
            }

            owner.selectModel(selected);
        }

        TextView tvModelName = ((FragmentPanelRefinementBinding) owner.getBinding()).tvModelName;
        String selectedModelName = owner.selectedModelName;
        // The label prefers the owner's selected model name, then the first model's name, and
        // falls back to the fixed default name when the list is empty.
        if (selectedModelName != null) {
            defaultName = selectedModelName;
        } else {
            AdjustFragment.ModelItem first = (AdjustFragment.ModelItem) kotlin.collections.CollectionsKt.firstOrNull(items);
            if (first != null) {
                firstName = first.name;
            }
            if (firstName != null) {
                defaultName = firstName;
            }
        }
        tvModelName.setText(defaultName);
        return kotlin.Unit.INSTANCE;
    }

}
