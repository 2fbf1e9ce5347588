/*
 * The reflection settings panel. A checkbox toggles the reflection, two sliders set size (1 to
 * 300) and concentration (1 to 10), and a horizontal list offers background colours alongside
 * capture, custom-colour and album buttons. photoAdjustHost is set only by bindActivity; while it
 * is null, init skips the ReflectionInfo snapshot. When a host is present, init stores a copy of
 * the current ReflectionInfo in the view model's viewModel field and sets hasShowReflection on the
 * current params. Outside lite mode, init also launches a colour request on the lifecycle scope.
 * The lazily built colour adapter is shared with TabSelectListener and ReflectionColorCallback,
 * which also read panelListener and lastColor.
 */
package app.ui.menu;

import android.graphics.Bitmap;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAdjustPanelReflectionBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.menu.BgColorRequestCoroutine;

import app.ui.effect.VipFragment;
import callback.ValueChangeDispatcher;
import app.camera.filter.CheckedChangeHandler;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;
import app.photo.adjust.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.authority.ReflectionInfo;
import app.credential.ListenerDispatcher;

public final class ReflectionPanelFragment extends VipFragment<FragmentAdjustPanelReflectionBinding> {
    public static final int STATE_NONE;
    /**
     * Receives capture toggles and colour choices. Every call site shown checks it for null, so an
     * unset listener just drops events.
     */
    public ChangeBgFragment.BgChangeListener panelListener;
    /**
     * Cleared in onFragmentDestroy. init and bindActivity treat null as having no host.
     */
    public PhotoAdjustViewModel photoAdjustHost;
    /**
     * Called with the new state each time setReflectionEnabled runs, before the sliders are
     * switched.
     */
    public Function1<? super Boolean, Unit> onReflectionToggled;
    public Function0<Unit> onBgClear;
    /**
     * Built once through kotlin.Lazy with the default synchronized mode; getColorAdapter is its
     * only reader.
     */
    public final kotlin.Lazy colorAdapterLazy;
    public String lastColor = "";
    /**
     * True while the capture-colour button is active. resetBgColor clears it and bindActivity sets
     * it.
     */
    public boolean colorPicked;

    static {
        STATE_NONE = 0;
    }

    public ReflectionPanelFragment() {
        // Builds the color adapter on first use and attaches its item click listener
        final class ColorAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                SingleBgFragment.SingleBgColorAdapter bgColorAdapter = new SingleBgFragment.SingleBgColorAdapter();
                // ColorItemClickListener receives both the panel and the adapter it is attached
                // to.
                bgColorAdapter.setOnItemClickListener(new ColorItemClickListener(ReflectionPanelFragment.this, bgColorAdapter));
                return bgColorAdapter;
            }

