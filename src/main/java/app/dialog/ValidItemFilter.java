/*
 * Predicate on a ChildItem that keeps an item only if its code is in the SavePhotoDialog's
 * allowedCodes and both its title and its image are non-blank.
 */
package app.dialog;

import com.milaren.asp.bean.ChildItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidItemFilter extends Lambda implements Function1 {
    public final SavePhotoDialog fragment;

    public ValidItemFilter(SavePhotoDialog homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChildItem it = (ChildItem) obj;
        boolean valid;
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: an allowed code with a whitespace-only title gives false, because isBlank
        // treats whitespace as blank; a code missing from allowedCodes gives false without
        // checking title or image.
        if (this.fragment.allowedCodes.contains(it.getCode())) {
            boolean titleBlank = kotlin.text.StringsKt.isBlank(it.getTitle());
            valid = true;
            // Only items with both a title and an image are kept
            if (titleBlank || kotlin.text.StringsKt.isBlank(it.getImg())) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return Boolean.valueOf(valid);
    }
}
