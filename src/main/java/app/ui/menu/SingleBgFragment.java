/*
 * Drives a single-background colour panel: a horizontal list of solid and gradient swatches, a
 * colour-picker entry, a capture toggle and album and cutout actions. Every choice is reported
 * through a BgChangeListener, which must be assigned before use. Swatch data is fetched on the IO
 * dispatcher during init. A preferred white swatch can be remembered by tab and item index and is
 * applied by applyPendingWhiteSelection once that tab is current. Applying a swatch or confirming
 * a picked colour turns capture mode off and sets the picker icon, so the list and the picker do
 * not both show as chosen.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.menu.ClickRouter;
import app.dialog.ColorPickerDialog;
import app.geo.CanvasHelper;
import app.imageload.ViewHelpersKt;
import app.photo.adjust.ClickHandler;
import app.screen.ResourceUtils;
import app.ui.effect.VipFragment;
import com.chad.library.adapter4.BaseQuickAdapter;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.MultiActionClickListener;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeSingleBgBinding;
import com.milaren.asp.ui.photo.menu.FetchBgColorSuspendKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger2;
import json.JsonUtil;

import java.util.List;

public final class SingleBgFragment extends VipFragment<FragmentMenuPhotoAdjustChangeSingleBgBinding> {
    /**
     * Receives every colour choice; read it through getListener, which throws while this is still
     * null.
     */
    public ChangeBgFragment.BgChangeListener listener;
    /**
     * Tab and item indices of the white swatch. The value -1 means none is known, and getOrNull
     * turns it into a silent no-op.
     */
    public int whiteTabPosition = -1;
    public int whiteItemPosition = -1;
    /**
     * Set while the white swatch waits to be applied. It is cleared only once the swatch is
     * actually applied, so a failed lookup leaves it set for a later call.
     */
    public boolean pendingWhiteSelection;
    /**
     * Swatch groups per tab; it starts as an empty list rather than null, so index lookups need no
     * null check.
     */
    public List<Subjects> groups = EmptyList.INSTANCE;
    public static int defaultTab = 1;
    public static int defaultItem = 1;
    /**
     * True while capture mode is on; resetCaptureState notifies the listener only when it turns
     * this from true to false.
     */
    public boolean captureSelected;
    public SubjectsItem currentSubject;

    /**
     * Colour sent again through onColorPicked when the picker dialog is cancelled; it stays empty
     * until assigned.
     */
    public String pendingColor = "";

    public Function1<? super Integer, Unit> onTabChanged;


    /**
     * Builds the swatch adapter on first access and gives its click listener both this fragment
     * and the adapter. Later calls reuse that one instance.
     */
    public final kotlin.Lazy<SingleBgColorAdapter> adapterLazy = kotlin.LazyKt.lazy(new Function0<SingleBgColorAdapter>() {
        @Override
        public SingleBgColorAdapter invoke() {
            final SingleBgColorAdapter adapter = new SingleBgColorAdapter();
            adapter.setOnItemClickListener(new TextItemClickListener(SingleBgFragment.this, adapter));
            return adapter;
        }
    });



    @Override
    public final boolean usesToolbar() {
        return true;
    }

    @Override
    public final void init() {
        super.init();

        // 基础UI配置
        getBinding().clSingle.setVisibility(View.VISIBLE);
        getBinding().flAlbum.setVisibility(View.GONE);
        getBinding().includeLayout.tbLayout.setVisibility(View.VISIBLE);

        // RecyclerView设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        // The manager is created vertical and then switched, so the list scrolls horizontally.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rcList.setLayoutManager(layoutManager);
        getBinding().rcList.setAdapter(getColorAdapter());

        // TabLayout设置
        getBinding().includeLayout.tbLayout.setTabMode(TabLayout.MODE_AUTO);

        // 获取抠图背景色数据
        ErrorReportHandler exceptionHandler = new ErrorReportHandler(null);
        // Swatch colours are fetched in the lifecycle scope on the IO dispatcher, so the work is
        // cancelled when the fragment's lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> FetchBgColorSuspendKt.fetchBgColorSuspend(this, exceptionHandler, continuation));

        getBinding().flSelectColor.setOnClickListener(new ClickRouter(17, this));
        getBinding().ivBgCaptureColor.setOnClickListener(new ClickHandler(10, this));
        getBinding().tvAlbum.setOnClickListener(new ClickDispatcher3(14, this));
        getBinding().ivBgCaptureAlbum.setOnClickListener(new ClickDispatcher(15, this));
        getBinding().tvCutout.setOnClickListener(new MultiActionClickListener(13, this));
        getBinding().tvMore.setOnClickListener(new app.clicks.ClickDispatcher(17, this));

        pageCode = "0420";
        reportPage();

    }


    /**
     * Clears every selection marker. A selectedPosition of -1 matches no row, so no check mark
     * shows after the full rebind; capture mode is also turned off and the picker icon goes back
     * to unchecked.
     */
    public final void resetSelection() {
        getColorAdapter().selectedPosition = -1;
        getColorAdapter().notifyDataSetChanged();
        resetCaptureState();
        getBinding().ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
    }

    public final void applyPendingWhiteSelection(int currentTabPosition) {
        // Proceeds only when a white selection is pending and the given tab is the white tab. For
        // example, with whiteTabPosition 2 a call for tab 1 is skipped and a call for tab 2 goes
        // ahead.
        if (!pendingWhiteSelection || currentTabPosition != whiteTabPosition) {
            Logger2.info("cutout-adjust", new Function0<Object>() {
                @Override
                public Object invoke() {
                    return "singleBg applyPendingWhiteSelection skip pending=" + pendingWhiteSelection
                        + " currentTabPosition=" + currentTabPosition + " whiteTabPosition=" + whiteTabPosition;
                }
            });
            return;
        }
        List<Subjects> groups = this.groups;
        // Lookups use getOrNull, so an index of -1 or one past the end returns quietly and the
        // pending flag stays set.
        Subjects subjects = CollectionsKt.getOrNull(groups, whiteTabPosition);
        if (subjects == null) {
            return;
        }
        List<SubjectsItem> items = subjects.getItems();
        if (items == null) {
            return;
        }
        SubjectsItem item = CollectionsKt.getOrNull(items, whiteItemPosition);
        if (item == null) {
            return;
        }
        JsonElement colorField = JsonUtil.getValue(item.getResVal(), "color");
        String whiteColor = colorField != null ? colorField.getAsString() : null;
        // The flag is cleared before applying, so the selection happens once. The list is then
        // switched to this tab's items with the white row marked and rebound.
        pendingWhiteSelection = false;
        getColorAdapter().selectedPosition = whiteItemPosition;
        getColorAdapter().setItems(items);
        getColorAdapter().notifyDataSetChanged();
        Logger2.info("cutout-adjust", new Function0<Object>() {
            @Override
            public Object invoke() {
                return "singleBg applyPendingWhiteSelection apply currentTabPosition=" + currentTabPosition +
                    " whiteItemPosition=" + whiteItemPosition +
                    " whiteColor=" + whiteColor +
                    " adapterSelect=" + getColorAdapter().selectedPosition;
            }
        });
        // Reports the white swatch to the listener the same way as any other swatch.
        applyBackgroundColor(item.getResVal());
    }

    /**
     * Decodes a swatch's JSON resVal and reports it as onGradientSelected(color, start, end).
     * Solid swatches fill only the first argument and gradients only the last two. A missing or
     * zero gradientType counts as solid; gradientType 1 with startColor and endColor sends an
     * empty colour and both ends.
     */
    public final void applyBackgroundColor(String resVal) {
        JsonElement typeField = JsonUtil.getValue(resVal, "gradientType");
        Integer gradientType = typeField != null ? typeField.getAsInt() : null;

        if (gradientType == null || gradientType == 0) {
            // 纯色
            JsonElement colorField = JsonUtil.getValue(resVal, "color");
            String color = colorField != null ? colorField.getAsString() : null;

            // A solid swatch without a color key is sent as an empty string rather than null.
            getListener().onGradientSelected(color == null ? "" : color, "", "");
        } else {
            // 渐变色
            JsonElement startField = JsonUtil.getValue(resVal, "startColor");
            String startColor = startField != null ? startField.getAsString() : null;
            JsonElement endField = JsonUtil.getValue(resVal, "endColor");
            String endColor = endField != null ? endField.getAsString() : null;

            // Gradient ends are passed on as read, so a missing key reaches the listener as null.
            getListener().onGradientSelected("", startColor, endColor);
        }

        // Applying a swatch ends capture mode and shows the picker icon as unselected.
        resetCaptureState();
        getBinding().ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
    }

    public final SingleBgColorAdapter getColorAdapter() {
        final SingleBgColorAdapter adapter = (SingleBgColorAdapter) adapterLazy.getValue();
        return adapter;
    }

    /**
     * Behaves like a Kotlin lateinit property: when listener is null the Intrinsics call throws
     * UninitializedPropertyAccessException, so the return null is never reached.
     */
    public final ChangeBgFragment.BgChangeListener getListener() {
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            return null;
        }
        return listener;
    }

    public final void resetCaptureState() {
        // Acts only if capture was on, so the listener hears onCaptureToggled(false) once per
        // switch-off and repeated resets do nothing.
        if (captureSelected) {
            getBinding().ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer);
            captureSelected = false;
            getListener().onCaptureToggled(captureSelected);
        }
    }

    /**
     * Renders swatch rows and marks the row at selectedPosition, where -1 marks none. Callers
     * change selectedPosition and then rebind to refresh the list.
     */
    public static final class SingleBgColorAdapter extends BaseQuickAdapter {
        public int selectedPosition = -1;

        public SingleBgColorAdapter() {
            super();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(Context context, android.view.ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.layout_change_bg_148, parent);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
            float size = ResourceUtils.getAppDimension(R.dimen.x55);
            // A null item or a null resVal is treated as an empty string before decoding.
            final String resVal = ((SubjectsItem) item) != null && ((SubjectsItem) item).getResVal() != null
                ? ((SubjectsItem) item).getResVal() : "";
            final QuickViewHolder viewHolder = (QuickViewHolder) holder;
            // 获取视图1（颜色显示）和视图2（选中状态）
            ImageView ivColor = viewHolder.getView(R.id.fl_pick_color_border);
            // 检查是否是渐变色：gradientType != 0
            JsonElement typeField = JsonUtil.getValue(resVal, "gradientType");
            Integer type = typeField != null ? typeField.getAsInt() : null;
            // Both image setters are cleared first because view holders are reused. Without this,
            // a gradient row missing an end colour would keep the previous row's image.
            ivColor.setImageDrawable(null);
            ivColor.setImageBitmap(null);

            if (type == null || type == 0) {
                // 纯色背景
                JsonElement colorField = JsonUtil.getValue(resVal, "color");
                String color = colorField != null ? colorField.getAsString() : null;
                // A solid swatch without a color value shows the transparency icon.
                if (color == null) {
                    ivColor.setImageResource(R.mipmap.ic_transparency);
                } else {
                    ivColor.setImageDrawable(new ColorDrawable(ViewHelpersKt.parseColorOrDefault(color)));
                }
            } else {
                // 渐变色背景
                JsonElement startField = JsonUtil.getValue(resVal, "startColor");
                String startColor = startField != null ? startField.getAsString() : null;
                JsonElement endField = JsonUtil.getValue(resVal, "endColor");
                String endColor = endField != null ? endField.getAsString() : null;


                // A gradient is drawn only when both ends are non-empty; otherwise the cleared
                // image stays blank. Color.parseColor throws IllegalArgumentException for text it
                // cannot parse.
                if ((startColor != null && startColor.length() != 0) && (endColor != null && endColor.length() != 0)) {
                    // The bitmap is a square of the x55 dimension truncated to whole pixels, e.g.
                    // 55.7 becomes 55.
                    int dim1 = (int) size;
                    Bitmap gradiantBitmap = Bitmap.createBitmap(dim1, dim1, Bitmap.Config.ARGB_8888);
                    Canvas canvasGradint = CanvasHelper.createCanvas(gradiantBitmap, "createBitmap(...)", gradiantBitmap);

                    float dim = size;

                    // The gradient runs top to bottom, with the start colour at y 0 and the end
                    // colour at y size. CLAMP holds the end colours beyond that range.
                    LinearGradient LinearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, dim,
                        Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);

                    Paint paint = new Paint();
                    paint.setShader(LinearGradient);

                    canvasGradint.drawRect(0.0F, 0.0F, dim, dim, paint);
                    ivColor.setImageBitmap(gradiantBitmap);

                }
            }

            ImageView ivSelected = viewHolder.getView(R.id.fl_pick_color_selected);

            // Selected rows get the check icon and the selected border. All other rows get the
            // plain border and resource 0, which clears any check left on a recycled view.
            if (position == selectedPosition) {
                ivSelected.setBackgroundResource(R.drawable.sp_circle_border_fc4848);
                ivSelected.setImageResource(R.mipmap.ic_check_red);
            } else {
                ivSelected.setBackgroundResource(R.drawable.sp_circle_border_bdbdbd);
                ivSelected.setImageResource(0);
            }
        }
    }

    /**
     * Passes the colour-picker dialog's events to the fragment's listener.
     */
    public static final class ColorPickerListener implements ColorPickerDialog.ColorPickerListener {
        private final SingleBgFragment fragment;

        public ColorPickerListener(SingleBgFragment fragment_) {
            fragment = fragment_;
        }

        @Override
        public void onColorCancelled() {
            // Cancelling sends pendingColor again through onColorPicked, not the colour last sent
            // by onColorChanged.
            fragment.getListener().onColorPicked(fragment.pendingColor);
        }

        @Override
        public void onColorChanged(String myColor) {
            Intrinsics.checkNotNullParameter(myColor, "myColor");
            // Each change is sent as a solid colour without touching the list, capture or icon
            // state.
            fragment.getListener().onGradientSelected(myColor, "", "");
        }

        @Override
        public void onColorConfirmed(String myColor) {
            Intrinsics.checkNotNullParameter(myColor, "myColor");
            fragment.getListener().onGradientSelected(myColor, "", "");
            // Confirming moves the selection to the picker: the list row is cleared, capture mode
            // ends and the picker icon switches to its checked image.
            fragment.getColorAdapter().selectedPosition = -1;
            fragment.getColorAdapter().notifyDataSetChanged();
            fragment.resetCaptureState();
            ((FragmentMenuPhotoAdjustChangeSingleBgBinding) fragment.getBinding()).ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color_checked);
        }
    }


}
