package app.photopicker;

import b4.FragmentManager;
import b4.FragmentPagerAdapter;
import b4.HostFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的分页适配器
 *
 */

public final class FolderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages and titles are read by the same position, so both lists must have equal length.
     */
    public final List<HostFragment> pages;
    public final List<String> titles;

    public FolderPagerAdapter(FragmentManager fm, ArrayList<HostFragment> pages,
            ArrayList<String> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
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
