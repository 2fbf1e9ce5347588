/*
 * Shows two tutorial lists, 精选 and 收藏, as TutorialListFragment pages in a ViewPager2 with swiping
 * turned off, so pages change only through the tab headers or code. init fills the tab list, gives
 * it to TabPagerAdapter, attaches the adapter and wires the header, search and back buttons to
 * click dispatchers. Every page change calls selectTab, which restyles both headers and moves the
 * pager, so header looks and current page stay in step.
 */
package com.milaren.asp.ui.index.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;

import androidx.fragment.app.Fragment;

import ui.base.BaseActivity;
import ui.base.BaseViewBindingActivity;

import app.dialog.OnClickDispatcher;

import com.milaren.asp.R;
import com.milaren.asp.bean.IdNameItem;
import com.milaren.asp.databinding.FragmentCommunityBinding;

import java.util.ArrayList;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ClickDispatcher2;

import livedata.SimpleVersionedLiveData;

import app.screen.ResourceUtils;

import app.clicks.ClickDispatcher;
import app.clicks.TutorialListFragment;

public final class CommunityActivity extends BaseViewBindingActivity<FragmentCommunityBinding> {

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Built in init; its tabs list must be filled before the pager counts items or creates
     * fragments.
     */
    public TabPagerAdapter tabAdapter;

    /**
     * Only toolbar, status bar and divider visibility are set here, through the page config
     * builder; no orientation is touched.
     */
    @Override
    public void applyPortraitLock() {
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = true;
        getPageConfig().builder.dividerVisible = false;
    }

    @Override
    public void init() {
        // 禁止 ViewPager2 左右滑动（由 tab 控制）。
        getBinding().tutorialInfo.setUserInputEnabled(false);

        // 构建 Adapter 与 tab 列表。
        ArrayList<IdNameItem> tabs = new ArrayList<>();
        // The IdNameItem ids become the "id" argument of each fragment; the list order sets the pager
        // position.
        tabs.add(new IdNameItem(0, "精选"));
        tabs.add(new IdNameItem(1, "收藏"));

        tabAdapter = new TabPagerAdapter(this);
        // Set before setAdapter, so the pager's first getItemCount call already sees both tabs.
        tabAdapter.tabs = tabs;
        getBinding().tutorialInfo.setAdapter(tabAdapter);

        // 搜索按钮。
        getBinding().find.setOnClickListener(new ClickDispatcher(0, this));

        // 收藏 tab。
        getBinding().llTutorialCollection.setOnClickListener(new DispatchClickListener(2, this));

        // 精选 tab。
        getBinding().llTutorialSelected.setOnClickListener(new ClickDispatcher2(5, this));

        // 返回按钮。
        getBinding().ivBack.setOnClickListener(new OnClickDispatcher(27, this));

        // 页面选中监听。
        getBinding().tutorialInfo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to false and the 精选 style; any other position maps to true, e.g.
                // position 1 gives selectTab(true) for 收藏.
                selectTab(position != 0);
            }
        });
    }

    /**
     * true highlights 收藏 with main color, f14 size and its underline, and dims 精选 to main4 and f12
     * with its line gone; false does the mirror image. Each branch ends by moving the pager.
     */
    public void selectTab(boolean isSelected) {
        if (isSelected) {
            getBinding().llTutorialCollection.setTextColor(ResourceUtils.getAppColor(R.color.main));
            // COMPLEX_UNIT_PX applies the resource dimension as raw pixels with no further
            // scaling.
            getBinding().llTutorialCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.f14));
            getBinding().collectionLine.setVisibility(View.VISIBLE);
            getBinding().llTutorialSelected.setTextColor(ResourceUtils.getAppColor(R.color.main4));
            getBinding().llTutorialSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.f12));
            getBinding().selectedLine.setVisibility(View.GONE);
            // Reached from onPageSelected, the pager is already on this item and ViewPager2
            // ignores an idle request for its current item, so no callback loop starts.
            getBinding().tutorialInfo.setCurrentItem(1);
        } else {
            getBinding().llTutorialSelected.setTextColor(ResourceUtils.getAppColor(R.color.main));
            getBinding().llTutorialSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.f14));
            getBinding().selectedLine.setVisibility(View.VISIBLE);
            getBinding().llTutorialCollection.setTextColor(ResourceUtils.getAppColor(R.color.main4));
            getBinding().llTutorialCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.f12));
            getBinding().collectionLine.setVisibility(View.GONE);
            getBinding().tutorialInfo.setCurrentItem(0);
        }
    }

    /**
     * Creates one page per entry in tabs; an empty list gives zero pages.
     */
    public static final class TabPagerAdapter extends TabFragmentAdapter {

        public ArrayList<IdNameItem> tabs = new ArrayList<>();

        public TabPagerAdapter(BaseActivity baseActivity) {
            super(baseActivity);
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        @Override
        public Fragment createFragment(int i) {
            SimpleVersionedLiveData<Integer> liveData = TutorialListFragment.SELECTED_CATEGORY;
            int id = tabs.get(i).getId();
            Bundle bundle = new Bundle();
            Fragment fragment = new TutorialListFragment();
            // The tab's id goes in as the "id" argument, so position 0 gets id 0 (精选) and position
            // 1 gets id 1 (收藏).
            bundle.putInt("id", id);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
