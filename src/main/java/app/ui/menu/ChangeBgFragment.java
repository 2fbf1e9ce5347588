/*
 * Runs the background-change menu. It shows a horizontal list of color and gradient swatches
 * grouped into categories, starts a color fetch on the IO dispatcher from init, and sends every
 * user choice to the static BgChangeListener through ListenerHolder. A listener must be assigned
 * before any path calls getListener, otherwise that call throws. The adapter's selectedPosition,
 * captureSelected and the custom-color icon together make up the current selection, and each
 * choice resets the other kinds. awaitingData, selectedCategory and selectedItem let
 * selectCategory restore a saved choice once that category's items are available.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeBgBinding;
import com.milaren.asp.ui.photo.menu.FetchColorRequestKt;

import java.util.List;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.clicks.ClickDispatcher;
import app.geo.CanvasHelper;
import app.screen.ResourceUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import app.ui.effect.VipFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import kotlinx.coroutines.Dispatchers;
import json.JsonUtil;

public final class ChangeBgFragment extends VipFragment<FragmentMenuPhotoAdjustChangeBgBinding> {
    /**
     * This field is static, so one listener is shared by every instance of this fragment and by
     * ColorPickCallback.
     */
    public static BgChangeListener listener;
    public static int initialPage = 1;
    public static int initialTab = 1;
    /**
     * When true, selectCategory still has to restore selectedItem within selectedCategory. It is
     * cleared once that restore succeeds.
     */
    public boolean awaitingData;
    public List<Subjects> categories;
    public boolean captureSelected;
    /**
     * The adapter is created on the first call to getColorAdapter, and it is wired at that moment
     * to an item click listener that holds both this fragment and the adapter.
     */
    public final Lazy<BgColorAdapter> colorAdapter;
    /**
     * Starts empty, and ColorPickCallback hands it back to the listener when the color picker is
     * cancelled.
     */
    public String currentColor;
    public int selectedCategory;
    public int selectedItem;

    public ChangeBgFragment() {
        List<Subjects> emptyList = CollectionsKt.emptyList();
        this.categories = emptyList;
        // -1 means that no category or item is waiting to be restored.
        this.selectedCategory = -1;
        this.selectedItem = -1;
        this.colorAdapter = LazyKt.lazy(new Function0<BgColorAdapter>() {
            @Override
            public final BgColorAdapter invoke() {
                BgColorAdapter bgColorAdapter = new BgColorAdapter();
                bgColorAdapter.setOnItemClickListener(new ItemClickListener(ChangeBgFragment.this, bgColorAdapter));
                return bgColorAdapter;
            }
        });
        this.currentColor = "";
    }

    /**
     * Binds SubjectsItem entries whose resVal is a JSON string to round swatches. selectedPosition
     * is the one index drawn as selected, and -1 means none.
     */
    public static final class BgColorAdapter extends BaseQuickAdapter {
        public int selectedPosition = -1;

        public BgColorAdapter() {
            super();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(Context context, android.view.ViewGroup recyclerView, int i) {
            return new QuickViewHolder(R.layout.layout_change_bg_148, recyclerView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
            QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
            SubjectsItem subjectsItem = (SubjectsItem) obj;
            // The swatch size comes from the x55 dimension resource and is used as both the bitmap
            // side and the gradient height.
            float appDimension = ResourceUtils.getAppDimension(R.dimen.x55);
            if (subjectsItem != null) {
                String resVal = subjectsItem.getResVal();
                if (resVal != null) {
                    ImageView imageView = (ImageView) imageViewHolder.getView(R.id.ivColor);
                    String colorValue = null;
                    // A missing gradientType key counts the same as 0, which means a solid color.
                    JsonElement node = JsonUtil.getValue(resVal, "gradientType");
                    Integer asInteger = node != null ? node.getAsInt() : null;
                    // A non-zero gradient type draws a vertical two-color gradient
                    if (asInteger != null && asInteger.intValue() != 0) {
                        JsonElement node2 = JsonUtil.getValue(resVal, "startColor");
                        String startColor = node2 != null ? node2.getAsString() : null;
                        JsonElement node3 = JsonUtil.getValue(resVal, "endColor");
                        String endColor = node3 != null ? node3.getAsString() : null;
                        boolean noStartColor = startColor == null || startColor.length() == 0;
                        boolean noEndColor = endColor == null || endColor.length() == 0;
                        // Both gradient colors must be non-empty before anything is drawn. They go
                        // through Color.parseColor, so they must be in a format it accepts, such
                        // as #RRGGBB.
                        if (!noStartColor && !noEndColor) {
                            // The dimension is truncated to an int for the bitmap side, while the
                            // gradient still spans the full float height from top to bottom.
                            int size = (int) appDimension;
                            Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                            Canvas canvas = CanvasHelper.createCanvas(createBitmap, "createBitmap(...)", createBitmap);
                            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, appDimension, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
                            float width = (float) imageView.getWidth();
                            Paint paint = new Paint();
                            paint.setShader(linearGradient);
                            Unit unit = Unit.INSTANCE;
                            canvas.drawRect(0.0f, 0.0f, width, appDimension, paint);
                            imageView.setImageBitmap(createBitmap);
                        }
                    } else {
                        JsonElement node4 = JsonUtil.getValue(resVal, "color");
                        if (node4 != null) {
                            colorValue = node4.getAsString();
                        }
                        // An item with no "color" key shows the transparency icon instead of a
                        // color.
                        if (colorValue == null) {
                            imageView.setImageResource(R.mipmap.ic_transparency);
                        } else {
                            imageView.setImageDrawable(new ColorDrawable(Color.parseColor(colorValue)));
                        }
                    }
                }
                ImageView imageView2 = (ImageView) imageViewHolder.getView(R.id.ivSelected);
                // The selected cell gets a red border and a check mark. Every other cell gets a
                // grey border and its check image cleared, because recycled holders may still show
                // an earlier check. The selection mark is drawn only for non-null items.
                if (i == this.selectedPosition) {
                    imageView2.setBackgroundResource(R.drawable.sp_circle_border_fc4848);
                    imageView2.setImageResource(R.mipmap.ic_check_red);
                    return;
                }
                imageView2.setBackgroundResource(R.drawable.sp_circle_border_bdbdbd);
                imageView2.setImageResource(0);
            }
        }
    }

    public final BgColorAdapter getColorAdapter() {
        return (BgColorAdapter) this.colorAdapter.getValue();
    }

    /**
     * Does nothing unless capture is active. When it is active, it restores the capture icon,
     * clears the flag, and tells the listener that capture is now false.
     */
    public final void resetCaptureIcon() {
        if (this.captureSelected) {
            getBinding().ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer);
            this.captureSelected = false;
            ListenerHolder.getListener().onCaptureToggled(this.captureSelected);
        }
    }

    /**
     * Clears all three kinds of selection: the swatch highlight, the capture mode and the checked
     * custom-color icon.
     */
    public final void resetSelection() {
        getColorAdapter().selectedPosition = -1;
        getColorAdapter().notifyDataSetChanged();
        resetCaptureIcon();
        getBinding().ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
    }

    /**
     * Sends a swatch's JSON value to the listener. A gradient sends ("", startColor, endColor),
     * and the two colors may be null if their keys are missing. A solid color sends (color, "",
     * ""), with "" when there is no color. For example, {"color":"#FFFFFF"} becomes
     * ("#FFFFFF","",""), and {"gradientType":1,"startColor":"#000000","endColor":"#FFFFFF"}
     * becomes ("","#000000","#FFFFFF").
     */
    public final void applyBgValue(String bgValue) {
        String color = null;
        Integer asInteger;
        JsonElement node = JsonUtil.getValue(bgValue, "gradientType");

        if (node != null) {
            asInteger = node.getAsInt();
        } else {
            asInteger = null;
        }

        if (asInteger != null && asInteger.intValue() != 0) {
            JsonElement node2 = JsonUtil.getValue(bgValue, "startColor");
            String endColor = null;
            String startColor = node2 != null ? node2.getAsString() : null;
            JsonElement node3 = JsonUtil.getValue(bgValue, "endColor");

            if (node3 != null) {
                endColor = node3.getAsString();
            }

            ListenerHolder.getListener().onGradientSelected("", startColor, endColor);
        } else {
            JsonElement node2 = JsonUtil.getValue(bgValue, "color");
            if (node2 != null) {
                color = node2.getAsString();
            }
            if (color == null) {
                color = "";
            }
            ListenerHolder.getListener().onGradientSelected(color, "", "");
        }

        // Choosing a preset value turns off capture and unchecks the custom-color icon, so only
        // one kind of selection stays active.
        resetCaptureIcon();
        getBinding().ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
    }

    @Override
    public final void init() {
        super.init();
        setTitle("换背景");
        setupToolbar();
        // The layout manager is created as vertical and then switched, so the swatch list scrolls
        // horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rcList.setLayoutManager(linearLayoutManager);
        getBinding().rcList.setAdapter(getColorAdapter());

        BgColorErrorCoroutine bgColorErrorCoroutine = new BgColorErrorCoroutine(null);

        // The fetch runs on the IO dispatcher inside the fragment's lifecycle scope, so it is
        // cancelled with that scope, and this fragment is passed to fetchColorRequest twice.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> FetchColorRequestKt.fetchColorRequest(this, bgColorErrorCoroutine, this, continuation));
        // Each of the three controls gets a helper built with its own numeric code and this
        // fragment.
        getBinding().flSelectColor.setOnClickListener(new ClickDispatcher(16, this));
        getBinding().ivBgCaptureColor.setOnClickListener(new DispatchClickListener(19, this));
        getBinding().ivBgCaptureAlbum.setOnClickListener(new ClickDispatcher2(18, this));

        // Set before reportPage, which runs after the request above has been started.
        pageCode = "0420";
        reportPage();
    }

    @Override
    public final boolean shouldInterceptBack() {
        return true;
    }

    /**
     * Restores a saved choice only while awaitingData is true and i equals selectedCategory. The
     * category, its items and the item at selectedItem must all exist. In any other case nothing
     * changes and awaitingData stays true, so a later call can try again. For example, with
     * selectedCategory 2 and selectedItem 5, selecting tab 2 once it has at least six items
     * highlights item 5 and applies its value.
     */
    public final void selectCategory(int i) {
        List<SubjectsItem> items;
        SubjectsItem subjectsItem;
        if (this.awaitingData && i == this.selectedCategory) {
            Subjects subjects = (Subjects) CollectionsKt.getOrNull(this.categories, i);
            if (subjects != null && (items = subjects.getItems()) != null && (subjectsItem = (SubjectsItem) CollectionsKt.getOrNull(items, this.selectedItem)) != null) {
                this.awaitingData = false;
                getColorAdapter().selectedPosition = this.selectedItem;
                getColorAdapter().setItems(items);
                getColorAdapter().notifyDataSetChanged();
                applyBgValue(subjectsItem.getResVal());
            }
        }
    }

    /**
     * The callbacks through which this menu and ColorPickCallback report background choices to the
     * host.
     */
    public interface BgChangeListener {
        void onCaptureToggled(boolean captureSelected);

        void onImagePicked(String path);

        void onDismissRequested();

        void onGradientSelected(String color, String startColor, String endColor);

        void onColorPicked(String color);
    }

    public static final class ListenerHolder {
        /**
         * Returns the static listener. If none is set, it throws
         * UninitializedPropertyAccessException naming "mListener", and the following throw is
         * never reached.
         */
        public static BgChangeListener getListener() {
            BgChangeListener current = ChangeBgFragment.listener;
            if (current != null) {
                return current;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }
}
