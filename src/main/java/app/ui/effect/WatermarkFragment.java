/*
 * Watermark page of the photo editor. init wires taps for the three mode buttons, the watermark
 * image and its change button, shows the configured watermark image, and sets up the alpha seek
 * bar from the view model's watermark params. On every resume, the watermark type is reset to 0
 * unless this is the first resume with type 1. Then the view model redraws and the buttons are
 * restyled.
 */
package app.ui.effect;

import android.view.View;
import android.widget.ImageView;

import app.photo.adjust.ClickHandler;

import app.ui.menu.ClickRouter;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentImageMarkBinding;
import com.milaren.asp.response.PhotoParams;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import app.dialog.ViewCallbackAdapter;

import app.featureusage.TimeoutConfig;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.ClickDispatcher2;

import android.text.TextUtils;

public final class WatermarkFragment extends BaseEditFragment<FragmentImageMarkBinding> {

    /** A page of the watermark menu working on the editor's view model. */
    public static WatermarkFragment newInstance(PhotoAdjustViewModel parentViewModel) {
        WatermarkFragment fragment = new WatermarkFragment();
        fragment.parentViewModel = parentViewModel;
        return fragment;
    }


    /**
     * Cleared at the end of each onResume, so it is true only during the first one.
     */
    public boolean firstLoad = true;
    public static final int INDEX = 0;

    @Override
    public final void init() {
        // Each listener gets this fragment and an integer that selects the action it runs on a
        // tap.
        getBinding().tvWatermarkTile.setOnClickListener(new DispatchClickListener(13, this));
        getBinding().tvWatermarkFree.setOnClickListener(new ClickDispatcher2(13, this));
        getBinding().tvWatermarkNone.setOnClickListener(new ClickRouter(10, this));
        getBinding().ivWatermark.setOnClickListener(new ClickHandler(5, this));
        getBinding().ivWatermarkChange.setOnClickListener(new ClickDispatcher3(10, this));
        // Fills the watermark image from the shared TimeoutConfig before the seek bar is set up.
        refreshWatermark();
        PhotoAdjustViewModel parentViewModel = getParentViewModel();
        // This also sets the seek bar's current value, but before its range exists; the value is
        // set again below, after min and max.
        updateActionButtons();
        getBinding().sbvWatermarkAlpha.setMinValue(parentViewModel.watermarkParams.getMin());
        getBinding().sbvWatermarkAlpha.setMaxValue(parentViewModel.watermarkParams.getMax());
        getBinding().sbvWatermarkAlpha.setCurrentValue(parentViewModel.watermarkParams.getCurrent());
        // Attached last, so setting the range and starting value above happens before any change
        // listener is in place.
        getBinding().sbvWatermarkAlpha.setSeekBarValueChangeListener(new ViewCallbackAdapter(1, this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the first resume keeps mode 1; every other case falls back to mode 0.
        if (getParentViewModel().watermarkParams.getCurrentType() != 1 || !this.firstLoad) {
            getParentViewModel().watermarkParams.setCurrentType(0);
        }
        this.firstLoad = false;
        // Redraws after the type is settled, so the preview uses the final type.
        getParentViewModel().updateWatermark();
        updateActionButtons();
    }

    @Override
    public final void onAutoSelect() {
        // Only sub mode 1 triggers the automatic tap on the free button; performClick runs that
        // button's listener as a user tap would.
        boolean z = getParentViewModel().getSubMode() == 1;
        if (z) {
            getBinding().tvWatermarkFree.performClick();
        }
    }

    @Override
    public final void refreshWatermark() {
        // Creates the shared TimeoutConfig on first use. Its config may still be null, and in that
        // case the method changes nothing.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        PhotoParams photoParams = timeoutConfig.config;
        if (photoParams != null) {
            // A non-empty URL loads that image and shows the change button. Otherwise the
            // add-watermark icon is shown and the change button is hidden.
            if (!TextUtils.isEmpty(photoParams.getWatermarkImageUrl())) {
                String watermarkImageUrl = photoParams.getWatermarkImageUrl();
                ImageView ivWatermark = getBinding().ivWatermark;
                Intrinsics.checkNotNullExpressionValue(ivWatermark, "ivWatermark");
                ImageLoader.loadImage(watermarkImageUrl, ivWatermark);
                getBinding().ivWatermarkChange.setVisibility(View.VISIBLE);
                return;
            }
            getBinding().ivWatermark.setImageResource(R.mipmap.ic_mine_add_watermark);
            getBinding().ivWatermarkChange.setVisibility(View.GONE);
        }
    }
}
