/*
 * Receives the item chosen in a format picker. It stores the item's label and the matching date
 * pattern on the CategoryEditViewModel.
 */
package com.milaren.asp.ui.user;

import app.callback.ValueCallback;

import app.user.CategoryEditViewModel;

public final class ClassificationSelectListener implements ValueCallback<String> {
    public final EditPictureClassificationActivity activity;

    public ClassificationSelectListener(EditPictureClassificationActivity activity) {
        this.activity = activity;
    }

    @Override public final void accept(int index, Object value) {
        // Index 0 maps to {D:yyyy}, 1 to {D:yyyyMM} and 2 to {D:yyyyMMdd}. Any other index gives
        // an empty pattern.
        String pattern = index != 0 ? index != 1 ? index != 2 ? "" : "{D:yyyyMMdd}" : "{D:yyyyMM}" : "{D:yyyy}";
        ((CategoryEditViewModel) activity.getViewModel()).formatHint.setValue((String) value);
        ((CategoryEditViewModel) activity.getViewModel()).pattern = pattern;
    }
}
