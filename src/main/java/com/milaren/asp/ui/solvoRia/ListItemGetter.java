/*
 * Returns the card at a given index of the held list; an index outside 0 to size minus one makes
 * ArrayList.get throw, which IndexInRangeCheck can guard against.
 */
package com.milaren.asp.ui.solvoRia;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemGetter extends Lambda implements Function1 {
    public final List<AIChatActivity.ResultCard> items;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        return this.items.get(intValue);
    }

    public ListItemGetter(ArrayList items) {
        super(1);
        this.items = items;
    }
}
