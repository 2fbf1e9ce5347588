package app.listeners2;

import app.ui.menu.ShadowMenuFragment;
import com.milaren.asp.view.SeekBarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shadow tilt bar: each value becomes the shadow's inclination, then the menu's change listener (if
 * any) refreshes the preview.
 */
public final class TiltSeekListener implements SeekBarView.OnValueChangeListener {
    public final int kind;
    public final ShadowMenuFragment fragment;

    public TiltSeekListener(int kind, ShadowMenuFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(int value) {
        fragment.shadowParams.setInclina(value);
        Function0<Unit> onChangeListener = fragment.onChangeListener;
        if (onChangeListener != null) {
            onChangeListener.invoke();
        }
    }
}
