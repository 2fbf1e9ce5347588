/*
 * Predicate telling whether an index is valid for the held card list, reading its size at each
 * call; with three cards, 2 gives true while 3 and -1 give false.
 */
package com.milaren.asp.ui.solvoRia;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexInRangeCheck extends Lambda implements Function1 {
    public final List<AIChatActivity.ResultCard> items;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        return Boolean.valueOf(intValue >= 0 && intValue < this.items.size());
    }

    public IndexInRangeCheck(ArrayList items) {
        super(1);
        this.items = items;
    }
}
