package app.blur;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.milaren.asp.R;

import com.milaren.asp.databinding.FragmentPanelRefinementBinding;
import com.milaren.asp.databinding.ItemPlanRefinementModelBinding;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import album.DialogClickListener;
import app.screen.ResourceUtils;
import app.ui.effect.VipFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

/**
 * The photo-adjust screen's AI refinement panel (fragment_panel_refinement): a refinement mode
 * (1 to 5, picked from the menu), a size preset (small / middle / big = strength "0.6" / "0.8" /
 * "1", also on the slider) and a model (from the subjects list, ModelListLoader). {@link #refine}
 * hands the choice to the host's apply action (PhotoAdjustActivity's ApplyStrengthAction), which
 * checks the points first; results are cached per {@link CacheKey}.
 */
public final class AdjustFragment extends VipFragment<FragmentPanelRefinementBinding> {

    /** Output clarity level of a refinement, from the plain to the high-definition size. */
    public enum Quality {
        NORMAL(1080f, 1920f),
        MEDIUM(1440f, 2560f),
        HD(2160f, 3840f);

        /** Output short side in px. */
        public final float shortSide;
        /** Cap for the output long side in px (16:9 of the short side). */
        public final float maxLongSide;

        Quality(float shortSide, float maxLongSide) {
            this.shortSide = shortSide;
            this.maxLongSide = maxLongSide;
        }

        /**
         * Output size of a width x height image at this quality: the short side becomes this
         * short side, then both shrink if the long side exceeds its cap. A zero size is kept.
         */
        public Pair<Float, Float> fit(int width, int height) {
            if (width <= 0 || height <= 0) {
                return new Pair<>((float) width, (float) height);
            }
            float scale = shortSide / Math.min(width, height);
            float targetWidth = width * scale;
            float targetHeight = height * scale;
            float longSide = Math.max(targetWidth, targetHeight);
            if (longSide > maxLongSide) {
                float shrink = maxLongSide / longSide;
                targetWidth *= shrink;
                targetHeight *= shrink;
            }
            return new Pair<>(targetWidth, targetHeight);
        }
    }

    /** One row of the clarity picker: its label and the output size it stands for. */
    public static final class ClarityItem {
        public final String name;
        public final int width;
        public final int height;

