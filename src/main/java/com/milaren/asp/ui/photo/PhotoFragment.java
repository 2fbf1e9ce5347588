package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.databinding.MenuFragmentAdjustmentBinding;

import app.agent.handlers.EventRouter;
import app.credential.ListenerDispatcher;
import app.photo.adjust.SeekBarChangeListener;
import app.screen.ResourceUtils;
import app.ui.effect.VipFragment;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The photo-adjust screen's cut-out adjustment panel (menu_fragment_adjustment): edge smoothing
 * (size / strength bars) and eraser (size bar) over the cut-out body. Opened by PhotoClickListener
 * (fast cropping) with the cropped body bitmap; the two actions apply the crop or the removal.
 */
public final class PhotoFragment extends VipFragment<MenuFragmentAdjustmentBinding> {

    public enum EdgeMode {none, edge}

    public enum EditTool {none, eraser}

    /** Receives the edge / eraser changes. */
    public static final int DEFAULT_CODE = 0;
    public PhotoAdjustFragment.Callback callback;

    public EdgeMode adjustMode = EdgeMode.none;

    public EditTool currentTool = EditTool.none;

    /** Opened to crop the cut-out body (cropBitmap) rather than to adjust it. */
    public boolean cropImageFlag;

    public Bitmap cropBitmap;

    /** Applies the cropped bitmap to the image. */
    public Function0<Unit> applyCroppedListener;

    /** Applies the background removal. */
    public Function0<Unit> applyRemoveBgListener;

    /** Height of the host's select view when the panel was opened. */
    public int selectViewHeight;

    @Override
    public void init() {
        super.init();
        MenuFragmentAdjustmentBinding binding = getBinding();
        binding.sbvEdgeSize.setSeekBarValueChangeListener(new SeekBarChangeListener(0, this));
        binding.sbvEdgeStrength.setSeekBarValueChangeListener(new ListenerDispatcher(1, this));
        binding.sbvEraserSize.setSeekBarValueChangeListener(new EventRouter(1, this));
        binding.flBgEdge.setOnClickListener(new ClickDispatcher(8, this));
        binding.flBgEraser.setOnClickListener(new ClickDispatcher3(4, this));
        updateMenuState();
    }

    /** Shows the bar of the active mode / tool and marks its button as selected. */
    public final void updateMenuState() {
        MenuFragmentAdjustmentBinding binding = getBinding();
        boolean edge = adjustMode == EdgeMode.edge;
        boolean eraser = currentTool == EditTool.eraser;
        binding.llBgBarEdge.setVisibility(edge ? View.VISIBLE : View.GONE);
        binding.llBgBarEraser.setVisibility(eraser ? View.VISIBLE : View.GONE);
        binding.tvBgEdge.setTextColor(ResourceUtils.getAppColor(edge ? R.color.c25231D : R.color.color_80805A));
        binding.tvBgEraser.setTextColor(ResourceUtils.getAppColor(eraser ? R.color.c25231D : R.color.color_80805A));
    }
}
