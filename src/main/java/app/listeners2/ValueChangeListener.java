package app.listeners2;

import app.ui.menu.SmartHdFragment;
import com.milaren.asp.view.SeekBarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * HD degree bar of the smart HD panel: each value goes to the panel's onDegreeChanged callback, if
 * one is set.
 */
public final class ValueChangeListener implements SeekBarView.OnValueChangeListener {
    public final int kind;
    public final SmartHdFragment fragment;

    public ValueChangeListener(int kind, SmartHdFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(int value) {
        Function1<? super Integer, Unit> onDegreeChanged = fragment.onDegreeChanged;
        if (onDegreeChanged != null) {
            onDegreeChanged.invoke(value);
        }
    }
}
