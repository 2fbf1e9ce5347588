/*
 * Runs the shadow editing panel. A row of shadow-type tiles (types 0 to 4) decides which sub-menu
 * tabs exist, and each tab (size, transparency, blur, offset, color) decides which slider rows are
 * visible. Every edit lands in the shadowParams bean, which slider listeners and the color picker
 * write into, and onChangeListener is called so the owner can redraw. init wires the views and
 * chooses the starting tile from the type already stored in shadowParams. Each tab method first
 * calls hideAllControls and then shows its own rows, so that order of steps matters.
 */
package app.ui.menu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.filter.ItemClickHandler;
import app.ui.menu.ClickRouter;
import app.core.PictureColorRepository;
import app.credential.ListenerDispatcher;
import app.featureusage.ColorUtil;
import app.listeners2.TiltSeekListener;
import app.photo.adjust.ClickHandler;
import app.photo.adjust.SeekBarChangeListener;
import app.screen.ResourceUtils;
import app.ui.adapter.ColorSwatchAdapter;
import app.ui.effect.TextMarkSeekListener;
import app.ui.effect.VipFragment;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.MultiActionClickListener;

import com.milaren.asp.R;
import com.milaren.asp.bean.ShadowBean;
import com.milaren.asp.databinding.FragmentShadowNewMenuBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShadowMenuFragment extends VipFragment<FragmentShadowNewMenuBinding> {
    public final ColorSwatchAdapter shadowAdapter;
    /**
     * One highlight overlay shared by the type tiles; a tile method puts it on the selected tile's
     * image, and resetTabColors removes it from all of them.
     */
    public final GradientDrawable selectedForeground;
    public boolean hideNoShadowOption;
    /**
     * Which tab is open: 0 size, 1 transparency, 2 blur, 3 offset, 4 color, as set by the tab
     * methods. applyMenuDefaults uses this value to reopen the same tab after a reset.
     */
    public int currentMenu;
    public String pendingColor;
    /**
     * applyMenuDefaults replaces this reference with a new bean. ShadowColorPickerListener reads
     * the field on every callback, so it writes into whichever bean is current.
     */
    public ShadowBean shadowParams;
    /**
     * Called after parameter changes so the host can redraw. Null means nothing is listening, and
     * every call site checks for that.
     */
    public Function0<Unit> onChangeListener;
    public static final int INITIAL_TAB = 0;
    /**
     * Formatted color string that applyMenuDefaults uses for the white-border type, both as the
     * shadow color and as the swatch key to preselect.
     */
    public final String defaultText = ColorUtil.formatHexColor(R.color.color_535353);

    public ShadowMenuFragment() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, and fill color 0 is fully transparent, so only
        // the stroke outline shows over the tile image.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(0);
        gradientDrawable.setStroke((int) ResourceUtils.getAppDimension(R.dimen.common_strokeThick), -65536);
        gradientDrawable.setCornerRadius(ResourceUtils.getAppDimension(R.dimen.common_lableCornerRaius));
        this.selectedForeground = gradientDrawable;
        this.pendingColor = "";
        this.shadowParams = new ShadowBean(0);
        ColorSwatchAdapter colorSwatchAdapter = new ColorSwatchAdapter();
        colorSwatchAdapter.setOnItemClickListener(new ItemClickHandler(this, 2, colorSwatchAdapter));
        this.shadowAdapter = colorSwatchAdapter;
        // -1 means no tab has been chosen yet, so the switch in applyMenuDefaults reopens nothing.
        this.currentMenu = -1;
    }

    /**
     * Callback from PictureColorRepository.findBasicConfigList; replaces the swatch data wholesale and redraws the
     * list.
     */
    private Unit onColorListLoaded(ArrayList menuInfo) {
        this.shadowAdapter.setNewInstance(menuInfo);
        this.shadowAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    /**
     * Clears the highlight from all five type tiles and makes level rows 2 and 3 visible again,
     * since the no-shadow type hides them. init calls this before a tile method, so only the newly
     * chosen tile ends up highlighted.
     */
    public final void resetTabColors() {
        TextView textView = getBinding().tvParallel;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        getBinding().ivParallel.setForeground(null);
        TextView textView2 = getBinding().tvWhiteBorder;
        textView2.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        getBinding().ivWhiteBorder.setForeground(null);
        TextView textView3 = getBinding().tvShadow3d;
        textView3.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        getBinding().ivShadow3d.setForeground(null);
        TextView textView4 = getBinding().tvManySides;
        textView4.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        getBinding().ivManySides.setForeground(null);
        TextView textView5 = getBinding().tvNoShadow;
        textView5.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        // The no-shadow tile shows selection by swapping its image rather than by the overlay, so
        // resetting it means restoring the plain image.
        getBinding().ivNoShadow.setImageResource(R.drawable.ic_shadow_none);
        getBinding().llLevel2.setVisibility(View.VISIBLE);
        getBinding().llLevel3.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every slider row and turns all five tab labels and icons back to grey. Each tab method
     * calls this before showing its own rows, so only the rows of the chosen tab stay visible and
     * only its label stays highlighted.
     */
    public final void hideAllControls() {
        FragmentShadowNewMenuBinding fragmentShadowNewMenuBinding = (FragmentShadowNewMenuBinding) getBinding();
        LinearLayout llColor = fragmentShadowNewMenuBinding.llColor;
        llColor.setVisibility(View.GONE);
        LinearLayout llAngle = fragmentShadowNewMenuBinding.llAngle;
        llAngle.setVisibility(View.GONE);
        LinearLayout llDistance = fragmentShadowNewMenuBinding.llDistance;
        llDistance.setVisibility(View.GONE);
        LinearLayout llVague = fragmentShadowNewMenuBinding.llVague;
        llVague.setVisibility(View.GONE);
        LinearLayout llTransparent = fragmentShadowNewMenuBinding.llTransparent;
        llTransparent.setVisibility(View.GONE);
        LinearLayout llSize = fragmentShadowNewMenuBinding.llSize;
        llSize.setVisibility(View.GONE);
        LinearLayout llLength = fragmentShadowNewMenuBinding.llLength;
        llLength.setVisibility(View.GONE);
        LinearLayout llWidth = fragmentShadowNewMenuBinding.llWidth;
        llWidth.setVisibility(View.GONE);
        LinearLayout llTilt = fragmentShadowNewMenuBinding.llTilt;
        llTilt.setVisibility(View.GONE);
        getBinding().llLevel.setVisibility(View.GONE);
        getBinding().llVertical.setVisibility(View.GONE);
        TextView tvColor = fragmentShadowNewMenuBinding.tvColor;
        tvColor.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        TextView tvOffset = fragmentShadowNewMenuBinding.tvOffset;
        tvOffset.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        TextView tvVague = fragmentShadowNewMenuBinding.tvVague;
        tvVague.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        TextView tvTransparent = fragmentShadowNewMenuBinding.tvTransparent;
        tvTransparent.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        TextView tvSize = fragmentShadowNewMenuBinding.tvSize;
        tvSize.setTextColor(ResourceUtils.getAppColor(R.color.common_textBlack));
        // The icons go back to their grey resources here; the tab method that runs after this call
        // puts its tinted icon back.
        getBinding().tvOffset.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_angle_grey, 0, 0);
        getBinding().tvColor.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_color_grey, 0, 0);
        getBinding().tvVague.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_blur_grey, 0, 0);
        getBinding().tvTransparent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_alpha_grey, 0, 0);
        getBinding().tvSize.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_size_grey, 0, 0);
    }

    /**
     * Size tab. The 3D type (2) splits size into length, width and tilt sliders, while every other
     * type uses a single size slider. The slider positions are reloaded from shadowParams on each
     * call, so reopening the tab after a reset shows the reset values.
     */
    public final void showSizeMenu() {
        this.currentMenu = 0;
        hideAllControls();
        if (this.shadowParams.getShadowType() == 2) {
            getBinding().llLength.setVisibility(View.VISIBLE);
            getBinding().llWidth.setVisibility(View.VISIBLE);
            getBinding().llTilt.setVisibility(View.VISIBLE);
            getBinding().sbOffsetLength.setCurrentValue(this.shadowParams.getShadowLength());
            getBinding().sbOffsetWidth.setCurrentValue(this.shadowParams.getLateralWidth());
            getBinding().sbOffsetTilt.setCurrentValue(this.shadowParams.getInclina());
        } else {
            getBinding().llSize.setVisibility(View.VISIBLE);
            getBinding().sbOffsetSize.setCurrentValue(this.shadowParams.getSize());
        }
        TextView textView = getBinding().tvSize;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_textSelected));
        TextView textView2 = getBinding().tvSize;
        textView2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_size, 0, 0);
    }

    /**
     * Offset tab. The 3D type uses horizontal and vertical offsets (offsetX, offsetY), while the
     * other types use distance plus angle; this mirrors the split in showSizeMenu.
     */
    public final void showOffsetMenu() {
        this.currentMenu = 3;
        hideAllControls();
        if (this.shadowParams.getShadowType() == 2) {
            getBinding().llLevel.setVisibility(View.VISIBLE);
            getBinding().llVertical.setVisibility(View.VISIBLE);
            getBinding().sbOffsetLevel.setCurrentValue(this.shadowParams.getOffsetX());
            getBinding().sbOffsetVertical.setCurrentValue(this.shadowParams.getOffsetY());
        } else {
            getBinding().llDistance.setVisibility(View.VISIBLE);
            getBinding().llAngle.setVisibility(View.VISIBLE);
            getBinding().sbOffsetDistance.setCurrentValue(this.shadowParams.getDistance());
            getBinding().sbOffsetAngle.setCurrentValue(this.shadowParams.getAngle());
        }
        TextView textView = getBinding().tvOffset;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_textSelected));
        // The selected icon is tinted with the selected control color at run time. The next
        // hideAllControls call replaces it with the grey resource again.
        Drawable drawableStart = ResourceUtils.getAppDrawable(R.drawable.ic_shadow_angle_select);
        DrawableCompat.setTint(drawableStart, getResources().getColor(R.color.common_controlColorSelected, null));
        TextView textView2 = getBinding().tvOffset;
        textView2.setCompoundDrawablesWithIntrinsicBounds(null, drawableStart, null, null);
    }

    public final void showVagueMenu() {
        this.currentMenu = 2;
        hideAllControls();
        getBinding().llVague.setVisibility(View.VISIBLE);
        getBinding().sbVague.setCurrentValue(this.shadowParams.getBlur());
        TextView textView = getBinding().tvVague;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_textSelected));
        // Uses the grey blur icon, tinted, rather than a separate selected resource.
        Drawable drawableStart = ResourceUtils.getAppDrawable(R.drawable.ic_shadow_blur_grey);
        DrawableCompat.setTint(drawableStart, getResources().getColor(R.color.common_controlColorSelected, null));
        TextView textView2 = getBinding().tvVague;
        textView2.setCompoundDrawablesWithIntrinsicBounds(null, drawableStart, null, null);
    }

    public final void showTransparentMenu() {
        this.currentMenu = 1;
        hideAllControls();
        getBinding().llTransparent.setVisibility(View.VISIBLE);
        getBinding().sbOffsetAlpha.setCurrentValue(this.shadowParams.getOpacity());
        TextView textView = getBinding().tvTransparent;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_textSelected));
        Drawable drawableStart = ResourceUtils.getAppDrawable(R.drawable.ic_shadow_alpha_grey);
        if (drawableStart != null) {
            DrawableCompat.setTint(drawableStart, getResources().getColor(R.color.common_controlColorSelected, null));
            TextView textView2 = getBinding().tvTransparent;
            textView2.setCompoundDrawablesWithIntrinsicBounds(null, drawableStart, null, null);
        }
    }

    /**
     * Color tab. Besides showing the swatch row, it sets the adapter's selected key to the current
     * shadow color and redraws the list, so the matching swatch is highlighted.
     */
    public final void showColorMenu() {
        this.currentMenu = 4;
        hideAllControls();
        getBinding().llColor.setVisibility(View.VISIBLE);
        TextView textView = getBinding().tvColor;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_textSelected));
        Drawable drawableStart = ResourceUtils.getAppDrawable(R.drawable.ic_shadow_color_grey);
        DrawableCompat.setTint(drawableStart, getResources().getColor(R.color.common_controlColorSelected, null));
        TextView textView2 = getBinding().tvColor;
        textView2.setCompoundDrawablesWithIntrinsicBounds(null, drawableStart, null, null);
        String shadowColor = this.shadowParams.getShadowColor();
        this.shadowAdapter.setSelectedKey(shadowColor);
        this.shadowAdapter.notifyDataSetChanged();
        getBinding().tvOffset.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_angle_grey, 0, 0);
        getBinding().tvVague.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_blur_grey, 0, 0);
        getBinding().tvTransparent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shadow_alpha_grey, 0, 0);
    }

    /**
     * Parallel type: the offset tab is hidden and the other four are shown. The panel opens on the
     * size tab, then the tile gets its highlight.
     */
    public final void showParallelMenu() {
        getBinding().tvColor.setVisibility(View.VISIBLE);
        getBinding().tvVague.setVisibility(View.VISIBLE);
        getBinding().tvTransparent.setVisibility(View.VISIBLE);
        getBinding().tvSize.setVisibility(View.VISIBLE);
        getBinding().tvOffset.setVisibility(View.GONE);
        showSizeMenu();
        TextView textView = getBinding().tvParallel;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_controlColorSelected));
        getBinding().ivParallel.setForeground(this.selectedForeground);
    }

    /**
     * White border type: only the color, transparency and size tabs remain, and blur and offset
     * are hidden.
     */
    public final void showWhiteBorderMenu() {
        getBinding().tvColor.setVisibility(View.VISIBLE);
        getBinding().tvTransparent.setVisibility(View.VISIBLE);
        getBinding().tvSize.setVisibility(View.VISIBLE);
        getBinding().tvOffset.setVisibility(View.GONE);
        getBinding().tvVague.setVisibility(View.GONE);
        showSizeMenu();
        TextView textView = getBinding().tvWhiteBorder;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_controlColorSelected));
        getBinding().ivWhiteBorder.setForeground(this.selectedForeground);
    }

    /**
     * 3D type: all five tabs are shown. The 3D parameters are reset to the same values
     * applyMenuDefaults uses for type 2, plus the bean's default shadow color, before showSizeMenu
     * loads them into the sliders; for example, the tilt slider opens at 25. Called from init,
     * this overwrites any 3D values already stored in shadowParams.
     */
    public final void showShadow3dMenu() {
        getBinding().tvColor.setVisibility(View.VISIBLE);
        getBinding().tvOffset.setVisibility(View.VISIBLE);
        getBinding().tvVague.setVisibility(View.VISIBLE);
        getBinding().tvTransparent.setVisibility(View.VISIBLE);
        getBinding().tvSize.setVisibility(View.VISIBLE);
        this.shadowParams.setShadowLength(0);
        this.shadowParams.setLateralWidth(0);
        this.shadowParams.setInclina(25);
        this.shadowParams.setOpacity(10);
        this.shadowParams.setBlur(10);
        this.shadowParams.setOffsetX(0);
        this.shadowParams.setOffsetY(0);
        ShadowBean shadowBean = this.shadowParams;
        // The swatch selection follows the default color, so the color tab highlights it when
        // opened.
        shadowBean.setShadowColor(shadowBean.getDefShadowColor());
        String defShadowColor = this.shadowParams.getDefShadowColor();
        this.shadowAdapter.setSelectedKey(defShadowColor);
        this.shadowAdapter.notifyDataSetChanged();
        showSizeMenu();
        TextView textView = getBinding().tvShadow3d;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_controlColorSelected));
        getBinding().ivShadow3d.setForeground(this.selectedForeground);
    }

    /**
     * Many sides type: the size tab is hidden, so the panel opens on the offset tab, whose non-3D
     * branch shows the distance and angle sliders.
     */
    public final void showManySidesMenu() {
        getBinding().tvColor.setVisibility(View.VISIBLE);
        getBinding().tvOffset.setVisibility(View.VISIBLE);
        getBinding().tvVague.setVisibility(View.VISIBLE);
        getBinding().tvSize.setVisibility(View.GONE);
        getBinding().tvTransparent.setVisibility(View.VISIBLE);
        showOffsetMenu();
        TextView textView = getBinding().tvManySides;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_controlColorSelected));
        getBinding().ivManySides.setForeground(this.selectedForeground);
    }

    /**
     * The no-shadow type only marks its tile. It opens no tab, so currentMenu keeps its previous
     * value.
     */
    public final void showNoShadowMenu() {
        TextView textView = getBinding().tvNoShadow;
        textView.setTextColor(ResourceUtils.getAppColor(R.color.common_controlColorSelected));
        getBinding().ivNoShadow.setImageResource(R.drawable.ic_shadow_none_select);
    }

    /**
     * Resets the shadow to the defaults for its current type. A blank ShadowBean carrying only the
     * type is copied into shadowParams, which drops every other value, and then values for that
     * type are applied. Example: for type 3 the result has opacity 78, blur 20, angle 36 and
     * distance 20, with every other field as in new ShadowBean(0). Type 4 has no branch, so it
     * keeps the blank values.
     */
    public final void applyMenuDefaults() {
        ShadowBean shadowBean = new ShadowBean(0);
        shadowBean.setShadowType(this.shadowParams.getShadowType());
        // The copy becomes the working bean; the branch tests below read the blank bean, whose
        // type is the same.
        this.shadowParams = ShadowBean.copy(shadowBean);
        // Shadow types: 0 parallel, 1 white border, 2 3D, 3 many sides, 4 none
        if (shadowBean.getShadowType() == 0) {
            this.shadowParams.setShadowType(0);
            this.shadowParams.setSize(20);
            this.shadowParams.setOpacity(78);
            this.shadowParams.setBlur(15);
        } else if (shadowBean.getShadowType() == 1) {
            this.shadowParams.setSize(20);
            this.shadowParams.setOpacity(100);
            this.shadowParams.setShadowColor(this.defaultText);
            // The selected key is set without notifying the adapter. If the color tab is open,
            // showColorMenu in the switch below sets the key again and redraws the list.
            this.shadowAdapter.selectedKey = this.defaultText;
        } else if (shadowBean.getShadowType() == 2) {
            this.shadowParams.setShadowLength(0);
            this.shadowParams.setLateralWidth(0);
            this.shadowParams.setInclina(25);
            this.shadowParams.setOpacity(10);
            this.shadowParams.setBlur(10);
            this.shadowParams.setOffsetX(0);
            this.shadowParams.setOffsetY(0);
        } else if (shadowBean.getShadowType() == 3) {
            this.shadowParams.setOpacity(78);
            this.shadowParams.setBlur(20);
            this.shadowParams.setAngle(36);
            this.shadowParams.setDistance(20);
        }
        // Reopens the tab that was showing so its sliders reload from the new bean. With
        // currentMenu at -1, no tab is reopened.
        switch (this.currentMenu) {
            case 0:
                showSizeMenu();
                break;
            case 1:
                showTransparentMenu();
                break;
            case 2:
                showVagueMenu();
                break;
            case 3:
                showOffsetMenu();
                break;
            case 4:
                showColorMenu();
                break;
        }
        Function0<Unit> function0 = this.onChangeListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void init() {
        super.init();
        setTitle("\u9634\u5f71");
        RecyclerView recyclerView = getBinding().rcList;
        // Swatches scroll horizontally in rcList.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this.shadowAdapter);
        getBinding().llParallel.setOnClickListener(new ToolbarClickListener(this, 0));
        getBinding().llWhiteBorder.setOnClickListener(new ClickRouter(this, 0));
        getBinding().llShadow3d.setOnClickListener(new ClickDispatcher2(20, this));
        getBinding().llManySides.setOnClickListener(new ClickRouter(19, this));
        getBinding().llNoShadow.setOnClickListener(new ClickHandler(12, this));
        // This flag is read only here, so it has to be set before init runs.
        if (this.hideNoShadowOption) {
            getBinding().llNoShadow.setVisibility(View.GONE);
        }
        getBinding().tvColor.setOnClickListener(new ToolbarClickListener(this, 1));
        getBinding().tvOffset.setOnClickListener(new ClickDispatcher(17, this));
        getBinding().tvVague.setOnClickListener(new MultiActionClickListener(15, this));
        getBinding().tvTransparent.setOnClickListener(new ClickRouter(this, 1));
        getBinding().tvSize.setOnClickListener(new ColorDialogClickRouter(this, 1));
        // Each branch resets the tile styling first and then runs that type's tile method. Types 0
        // and 4 also call applyMenuDefaults, so their incoming parameters are replaced by
        // defaults. Types 1 and 3 keep the incoming values, and type 2 is reset inside
        // showShadow3dMenu. A type outside 0 to 4 matches no branch, so no tile is selected.
        if (this.shadowParams.getShadowType() == 0) {
            this.shadowParams.setShadowType(0);
            resetTabColors();
            showParallelMenu();
            // showParallelMenu has just set currentMenu to 0, so applyMenuDefaults reopens the
            // size tab, with the size slider at the default of 20.
            applyMenuDefaults();
            Function0<Unit> function0 = this.onChangeListener;
            if (function0 != null) {
                function0.invoke();
            }
        } else if (this.shadowParams.getShadowType() == 1) {
            this.shadowParams.setShadowType(1);
            resetTabColors();
            showWhiteBorderMenu();
            Function0<Unit> function02 = this.onChangeListener;
            if (function02 != null) {
                function02.invoke();
            }
        } else if (this.shadowParams.getShadowType() == 2) {
            this.shadowParams.setShadowType(2);
            resetTabColors();
            showShadow3dMenu();
            Function0<Unit> function03 = this.onChangeListener;
            if (function03 != null) {
                function03.invoke();
            }
        } else if (this.shadowParams.getShadowType() == 3) {
            this.shadowParams.setShadowType(3);
            resetTabColors();
            showManySidesMenu();
            Function0<Unit> function04 = this.onChangeListener;
            if (function04 != null) {
                function04.invoke();
            }
        } else if (this.shadowParams.getShadowType() == 4) {
            this.shadowParams.setShadowType(4);
            resetTabColors();
            showNoShadowMenu();
            applyMenuDefaults();
            Function0<Unit> function05 = this.onChangeListener;
            if (function05 != null) {
                function05.invoke();
            }
            // INVISIBLE, unlike GONE, hides rows 2 and 3 but keeps their space in the layout.
            // These lines run after resetTabColors, which made the rows visible.
            getBinding().llLevel2.setVisibility(View.INVISIBLE);
            getBinding().llLevel3.setVisibility(View.INVISIBLE);
        }
        PictureColorRepository.findBasicConfigList(ShadowMenuUnitProvider.INSTANCE, list -> onColorListLoaded((ArrayList) list));
        getBinding().sbOffsetAlpha.setSeekBarValueChangeListener(new app.ui.menu.SeekBarChangeListener(this, 0));
        getBinding().sbOffsetSize.setSeekBarValueChangeListener(new PhotoSeekBarListener(this, 0));
        getBinding().sbVague.setSeekBarValueChangeListener(new PhotoSeekBarListener(this, 1));
        getBinding().sbOffsetLength.setSeekBarValueChangeListener(new SeekBarChangeListener(2, this));
        getBinding().sbOffsetWidth.setSeekBarValueChangeListener(new ListenerDispatcher(5, this));
        getBinding().sbOffsetTilt.setSeekBarValueChangeListener(new TiltSeekListener(3, this));
        getBinding().sbOffsetAngle.setSeekBarValueChangeListener(new GenericSeekBarListener(this, 0));
        getBinding().sbOffsetDistance.setSeekBarValueChangeListener(new TextMarkSeekListener(this, 1));
        getBinding().sbOffsetLevel.setSeekBarValueChangeListener(new app.ui.menu.SeekBarChangeListener(this, 1));
        getBinding().sbOffsetVertical.setSeekBarValueChangeListener(new PhotoSeekBarListener(this, 1));
        getBinding().ivSelectColor.setOnClickListener(new ColorDialogClickRouter(this, 0));
    }
}
