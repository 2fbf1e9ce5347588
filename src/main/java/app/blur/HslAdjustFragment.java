/*
 * A bottom panel for per-color HSL adjustment over seven fixed color swatches. init builds the
 * swatch list, shows it in a horizontal list and sets three sliders for hue, saturation and
 * luminance to the range -100 to 100. Tapping a swatch makes it the only checked one, switches the
 * slider track drawables and moves the sliders to that swatch's stored values. Each slider change
 * is written into the selected swatch and reported with the whole list to the color-select
 * listener. The capture-color button appears after the first slider change and forwards its taps
 * to the host activity.
 */
package app.blur;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAdjustHslBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.view.CircleRelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.featureusage.ColorUtil;
import app.ui.effect.VipFragment;
import app.format2.ActivityUtil;
import model.HSLConfigList;

import java.util.ArrayList;

public final class HslAdjustFragment extends VipFragment<FragmentAdjustHslBinding> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The list adapter that draws each swatch circle and its checked frame.
     */
    public final HslColorAdapter colorAdapter = new HslColorAdapter();

    /**
     * Each swatch's type equals its position in this list (0 to 6, in the order they are added),
     * so selectedIndex can serve both as a type and as an index into this list.
     */
    public final ArrayList<HSLConfigList> colorItems = new ArrayList<>();

    /**
     * May stay null, in which case slider changes are stored but not reported.
     */
    public HslColorSelectListener colorSelectListener;

    /**
     * This holds the type of the checked swatch. It starts at 0, which matches the swatch that
     * init marks as checked.
     */
    public int selectedIndex;

    /**
     * Only used to open color capture; taps do nothing while it is null.
     */
    public PhotoAdjustActivity hostActivity;

    /**
     * The swatches must be added before the list is handed to the adapter. The sliders must get
     * their range before the listeners are attached.
     */
    @Override
    public final void init() {
        super.init();
        setTitle("HSL调色");

        String redString = ColorUtil.formatHexColor(R.color.num_color_hsl_red);
        // Only the first swatch starts checked, which matches the initial selectedIndex of 0.
        colorItems.add(new HSLConfigList(0, redString, true, 248));
        String orangeString = ColorUtil.formatHexColor(R.color.num_color_hsl_orange);
        colorItems.add(new HSLConfigList(1, orangeString, false, 252));
        String yellowString = ColorUtil.formatHexColor(R.color.num_color_hsl_yellow);
        colorItems.add(new HSLConfigList(2, yellowString, false, 252));
        String greenString = ColorUtil.formatHexColor(R.color.num_color_hsl_green);
        colorItems.add(new HSLConfigList(3, greenString, false, 252));
        String cyanString = ColorUtil.formatHexColor(R.color.num_color_hsl_cyan);
        colorItems.add(new HSLConfigList(4, cyanString, false, 252));
        String blueString = ColorUtil.formatHexColor(R.color.num_color_hsl_blue);
        colorItems.add(new HSLConfigList(5, blueString, false, 252));
        String purpleString = ColorUtil.formatHexColor(R.color.num_color_hsl_purple);
        colorItems.add(new HSLConfigList(6, purpleString, false, 252));

        colorAdapter.setNewInstance(colorItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rcHslColorList.setLayoutManager(layoutManager);
        getBinding().rcHslColorList.setAdapter(colorAdapter);

        // A tap passes the adapter position, which selectItem turns into the swatch type.
        colorAdapter.setOnItemClickListener((adapter, view, position) -> selectItem(position));

        // Each slider starts at 0, the midpoint of its -100 to 100 range, which matches a swatch
        // with no adjustment.
        getBinding().sbvHslH.setMinValue(-100);
        getBinding().sbvHslH.setMaxValue(100);
        getBinding().sbvHslH.setCurrentValue(0);

        getBinding().sbvHslS.setMinValue(-100);
        getBinding().sbvHslS.setMaxValue(100);
        getBinding().sbvHslS.setCurrentValue(0);

        getBinding().sbvHslL.setMinValue(-100);
        getBinding().sbvHslL.setMaxValue(100);
        getBinding().sbvHslL.setCurrentValue(0);

        // At this point selectedIndex is still 0, so the default drawables for the first swatch
        // are applied.
        applySeekBarDrawables(selectedIndex);


        // All three listeners follow the same pattern: store the value on the selected swatch,
        // notify the listener with the index, the full list and that swatch, then show the
        // capture-color button.
        getBinding().sbvHslH.setSeekBarValueChangeListener((value) -> {
            colorItems.get(selectedIndex).setHue(value);
            if (colorSelectListener != null) {
                colorSelectListener.onColorSelected(selectedIndex, colorItems, colorItems.get(selectedIndex));
            }
            getBinding().ivShowCaptureColor.setVisibility(View.VISIBLE);
        });

        getBinding().sbvHslS.setSeekBarValueChangeListener((value) -> {
            colorItems.get(selectedIndex).setSaturation(value);
            if (colorSelectListener != null) {
                colorSelectListener.onColorSelected(selectedIndex, colorItems, colorItems.get(selectedIndex));
            }
            getBinding().ivShowCaptureColor.setVisibility(View.VISIBLE);
        });

        getBinding().sbvHslL.setSeekBarValueChangeListener((value) -> {
            colorItems.get(selectedIndex).setLuminance(value);
            if (colorSelectListener != null) {
                colorSelectListener.onColorSelected(selectedIndex, colorItems, colorItems.get(selectedIndex));
            }
            getBinding().ivShowCaptureColor.setVisibility(View.VISIBLE);
        });

        getBinding().ivShowCaptureColor.setOnClickListener(v -> {
            PhotoAdjustActivity activity = hostActivity;
            if (activity != null) {
                activity.showCaptureColor();
            }
        });
    }

    /**
     * Picks the hue, saturation and luminance track drawables for a swatch type. Types 1 to 6 have
     * their own sets.
     */
    public final void applySeekBarDrawables(int index) {
        switch (index) {
            case 1:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_1_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_1_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_1_l);
                break;
            case 2:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_2_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_2_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_2_l);
                break;
            case 3:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_3_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_3_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_3_l);
                break;
            case 4:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_4_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_4_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_4_l);
                break;
            case 5:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_5_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_5_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_5_l);
                break;
            case 6:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_6_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_6_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_6_l);
                break;
            // Type 0 and any value outside 1 to 6, negatives included, fall back to the first
            // swatch's drawables.
            default:
                this.getBinding().sbvHslH.setSeekBarDrawable(R.drawable.xml_seek_progress_0_h);
                this.getBinding().sbvHslS.setSeekBarDrawable(R.drawable.xml_seek_progress_0_s);
                this.getBinding().sbvHslL.setSeekBarDrawable(R.drawable.xml_seek_progress_0_l);
        }
    }

    /**
     * Makes one swatch the selected one and syncs the sliders to it. For example, tapping position
     * 3 sets selectedIndex to 3, applies the type-3 drawables and moves the sliders to that
     * swatch's stored hue, saturation and luminance. A position outside the list throws an index
     * error from the list lookup.
     */
    public final void selectItem(int position) {
        int size = colorAdapter.getData().size();
        // Every item is unchecked first, so exactly one swatch ends up checked.
        for (int i = 0; i < size; i++) {
            colorAdapter.getData().get(i).setChecked(false);
        }
        colorAdapter.getData().get(position).setChecked(true);
        selectedIndex = colorAdapter.getData().get(position).getType();
        applySeekBarDrawables(selectedIndex);
        this.getBinding().sbvHslH.setCurrentValue(colorAdapter.getData().get(position).getHue());
        this.getBinding().sbvHslS.setCurrentValue(colorAdapter.getData().get(position).getSaturation());
        this.getBinding().sbvHslL.setCurrentValue(colorAdapter.getData().get(position).getLuminance());
        // The whole list is redrawn because both the old and the new checked item change.
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each swatch: it fills the circle with the swatch's color string and shows the
     * selection frame only on the checked item.
     */
    public static final class HslColorAdapter extends BaseQuickAdapter<HSLConfigList, BaseViewHolder> {
        public HslColorAdapter() {
            super(R.layout.layout_hsl_adjust_167, null);
        }

        @Override
        public final void convert(BaseViewHolder holder, HSLConfigList item) {
            HSLConfigList data = item;
            View colorView = holder.getView(R.id.crl_pick_color);
            CircleRelativeLayout rlColor = (CircleRelativeLayout)colorView;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. An
            // empty name instead gives a fully transparent circle.
            if (!ActivityUtil.isEmptyValue(data.getName())) {
                rlColor.setColor(Color.parseColor(data.getName()));
            } else {
                rlColor.setColor(0);
                rlColor.setAlhpa(0);
            }

            View checkView = holder.getView(R.id.fl_pick_color_selected);
            FrameLayout flColor = (FrameLayout)checkView;
            // The frame is hidden with GONE on unchecked items, so a recycled row never keeps an
            // old selection mark.
            if (data.isChecked()) {
                flColor.setVisibility(View.VISIBLE);
            } else {
                flColor.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Receives the index of the changed swatch, the full swatch list and the changed swatch
     * itself.
     */
    public interface HslColorSelectListener {
        void onColorSelected(int index, ArrayList<HSLConfigList> items, HSLConfigList configList);
    }

}
