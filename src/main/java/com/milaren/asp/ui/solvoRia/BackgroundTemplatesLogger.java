/*
 * Builds, only when invoked, a one-line summary of a successful background-template load. It reads
 * the loaded SubjectsBody and the activity's current groups, and reports the subject count, the
 * total items across all subjects, and each group as name:count.
 */
package com.milaren.asp.ui.solvoRia;

import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;

import java.util.Iterator;

public final class BackgroundTemplatesLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final SubjectsBody $subjects;
    public final SolvoRiaMoreEffectActivity $activity;

    public BackgroundTemplatesLogger(SubjectsBody subjectsBody, SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity) {
        super(0);
        this.$subjects = subjectsBody;
        this.$activity = solvoRiaMoreEffectActivity;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder("loadBackgroundTemplates success subjects=");
        SubjectsBody subjects = this.$subjects;
        StringBuilder builder1 = builder.append(subjects.getSubjects().size()).append(" rawItems=");
        Iterator<Subjects> iterator = subjects.getSubjects().iterator();
        // rawItems sums the item counts over every subject; for example, subjects holding 3 and 4
        // items give rawItems=7.
        int rawItems = 0;
        while (iterator.hasNext()) {
            rawItems += iterator.next().getItems().size();
        }
        // A limit of -1 means joinToString never truncates, so "..." is never appended. Groups A
        // with 2 items and B with 5 give "groups=A:2, B:5", and an empty group list gives
        // "groups=".
        return builder1.append(rawItems).append(" groups=").append(kotlin.collections.CollectionsKt.joinToString(this.$activity.groups, ", ", "", "", -1, "...", GroupSummary.INSTANCE)).toString();
    }

    public static final class GroupSummary extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final GroupSummary INSTANCE = new GroupSummary();

        public GroupSummary() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            SolvoRiaMoreEffectActivity.EffectGroup it = (SolvoRiaMoreEffectActivity.EffectGroup) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            return it.name + ":" + it.items.size();
        }
    }
}
