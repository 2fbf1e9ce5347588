/*
 * Slide-hide panel with three seek bars for red, green and blue, each bounded by and started at
 * the values of a ColorMatching built once. Bar changes go to an optional listener unless the
 * inherited mLock flag is set. Apply and reset buttons and the three channel frames get their
 * click handlers in the constructor, which finishes by clicking the red frame. refreshSeekBars
 * puts all bars back to their defaults.
 */
package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.blur.SlideHideLayout;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MultiActionClickListener;







import com.milaren.asp.R;
import com.milaren.asp.bean.ColorMatching;
import com.milaren.asp.view.SeekBarView;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustRGBView extends SlideHideLayout {

    /**
     * Created once with 0 and never replaced here; it supplies the bounds and defaults for all
     * three bars and for refreshSeekBars.
     */
    public final ColorMatching colorValue;
    public final TextView redValue;
    public final TextView greenValue;
    public final TextView blueValue;
    public final SeekBarView redSeekBar;
    public final SeekBarView greenSeekBar;
    public final SeekBarView blueSeekBar;
    /**
     * Null until setListener is called; bar changes are dropped while it is null.
     */
    public OnAdjustListener listener;
    public static final int ZERO_VALUE = 0;

    /**
     * The seek-bar lambdas in this class call only the three per-channel methods; onColorChanged
     * and onReset are not called here.
     */
    public interface OnAdjustListener {
        void onRedChanged(int value);
        void onGreenChanged(int value);
        void onBlueChanged(int value);
        void onColorChanged(ColorMatching colorMatching);
        void onReset();
    }

    public AdjustRGBView(Context context, AttributeSet attrs) {
        super(context, attrs);

        colorValue = new ColorMatching(0);
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // find its children.
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_adjust_rgb, this);
        // 初始化
        FrameLayout fl_apply = root.findViewById(R.id.fl_apply);
        FrameLayout fl_reset = root.findViewById(R.id.fl_reset);
        FrameLayout fl_red = root.findViewById(R.id.fl_r);
        FrameLayout fl_green = root.findViewById(R.id.fl_g);
        FrameLayout fl_blue = root.findViewById(R.id.fl_b);
        // 数字显示
        redValue = root.findViewById(R.id.tv_r);
        greenValue = root.findViewById(R.id.tv_g);
        blueValue = root.findViewById(R.id.tv_b);
        // 调整条
        redSeekBar = root.findViewById(R.id.seekbar_r);
        greenSeekBar = root.findViewById(R.id.seekbar_g);
        blueSeekBar = root.findViewById(R.id.seekbar_b);

        // 设置监听
        fl_apply.setOnClickListener(new RgbApplyClickListener(this));
        fl_reset.setOnClickListener(new RgbResetClickListener(this));
        // Each channel frame gets a dispatcher that holds this view and a distinct action code.
        fl_red.setOnClickListener(new ClickDispatcher(21, this));
        fl_green.setOnClickListener(new MultiActionClickListener(20, this));
        fl_blue.setOnClickListener(new app.clicks.ClickDispatcher(23, this));

        // seekbar设置初始值
        redSeekBar.setMinValue(colorValue.getMinRed());
        redSeekBar.setMaxValue(colorValue.getMaxRed());
        redSeekBar.setCurrentValue(colorValue.getDefaultRed());
        redSeekBar.setSeekBarValueChangeListener(value -> {
            // A change is forwarded only when mLock is false and a listener is set; otherwise it
            // is dropped, not queued.
            if (!mLock && listener != null) {
                listener.onRedChanged(value);
            }
        });

        greenSeekBar.setMinValue(colorValue.getMinGreen());
        greenSeekBar.setMaxValue(colorValue.getMaxGreen());
        greenSeekBar.setCurrentValue(colorValue.getDefaultGreen());
        greenSeekBar.setSeekBarValueChangeListener(value -> {
            if (!mLock && listener != null) {
                listener.onGreenChanged(value);
            }
        });

        blueSeekBar.setMinValue(colorValue.getMinBlue());
        blueSeekBar.setMaxValue(colorValue.getMaxBlue());
        blueSeekBar.setCurrentValue(colorValue.getDefaultBlue());
        blueSeekBar.setSeekBarValueChangeListener(value -> {
            if (!mLock && listener != null) {
                listener.onBlueChanged(value);
            }
        });

        // 初始调整默认为红色
        fl_red.performClick();
    }

    public final void refreshSeekBars() {
        // Only the bars' current values are reset; their ranges are left as set in the
        // constructor.
        redSeekBar.setCurrentValue(colorValue.getDefaultRed());
        greenSeekBar.setCurrentValue(colorValue.getDefaultGreen());
        blueSeekBar.setCurrentValue(colorValue.getDefaultBlue());
    }

    public final void setListener(OnAdjustListener listener) {
        // A null argument throws, so this method cannot clear the listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
