/*
 * Hosts a two-tab pager for the cutout panel. Tab 0 builds a RemoveBgTypeFragment, and tab 1
 * builds a PhotoAdjustFragment set to the eraser tool. The host passes its cutout type and two
 * callbacks to those pages by writing static fields on the page classes when each page is created,
 * so the host fields must be set before the pager creates the pages. Only the cutout type survives
 * recreation, through the saved-state bundle; the callbacks do not.
 */
package app.ui.menu;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.photo.adjust.JewelryFilterType;
import app.ui.effect.VipFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.databinding.FragmentMenuBgPaneBinding;
import com.milaren.asp.ui.photo.PhotoAdjustFragment;
import com.milaren.asp.ui.photo.RemoveBgTypeFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

/**
 * 文件作用：抠图面板容器 - 承载抠图类型选择与工具调整两个页签，并把抠图回调传给子页面。
 */
public final class BgRemovePanelFragment extends VipFragment<FragmentMenuBgPaneBinding> {
    /**
     * Null when the fragment is built through the no-argument constructor, which the system uses
     * on recreation, until onCreate restores it from the saved bundle.
     */
    public JewelryFilterType removeBgType;
    /**
     * These two callbacks are not written in onSaveInstanceState, so after recreation they stay
     * null unless the owner sets them again before the pages are created.
     */
    public RemoveBgTypeFragment.RemoveBgTypeListener cutoutCallback;
    public PhotoAdjustFragment.Callback cutoutAdapter;
    public BgPanelPagerAdapter pagerAdapter;


    public BgRemovePanelFragment() {
        super();
    }

    public BgRemovePanelFragment(JewelryFilterType removeBgType) {
        super();
        Intrinsics.checkNotNullParameter(removeBgType, "removeBgType");
        this.removeBgType = removeBgType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the field is set before the base-class creation runs;
        // containsKey skips the cast when nothing was saved.
        if (savedInstanceState != null && savedInstanceState.containsKey("removeBgType")) {
            removeBgType = (JewelryFilterType) savedInstanceState.getSerializable("removeBgType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("removeBgType", removeBgType);
    }
    @Override
    public void init() {
        super.init();
        getBinding().includeLayout.tbLayout.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The adapter is built on the child fragment manager and this fragment's lifecycle, so the
        // page fragments belong to this panel.
        pagerAdapter = new BgPanelPagerAdapter(fragmentManager, lifecycle);
        getBinding().vpColorSet.setAdapter(pagerAdapter);
        TabFragmentAdapter adapter = pagerAdapter;
        if (adapter != null) {
            TabLayout tbLayout = getBinding().includeLayout.tbLayout;
            Intrinsics.checkNotNullExpressionValue(tbLayout, "tbLayout");
            ViewPager2 vpColorSet = getBinding().vpColorSet;
            Intrinsics.checkNotNullExpressionValue(vpColorSet, "vpColorSet");
            adapter.attachTabMediator(tbLayout, vpColorSet);
        }
        featureCode = "0204";
        checkFeature();
    }


    public final class BgPanelPagerAdapter extends TabFragmentAdapter {
        public BgPanelPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            // Tab titles are keyed by position; createFragment treats 0 as the cutout-type page
            // and any other position as the tool page.
            titles.append(0, "抠图类型");
            titles.append(1, "工具调整");
        }

        @Override
        public Fragment createFragment(int position) {
            BgRemovePanelFragment fragment = BgRemovePanelFragment.this;
            Fragment newFragment;
            if (position == 0) {
                Logger2.i("cutout-adjust",new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "MenuRemoveBgPanelFragment newFragment position=0 removeBgType=" + fragment.removeBgType;
                    }
                });
                JewelryFilterType removeBgType = fragment.removeBgType;
                RemoveBgTypeFragment.RemoveBgTypeListener cutoutCallback = fragment.cutoutCallback;
                newFragment = new RemoveBgTypeFragment();
                // 抠图类型页通过静态字段接收回调与类型
                if (cutoutCallback != null) {
                    RemoveBgTypeFragment.listener = cutoutCallback;
                }
                RemoveBgTypeFragment.currentType = removeBgType;
                RemoveBgTypeFragment.fromPanel = true;
            } else {
                PhotoAdjustFragment.Callback cutoutAdapter = fragment.cutoutAdapter;
                PhotoAdjustFragment.Tool eraser = PhotoAdjustFragment.Tool.eraser;
                PhotoAdjustFragment photoAdjustFragment = new PhotoAdjustFragment();
                newFragment = photoAdjustFragment;
                // Unlike the listener above, this static callback is replaced even when
                // cutoutAdapter is null.
                PhotoAdjustFragment.callback = cutoutAdapter;
                photoAdjustFragment.tool = eraser;
            }
            return newFragment;
        }

    }


}
