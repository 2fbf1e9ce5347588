package callback;

import app.authority.ReflectionInfo;
import app.ui.menu.ReflectionPanelFragment;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.view.SeekBarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reflection concentration bar: each value is stored as the current reflection concentration of the
 * host view model (skipped without one), then the panel's onBgClear callback redraws.
 */
public final class ValueChangeDispatcher implements SeekBarView.OnValueChangeListener {
    public final int kind;
    public final ReflectionPanelFragment fragment;

    public ValueChangeDispatcher(int kind, ReflectionPanelFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(int value) {
        PhotoAdjustViewModel viewModel = fragment.photoAdjustHost;
        ReflectionInfo reflectionInfo = viewModel != null ? viewModel.getTextParams() : null;
        if (reflectionInfo != null) {
            reflectionInfo.currentReflectionConcentration = value;
        }
        Function0<Unit> onBgClear = fragment.onBgClear;
        if (onBgClear != null) {
            onBgClear.invoke();
        }
    }
}