        public ClarityItem(String name, int width, int height) {
            this.name = name;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The clarity picker's list: each row shows the label and the size (e.g. "高清 2160×2880"); the
     * row at selectedIndex is marked. A click marks the row and is handed to selectedListener.
     */
    public static final class ClarityAdapter extends BaseQuickAdapter<ClarityItem, QuickViewHolder> {
        /** Marked row, -1 for none. */
        public int selectedIndex = -1;
        public BaseQuickAdapter.OnItemClickListener<ClarityItem> selectedListener;

        public ClarityAdapter() {
            setOnItemClickListener((adapter, view, position) -> {
                selectedIndex = position;
                notifyDataSetChanged();
                if (selectedListener != null) {
                    selectedListener.onClick(adapter, view, position);
                }
            });
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_clarity_option, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, ClarityItem item) {
            if (item == null) {
                return;
            }
            holder.setText(R.id.tv_clarity_name, item.name);
            holder.setText(R.id.tv_clarity_size, item.width + "×" + item.height);
            holder.itemView.setSelected(position == selectedIndex);
        }
    }

    /** One model of the model popup. */
    public static final class ModelItem {
        public final String code;
        public final String name;
        public final String desc;
        public final String resVal;
        public final String key;

        public ModelItem(String code, String name, String desc, String resVal, String key) {
            this.code = code;
            this.name = name;
            this.desc = desc;
            this.resVal = resVal;
            this.key = key;
        }
    }

    /** Rows of the model popup; the row of {@link #selectedKey} is marked, a tap hands its item to {@link #onSelect}. */
    public static final class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.Holder> {
        public static final class Holder extends RecyclerView.ViewHolder {
            public final ItemPlanRefinementModelBinding binding;

            public Holder(ItemPlanRefinementModelBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public List<ModelItem> items = new ArrayList<>();
        public String selectedKey;
        public Function1 onSelect;

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemPlanRefinementModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ModelItem item = items.get(position);
            holder.binding.tvModelName.setText(item.name);
            holder.binding.tvModelDesc.setText(item.desc);
            holder.binding.ivSelect.setVisibility(Objects.equals(item.code, selectedKey) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new DialogClickListener(this, 3, item));
        }
    }

    /** One entry of the mode menu popup. */
    public static final class MenuItem {
        public final String name;

        public MenuItem(String name) {
            this.name = name;
        }
    }

    /** Cache key of a refinement result: strength, intensity, size and template. */
    public static final class CacheKey {
        public final String level;
        public final int intensity;
        public final int size;
        public final String costume;

        public CacheKey(String level, int intensity, int size, String costume) {
            this.level = level;
            this.intensity = intensity;
            this.size = size;
            this.costume = costume;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey key = (CacheKey) other;
            return intensity == key.intensity && size == key.size && Objects.equals(level, key.level)
                    && Objects.equals(costume, key.costume);
        }

        @Override
        public int hashCode() {
            return Objects.hash(level, intensity, size, costume);
        }
    }

    /** Refinement mode, 1 to 5 (stored as "refinement_Clarity_type"). */
    public int mode = 1;

    /** Layer the result goes to, passed on with the mode. */
    public int layer;

    /** Size preset as a strength string: "0.6", "0.8" or "1". */
    public String strength = "0.6";

    /** Points one refinement costs. */
    public int requiredPoints;

    /** Size presets and reset react only while this is set (an image is loaded, no refinement running). */
    public boolean canReset = true;

    /** A refinement is running. */
    public boolean refining;

    /** The panel holds a processed result. */
    public boolean processed;

    /** The panel's own input bitmap, used instead of a capture of the screen when set. */
    public boolean useCustomBitmap;
    public Bitmap customBitmap;

    /** Bitmap the result falls back to when no result Mat arrives. */
    public boolean useSource;
    public Bitmap sourceBitmap;

    /** The current result as a bitmap (menu 5 processes it). */
    public Bitmap previewBitmap;

    public Bitmap backgroundBitmap;

    public int imageWidth = -1;
    public int imageHeight = -1;

    public final ArrayList<ModelItem> modelItems = new ArrayList<>();
    public String selectedCode;
    public String selectedModelName;

    public final HashMap<CacheKey, Mat> resultCache = new HashMap<>();

    /** Result waiting to be applied; cleared when another menu action starts. */
    public Mat pendingResult;

    /** Menu action of the host, by menu id (1 to 5). */
    public Function1 onPanelAction;

    /** The host's apply action: (strength, strength value, mode, layer, model code). */
    public Function5<String, Double, Integer, Integer, String, Unit> applyAction;

    public Drawable selectedDrawable;
    public Drawable unselectedDrawable;

    /** Whether the output-size picker is offered. */
    public boolean sizeEnabled = true;
    /** Picked output size row, 1-based: 普通, 中级, 高清, 原图, 自定义; 0 for none. */
    public int sizeOption;
    /** Size of the source image, read from the providers when the size picker opens. */
    public int originalWidth;
    public int originalHeight;
    public Function0<Integer> widthProvider;
    public Function0<Integer> heightProvider;
    /** The custom output size (row 5). */
    public int customWidth;
    public int customHeight;

    @Override
    public void init() {
        super.init();
        getBinding().ivSmall.setOnClickListener(new PanelClickListener(this, 0));
        getBinding().ivMiddle.setOnClickListener(new app.ui.listeners.ClickDispatcher(22, this));
        getBinding().ivBig.setOnClickListener(new app.ui.listeners.MultiActionClickListener(21, this));
        getBinding().tvStart.setOnClickListener(new app.clicks.ClickDispatcher(24, this));
        getBinding().llModel.setOnClickListener(new app.ui.listeners.ClickDispatcher2(25, this));
        getBinding().llSize.setOnClickListener(new app.ui.listeners.DispatchClickListener(27, this));
        // The start menu shown over a refined result: AI HD, refine the whole picture, save, edit.
        app.photo.adjust.ClickHandler startMenu = new app.photo.adjust.ClickHandler(16, this);
        getBinding().tvFilter.setOnClickListener(startMenu);
        getBinding().tvCrop.setOnClickListener(startMenu);
        getBinding().tvCutout.setOnClickListener(startMenu);
        getBinding().tvMore.setOnClickListener(startMenu);
        refreshPreview();
    }

    /** Selects a refinement mode (1 to 5). */
    public final void selectMode(int mode) {
        this.mode = mode;
    }

    /** Makes a model the current one. */
    public final void selectModel(ModelItem item) {
        if (item == null) {
            return;
        }
        selectedCode = item.code;
        selectedModelName = item.name;
    }

    /** Marks one of the size buttons (ivSmall / ivMiddle / ivBig) as selected. */
    public final void selectSizeView(View view) {
        if (getView() == null) {
            return;
        }
        FragmentPanelRefinementBinding binding = getBinding();
        View[] sizeViews = {binding.ivSmall, binding.ivMiddle, binding.ivBig};
        for (View sizeView : sizeViews) {
            sizeView.setBackground(sizeView == view ? selectedDrawable : unselectedDrawable);
        }
    }

    /** Runs a refinement with the given mode, layer and strength through the host's apply action. */
    public final void refine(int mode, int layer, String strength) {
        this.mode = mode;
        this.layer = layer;
        this.strength = strength;
        if (applyAction == null) {
            return;
        }
        refining = true;
        applyAction.invoke(strength, Double.parseDouble(strength), mode, layer, selectedCode == null ? "" : selectedCode);
    }

    /** Marks whether the panel holds a processed result, and refreshes the panel. */
    public final void setProcessing(boolean processed) {
        this.processed = processed;
        refreshPreview();
    }

    public final void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
    }

    /** Shows the panel's state: the model name and, with a processed result, the start menu. */
    public final void refreshPreview() {
        if (getView() == null) {
            return;
        }
        FragmentPanelRefinementBinding binding = getBinding();
        if (selectedModelName != null) {
            binding.tvModelName.setText(selectedModelName);
        }
        binding.llStartMenu.setVisibility(processed ? View.VISIBLE : View.GONE);
    }

    /** Ends a running refinement and shows the panel's state again. */
    public final void reload() {
        refining = false;
        canReset = true;
        refreshPreview();
    }

    /** Separates the rows of recyclerView with 1 px lines of colour colorRes. */
    public final void setDividerColor(int colorRes, RecyclerView recyclerView) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(requireContext(), colorRes));
        line.setSize(0, 1);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(line);
        recyclerView.addItemDecoration(divider);
    }

    /** Shows window below anchor (the model selector of the panel). */
    public final void showPopup(View anchor, PopupWindow window) {
        window.showAsDropDown(anchor);
    }

    /** Output size of a width x height image at quality, in whole pixels (see {@link Quality#fit}). */
    public final Pair<Integer, Integer> scaleSize(int width, int height, Quality quality) {
        Pair<Float, Float> size = quality.fit(width, height);
        return new Pair<>(size.getFirst().intValue(), size.getSecond().intValue());
    }

    /** Caps recyclerView's height at the dimension dimenRes. */
    public final void limitMaxHeight(int dimenRes, RecyclerView recyclerView) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = (int) ResourceUtils.getAppDimension(dimenRes);
        recyclerView.setLayoutParams(params);
    }
}
