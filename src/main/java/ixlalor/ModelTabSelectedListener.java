/*
 * Reacts to primary tab selection on IxlaLorModelActivity. An enabled tab whose code differs from
 * the current one becomes the primary code; the handler then clears the models, rebuilds the
 * secondary tabs and requests models, in that order. A disabled tab shows a toast and reselects
 * the tab of the current primary code. The activity's needsReload flag is set around that
 * reselection, and selections arriving while it is set are ignored.
 */
package ixlalor;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.IxlaLorFilterOption;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import java.util.Iterator;

import app.screen.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ModelTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final IxlaLorModelActivity activity;

    public ModelTabSelectedListener(IxlaLorModelActivity ixlaLorModelActivity) {
        this.activity = ixlaLorModelActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        IxlaLorModelActivity this_ = this.activity;
        // Set to true around the programmatic tab.select() below, so that reselection is not
        // handled as a user choice.
        if (this_.needsReload) {
            return;
        }
        IxlaLorFilterOption option = null;
        Object object;
        if (tab != null) {
            object = tab.getTag();
        } else {
            object = null;
        }
        if (object instanceof IxlaLorFilterOption) {
            option = (IxlaLorFilterOption) object;
        }
        // Tabs without an IxlaLorFilterOption tag are ignored.
        if (option == null) {
            return;
        }
        if (!option.isEnabled()) {
            ToastUtil.show("功能暂未开放");
            String code = this_.primaryCode;
            // With no current primary code there is no tab to go back to, so the disabled tab
            // stays selected after the toast.
            if (code != null) {
                // The index found in mainCategories is used as the tab position, so mainCategories
                // and the primary tabs must share one order; i becomes -1 when no entry matches,
                // and nothing is reselected.
                Iterator<IxlaLorFilterOption> it = this_.mainCategories.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(it.next().getCode(), code)) {
                        break;
                    }
                    i++;
                }
                if (i < 0) {
                    return;
                }
                // Reselect the previous tab without handling the selection again
                this_.needsReload = true;
                TabLayout.Tab tabAt = this_.getBinding().tabPrimary.getTabAt(i);
                if (tabAt != null) {
                    tabAt.select();
                }
                this_.needsReload = false;
                return;
            }
        } else if (!Intrinsics.areEqual(this_.primaryCode, option.getCode())) {
            this_.primaryCode = option.getCode();
            this_.clearModels();
            this_.refreshSecondaryTabs();
            this_.requestModels();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
