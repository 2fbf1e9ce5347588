/*
 * A Kotlin one-argument callback that takes the fetched list of color entries and inserts a
 * "transparency" entry at its front. It then tells the picker's listener that the picker is
 * toggled off and loads the list into the picker's color adapter.
 */
package com.milaren.asp.view;

import java.util.ArrayList;
import app.ui.adapter.ColorCheckAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.FindBasicConfigList;
import kotlin.Unit;

public final class ColorListResponseHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final CustomColorPickerView customPickerView;

    @Override
    public final Object invoke(Object obj) {
        // A non-ArrayList argument throws ClassCastException here, and a null one is rejected by
        // the check below.
        ArrayList<FindBasicConfigList> response = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        // The caller's list is changed in place, and the inserted entry lands at index 0, ahead of
        // every fetched color.
        response.add(0, new FindBasicConfigList("transparency", "", 0, false, "", 224));
        CustomColorPickerView customPickerView2 = this.customPickerView;
        CustomColorPickerView.ColorPickListener colorPickListener = customPickerView2.colorPickListener;
        if (colorPickListener != null) {
            colorPickListener.onPickerToggled(false);
        }
        ColorCheckAdapter colorCheckAdapter = customPickerView2.colorAdapter;
        // Throws NullPointerException here if the adapter is null.
        colorCheckAdapter.getClass();
        colorCheckAdapter.setNewInstance(response);
        colorCheckAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public ColorListResponseHandler(CustomColorPickerView customColorPickerView) {
        // 1 is the arity passed to Lambda, matching Function1.
        super(1);
        this.customPickerView = customColorPickerView;
    }
}
