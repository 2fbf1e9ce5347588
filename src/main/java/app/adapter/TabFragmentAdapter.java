package app.adapter;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public abstract class TabFragmentAdapter extends FragmentStateAdapter {
    public final SparseArray<String> titles = new SparseArray<>();
    public final FragmentManager fragmentManager;

    public TabFragmentAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.fragmentManager = fm;
    }

    public TabFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public TabFragmentAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    public final Fragment findFragment(int position) {
        FragmentManager fragmentManager = this.fragmentManager;
        // Looks up the fragment the pager created for this position under the tag "f" plus the
        // item id from getItemId(position); it returns null until the page has been created.
        return fragmentManager == null ? null : fragmentManager.findFragmentByTag("f" + getItemId(position));
    }

    @Override
    public int getItemCount() {
        // The page count always equals the number of titles, so every page needs an entry in
        // titles before the pager asks for it.
        return titles.size();
    }

    public String getPageTitle(int position) {
        // Titles are keyed by position; a position with no entry gives null, which the tab then
        // shows as its text.
        return titles.get(position);
    }

    public final void attachTabMediator(TabLayout tabLayout, ViewPager2 viewPager) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(viewPager, "viePage");
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(getPageTitle(position));
            }
        });
        // The pager must have its adapter set before this method is called, or attach() throws.
        // attach() builds the tabs from the adapter's current items before jumping to the pager's
        // current page, so the selected tab matches the visible page.
        tabLayoutMediator.attach();
    }
}
