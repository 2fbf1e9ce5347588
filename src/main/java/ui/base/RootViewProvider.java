/*
 * Contract a page gives PageHost: a setup hook, a root-view factory and a layout id.
 */
package ui.base;

import android.view.View;
import android.view.ViewGroup;

public interface RootViewProvider {
    void init();

    View createRootView(ViewGroup vp);

    int getLayoutRes();
}
