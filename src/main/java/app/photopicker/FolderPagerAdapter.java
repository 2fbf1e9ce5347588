/*
 * Serves a fixed set of fragment pages and their tab titles to a view pager, reading pages and
 * titles as parallel lists by the same position.
 */
package app.photopicker;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的分页适配器
 *
 */

public final class FolderPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> pages;
    public final List<String> titles;

    /**
     * The lists are stored as given, and titles needs at least as many entries as pages, or
     * getPageTitle throws an index error for later positions.
     */
    public FolderPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages,
            ArrayList<String> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
