/*
 * Tests whether a PhotoLensDto has the same id as the captured target and returns a Boolean. It
 * serves as a one-argument predicate.
 */
package com.milaren.asp.ui.pat;

import com.milaren.asp.response.PhotoLensDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdMatchPredicate extends Lambda implements Function1 {

    public final PhotoLensDto target;

    public ItemIdMatchPredicate(PhotoLensDto target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        PhotoLensDto item = (PhotoLensDto) it;
        Intrinsics.checkNotNullParameter(item, "it");
        // areEqual treats two null ids as equal, so an item without an id matches a target without
        // one.
        return Intrinsics.areEqual(item.getId(), this.target.getId());
    }
}
