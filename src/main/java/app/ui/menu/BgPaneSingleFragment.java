/*
 * Drives a menu pane with a six-column swatch grid, three mutually exclusive tabs and several
 * action buttons. The chosen tab is kept in selectedIndex (1 goods, 2 scenario, 3 manual, -1
 * none), and each tab click reports a JewelryFilterType through onGoodsSelected before restyling
 * the tabs. init must run once the binding exists: it wires the grid and the click handlers, then
 * calls refreshVipTip and updateSelectedStyle. setLockedMode clears the tab choice and all swatch
 * check marks, and greys the tabs while locked. Helper listener classes read colorListener and
 * selectedColor to forward picker results.
 */
package app.ui.menu;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentMenuBgPaneSingleBinding;
import com.milaren.asp.response.AppFeatureUseTimes;
import com.milaren.asp.response.AppFeatureUseTimesList;

import config.AppConfig;

import app.authority.FindAuthorityRepository;
import app.clicks.ClickDispatcher;
import app.ui.menu.ClickRouter;
import app.featureusage.ColorUtil;
import app.imageload.ViewClickHelper;
import app.photo.adjust.JewelryFilterType;
import app.release.ItemClickHandler2;
import app.screen.ResourceUtils;
import app.ui.adapter.SelectableSwatchAdapter;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.MultiActionClickListener;
import ui.base.BaseViewBindingFragment;
import model.FindBasicConfigList;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BgPaneSingleFragment extends BaseViewBindingFragment<FragmentMenuBgPaneSingleBinding> {
    public final int sceneType;
    public final int sceneStyle;
    public boolean isLocked;
    public ChangeBgFragment.BgChangeListener colorListener;
    /**
     * Shared highlight drawable: the tab handlers put this one instance on whichever tab is
     * chosen.
     */
    public final GradientDrawable selectedBg;
    /**
     * One instance serves as the unselected background of all three tabs at once.
     */
    public final GradientDrawable normalBg;
    /**
     * Nullable; BgColorPickerListener sends it as text when the picker is cancelled, so a null
     * value arrives as the string "null".
     */
    public Integer selectedColor;
    public final SelectableSwatchAdapter adapter;
    /**
     * Holds 1, 2 or 3 for the highlighted tab and -1 for none; the tab handlers compare against it
     * to ignore a click on the tab already chosen.
     */
    public int selectedIndex = -1;
    public Function0<Boolean>  isVipCallback;

    public static final int DEFAULT_STATE = 0;
    public Function1<? super Integer, Unit> onIndexChanged;
    /**
     * Called with the tab's filter type before selectedIndex changes, so it still sees the
     * previous index if it reads the fragment.
     */
    public Function1<? super JewelryFilterType, Unit> onGoodsSelected;

    public BgPaneSingleFragment(int sceneType, int sceneStyle, boolean isLocked) {
        super();
        this.sceneType = sceneType;
        this.sceneStyle = sceneStyle;
        this.isLocked = isLocked;

        // Left-to-right gradient between two theme colors, rounded with the same 10dp radius as
        // normalBg so a tab keeps its shape when toggled.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ColorUtil.getResourceColor(R.color.eva_purple_start),
                        ColorUtil.getResourceColor(R.color.eva_purple_end)
                }
        );
        gd.setCornerRadius(ResourceUtils.getAppDimension(R.dimen.dp_10));
        selectedBg = gd;


        GradientDrawable normalGd = new GradientDrawable();
        normalGd.setShape(GradientDrawable.RECTANGLE);
        normalGd.setColor(Color.WHITE);                       // ✅ 背景色
        // The cast truncates the pixel width; for example, a 1dp dimension of 2.75px gives a 2px
        // stroke.
        normalGd.setStroke((int) ResourceUtils.getAppDimension(R.dimen.dp_1), ResourceUtils.getAppColor(R.color.eva_gray)); // ✅ 描边
        normalGd.setCornerRadius(ResourceUtils.getAppDimension(R.dimen.dp_10)); // ✅ 圆角
        normalBg = normalGd;

        adapter = new SelectableSwatchAdapter();
        // The order fixes grid positions. Positions 0 to 2 carry drawable resource ids, and only
        // the first two get padding. Positions 3 to 5 carry drawable id 0 with a color string, the
        // first of them an empty one.
        FindBasicConfigList imageBgItem1 = new FindBasicConfigList("", "", R.drawable.ic_image_picker, false, null, 248);
        imageBgItem1.setPadding((int) ResourceUtils.getAppDimension(R.dimen.dp_10));
        adapter.addData(imageBgItem1);
        FindBasicConfigList imageBgItem2 = new FindBasicConfigList("", "", R.drawable.ic_gradient_picker, false, null, 248);
        imageBgItem2.setPadding((int) ResourceUtils.getAppDimension(R.dimen.dp_10));
        adapter.addData(imageBgItem2);
        adapter.addData(new FindBasicConfigList("", "", R.drawable.ic_color_pick, false, null, 248));
        adapter.addData(new FindBasicConfigList("", "", 0, false, null, 252));
        adapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.eva_textOnPrimary), 0, false, null, 252));
        adapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.btn_gray), 0, false, null, 252));
        adapter.setOnItemClickListener(new ItemClickHandler2(this, 3, adapter));
    }


    /**
     * The prompt is hidden first, so it stays hidden for a logged-out user or anyone with points
     * above zero. Only a logged-in user with zero or fewer points sees it. Its tip text is then
     * taken from the first usage entry with the matching authority code, and it stays unchanged
     * when the list or the entry is missing.
     */
    public final void refreshVipTip() {
        // 初始隐藏升级提示
        getBinding().includeJoinVip.llVip.setVisibility(View.GONE);

        if (!AppConfig.isLoggedIn(App.Companion.getAccessToken())) {
            return;
        }

        if (FindAuthorityRepository.getPoints() > 0) {
            return;
        }

        getBinding().includeJoinVip.llVip.setVisibility(View.VISIBLE);

        // 从配置中查找 authorityCode == "0204" 的项
        AppFeatureUseTimesList allList = App.Companion.getAppFeatureUseTimesList();
        if (allList == null || allList.getList() == null) {
            return;
        }

        for (AppFeatureUseTimes item : allList.getList()) {
            if (Intrinsics.areEqual(item.getAuthorityCode(), "0204")) {
                String usageTimes = item.getUsageTimes();
                // A usage count of "3" puts 3 between the fixed prefix and suffix; a null count is
                // concatenated as the text "null".
                String tip = "免费体验" + usageTimes + "次，成为会员可无限次使用~";
                getBinding().includeJoinVip.tvTip.setText(tip);
                break;
            }
        }
    }


    /**
     * While locked, all three tabs get normalBg, the disabled text color and half-transparent
     * icons; otherwise resetTabStyles gives them their normal look. Neither branch restores the
     * highlight for selectedIndex, so a selected tab looks unselected after this call.
     */
    public final void updateSelectedStyle() {
        if (isLocked) {
            getBinding().tvScenario.setBackground(normalBg);
            getBinding().tvScenario.setTextColor(ResourceUtils.getAppColor(R.color.disabledText));
            Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_scenario); // 原图
            // mutate gives this drawable its own state, so the alpha change below does not reach
            // other drawables loaded from the same resource.
            Drawable disabledIcon = icon == null ? null : icon.mutate();              // 副本
            if (disabledIcon != null) {
                // 128 of 255 is about half opacity.
                disabledIcon.setAlpha(128);                                           // ✅ 50% 透明
            }
            getBinding().tvScenario.setCompoundDrawablesWithIntrinsicBounds(disabledIcon, null, null, null);
            getBinding().tvGoods.setBackground(normalBg);
            getBinding().tvGoods.setTextColor(ResourceUtils.getAppColor(R.color.disabledText));
            Drawable goodsIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_goods); // 原图
            Drawable goodsDisabledIcon = goodsIcon == null ? null : goodsIcon.mutate();
            if (goodsDisabledIcon != null) {
                goodsDisabledIcon.setAlpha(128);
            }
            getBinding().tvGoods.setCompoundDrawablesWithIntrinsicBounds(goodsDisabledIcon, null, null, null);
            getBinding().tvManual.setBackground(normalBg);
            getBinding().tvManual.setTextColor(ResourceUtils.getAppColor(R.color.disabledText));
            Drawable manualIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_manual); // 原图
            Drawable manualDisabledIcon = manualIcon == null ? null : manualIcon.mutate();
            if (manualDisabledIcon != null) {
                manualDisabledIcon.setAlpha(128);
            }
            getBinding().tvManual.setCompoundDrawablesWithIntrinsicBounds(manualDisabledIcon, null, null, null);
        } else {
            resetTabStyles();
        }
    }

    /**
     * Clearing selectedIndex before restyling keeps the index in step with the tabs, which
     * updateSelectedStyle leaves unhighlighted in both modes. Every swatch is then unchecked and
     * the whole grid redrawn, so no earlier choice survives a lock change.
     */
    public final void setLockedMode(boolean locked) {
        this.isLocked = locked;
        this.selectedIndex = -1;
        updateSelectedStyle();
        List<FindBasicConfigList> list = adapter == null ? null : adapter.getData();
        if (list != null) {
            for (FindBasicConfigList item : list) {
                item.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts every tab in its unselected look. The tab handlers call this before highlighting one
     * tab, so only that tab ends up highlighted.
     */
    public final void resetTabStyles() {
        // 1. 设置背景为白色描边圆角
        getBinding().tvScenario.setBackground(normalBg);
        getBinding().tvScenario.setTextColor(ResourceUtils.getAppColor(R.color.btn_gray));
        getBinding().tvScenario.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_scenario), null, null, null);

        // 2. TextView 2：默认背景 + 默认文字 + 显示左侧图标
        getBinding().tvGoods.setBackground(normalBg);
        getBinding().tvGoods.setTextColor(ResourceUtils.getAppColor(R.color.btn_gray));
        getBinding().tvGoods.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_goods), null, null, null);

        // 3. TextView 3：默认背景 + 默认文字 + 显示左侧图标
        getBinding().tvManual.setBackground(normalBg);
        getBinding().tvManual.setTextColor(ResourceUtils.getAppColor(R.color.btn_gray));
        getBinding().tvManual.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_manual), null, null, null);
    }

    @Override
    public final void init() {
        // Six spans match the six items added in the constructor, so the swatches fill one row.
        getBinding().rcList.setLayoutManager(new GridLayoutManager(requireContext(), 6));
        getBinding().rcList.setAdapter(adapter);

        final class GoodsTabClick extends Lambda implements Function1 {
            GoodsTabClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // A locked pane or a click on the tab already chosen returns at once, so
                // onGoodsSelected fires only on a real change; with selectedIndex 1, a second
                // click here does nothing.
                if (isLocked || selectedIndex == 1) return Unit.INSTANCE;

                if (onGoodsSelected != null) {
                    onGoodsSelected.invoke(JewelryFilterType.jewelry);
                }

                selectedIndex = 1;
                // The reset comes before the highlight so the previously chosen tab loses its
                // selected look.
                resetTabStyles();

                getBinding().tvGoods.setBackground(selectedBg);
                getBinding().tvGoods.setTextColor(ResourceUtils.getAppColor(R.color.eva_textOnPrimary));
                // The resource-id overload puts the selected icon variant in the left slot and
                // clears the other three slots.
                getBinding().tvGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_st, 0, 0, 0); // 左侧图标
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.bindClick(getBinding().tvGoods, new GoodsTabClick());

        // TextView 2
        final class ScenarioTabClick extends Lambda implements Function1 {
            ScenarioTabClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // Same guard and order as the goods tab, with index 2 and the fast filter type.
                if (isLocked || selectedIndex == 2) {
                    return Unit.INSTANCE;
                }
                if (onGoodsSelected != null) {
                    onGoodsSelected.invoke(JewelryFilterType.fast);
                }
                selectedIndex = 2;
                resetTabStyles();

                getBinding().tvScenario.setBackground(selectedBg);
                getBinding().tvScenario.setTextColor(ResourceUtils.getAppColor(R.color.eva_textOnPrimary));
                getBinding().tvScenario.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_st, 0, 0, 0); // 左侧图标
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.bindClick(getBinding().tvScenario, new ScenarioTabClick());

        // TextView 3
        final class ManualTabClick extends Lambda implements Function1 {
            ManualTabClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // Same pattern, with index 3 and the manual filter type.
                if (isLocked || selectedIndex == 3) {
                    return Unit.INSTANCE;
                }
                if (onGoodsSelected != null) {
                    onGoodsSelected.invoke(JewelryFilterType.manual);
                }
                selectedIndex = 3;
                resetTabStyles();
                getBinding().tvManual.setBackground(selectedBg);
                getBinding().tvManual.setTextColor(ResourceUtils.getAppColor(R.color.eva_textOnPrimary));
                getBinding().tvManual.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_manual_st, 0, 0, 0); // 左侧图标
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.bindClick(getBinding().tvManual, new ManualTabClick());


        // Each remaining button is handled by a dispatcher class that is given an action id and
        // this fragment.
        getBinding().tvCutout.setOnClickListener(new MultiActionClickListener(14, this));
        getBinding().tvCrop.setOnClickListener(new ClickDispatcher(18, this));
        getBinding().tvMore.setOnClickListener(new DispatchClickListener(20, this));
        getBinding().tvAiEdited.setOnClickListener(new ClickDispatcher2(19, this));
        getBinding().includeJoinVip.tvUnlock.setOnClickListener(new ClickRouter(18, this));
        // These run last, after the views are bound: the prompt reflects the current login state
        // and points, and the tabs take the style for the isLocked value passed to the
        // constructor.
        refreshVipTip();
        updateSelectedStyle();
    }






}