            public ColorAdapterFactory() {
                super(0);
            }
        }
        ColorAdapterFactory adapterFactory = new ColorAdapterFactory();
        colorAdapterLazy = kotlin.LazyKt.lazy(adapterFactory);
    }

    public final void bindActivity(PhotoAdjustActivity fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // getViewModel may return null. In that case no saved reflection state is applied, but the
        // colour state below is still reset.
        PhotoAdjustViewModel photoAdjustViewModel = fragment.getViewModel();
        this.photoAdjustHost = photoAdjustViewModel;
        ReflectionInfo reflectionInfo = photoAdjustViewModel != null ? photoAdjustViewModel.getTextParams() : null;
        if (reflectionInfo != null) {
            // The checkbox, slider enablement and both slider values are restored from the saved
            // ReflectionInfo.
            getBinding().cbShowReflection.setChecked(reflectionInfo.hasShowReflection);
            setReflectionEnabled(reflectionInfo.hasShowReflection);
            getBinding().sbvReflectionSize.setCurrentValue(reflectionInfo.currentReflectionSize);
            getBinding().sbvReflectionConcentration.setCurrentValue(reflectionInfo.currentReflectionConcentration);
        }
        // After resetBgColor, colorPicked is false, so outside lite mode the block below ends with
        // the ic_caputer_selected icon and colorPicked true. This switch to true does not call
        // onCaptureToggled.
        resetBgColor();
        if (!liteMode) {
            boolean colorPicked;
            if (this.colorPicked) {
                getBinding().ivBgCaptureColor.setImageResource(R.drawable.icon_bg_change_color_unselect);
                colorPicked = false;
            } else {
                getBinding().ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer_selected);
                colorPicked = true;
            }
            this.colorPicked = colorPicked;
            // -1 clears any highlighted colour row.
            getColorAdapter().selectedPosition = -1;
            getColorAdapter().notifyDataSetChanged();
            getBinding().ivSelectColor.setImageResource(R.drawable.icon_bg_select_color_n);
        }
    }

    /** The reflection drawn from the recognised subject, kept with the panel. */
    public Bitmap reflectionBitmap;

    public final void setReflectionBitmap(Bitmap bitmap) {
        this.reflectionBitmap = bitmap;
    }

    public final SingleBgFragment.SingleBgColorAdapter getColorAdapter() {
        // The first call runs ColorAdapterFactory; later calls return that same adapter.
        return (SingleBgFragment.SingleBgColorAdapter) this.colorAdapterLazy.getValue();
    }

    public final void setReflectionEnabled(boolean enabled) {
        Function1<? super Boolean, Unit> function1 = this.onReflectionToggled;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(enabled));
        }
        // Both sliders are enabled or disabled to match the toggle.
        getBinding().sbvReflectionConcentration.setBarEnabled(enabled);
        getBinding().sbvReflectionSize.setBarEnabled(enabled);
    }

    public final void resetBgColor() {
        // This is a no-op when capture is already off, so the listener hears
        // onCaptureToggled(false) only on an actual change.
        if (this.colorPicked) {
            getBinding().ivBgCaptureColor.setImageResource(R.drawable.icon_bg_change_color_unselect);
            this.colorPicked = false;
            ChangeBgFragment.BgChangeListener bgChangeListener = this.panelListener;
            if (bgChangeListener != null) {
                bgChangeListener.onCaptureToggled(false);
            }
        }
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        this.photoAdjustHost = null;
    }

    @Override
    public final void init() {
        super.init();
        setTitle("倒影");
        getBinding().sbvReflectionSize.setMinValue(1);
        getBinding().sbvReflectionSize.setMaxValue(300);
        getBinding().sbvReflectionConcentration.setMinValue(1);
        getBinding().sbvReflectionConcentration.setMaxValue(10);
        // Sets the feature code in the VipFragment field for this panel.
        this.featureCode = "0403";
        getBinding().cbShowReflection.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
        PhotoAdjustViewModel photoAdjustViewModel = this.photoAdjustHost;
        if (photoAdjustViewModel != null) {
            ReflectionInfo reflectionInfo = photoAdjustViewModel.getTextParams();
            // Null params store null. The copy is taken before hasShowReflection is set below.
            photoAdjustViewModel.viewModel = reflectionInfo != null ? ReflectionInfo.copy(reflectionInfo) : null;
        }
        PhotoAdjustViewModel photoAdjustViewModel2 = this.photoAdjustHost;
        ReflectionInfo reflectionInfo2 = photoAdjustViewModel2 != null ? photoAdjustViewModel2.getTextParams() : null;
        if (reflectionInfo2 != null) {
            // Sets the flag on whatever getTextParams returns. This method neither updates the
            // checkbox nor calls setReflectionEnabled.
            reflectionInfo2.hasShowReflection = true;
        }
        getBinding().sbvReflectionSize.setSeekBarValueChangeListener(new ListenerDispatcher(4, this));
        getBinding().sbvReflectionConcentration.setSeekBarValueChangeListener(new ValueChangeDispatcher(2, this));
        RecyclerView recyclerView = getBinding().rcList;
        // Orientation 0 is horizontal, and layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        getBinding().rcList.setAdapter(getColorAdapter());
        getBinding().ivBgCaptureColor.setOnClickListener(new ClickHandler(11, this));
        getBinding().flSelectColor.setOnClickListener(new ClickDispatcher3(15, this));
        getBinding().ivBgCaptureAlbum.setOnClickListener(new ClickDispatcher(16, this));
        // Lite mode hides the colour row and makes no colour request.
        if (!liteMode) {
            DesignBgColorCoroutine errorHandler = new DesignBgColorCoroutine(null);
            // The request runs on IO inside the fragment's lifecycle scope, so the lifecycle ends
            // it. It is given this panel and a DesignBgColorCoroutine as its error handler.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BgColorRequestCoroutine(this, errorHandler).execute(continuation));
        } else {
            getBinding().llBgColor.setVisibility(View.GONE);
        }
    }
}
