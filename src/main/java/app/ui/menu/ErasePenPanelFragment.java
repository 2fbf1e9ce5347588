/*
 * The erase pen settings panel, built on VipFragment. init sets the title and configures a
 * concentration slider running from 1 to 100 that starts at 10. It then wires that slider and the
 * paint, rectangle and start views to shared listener classes, each created with a numeric code
 * and this fragment.
 */
package app.ui.menu;

import com.milaren.asp.databinding.FragmentAdjustPanelErasePenBinding;
import com.milaren.asp.view.SeekBarView;

import app.ui.effect.VipFragment;
import app.ui.listeners.ClickDispatcher3;
import app.photo.adjust.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.blur.FilterIndexListener;
import app.ui.menu.ClickRouter;
import app.credential.ListenerDispatcher;

public final class ErasePenPanelFragment extends VipFragment<FragmentAdjustPanelErasePenBinding> {
    public static final int STATE_NONE;
    public FilterIndexListener brushState;
    public Function0<Unit> onTapCallback;
    public SeekBarView.OnValueChangeListener seekBarListener;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void init() {
        super.init();
        setTitle("消除笔");
        SeekBarView seekBarView = getBinding().sbvConcentration;
        // Max is set before min, and the current value after both, so 10 falls inside the 1 to 100
        // range when it is applied.
        seekBarView.setMaxValue(100);
        seekBarView.setMinValue(1);
        getBinding().sbvConcentration.setCurrentValue(10);
        // The behaviour behind codes 3, 13, 7 and 12 lives in ListenerDispatcher, ClickRouter,
        // ClickHandler and ClickDispatcher3.
        getBinding().sbvConcentration.setSeekBarValueChangeListener(new ListenerDispatcher(3, this));
        FragmentAdjustPanelErasePenBinding fragmentAdjustPanelErasePenBinding = (FragmentAdjustPanelErasePenBinding) getBinding();
        getBinding().tvPaint.setOnClickListener(new ClickRouter(13, this));
        getBinding().tvRectangle.setOnClickListener(new ClickHandler(7, this));
        getBinding().tvStart.setOnClickListener(new ClickDispatcher3(12, this));
    }
}
