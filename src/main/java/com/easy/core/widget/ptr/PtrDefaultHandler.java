package com.easy.core.widget.ptr;

import android.view.View;

/** PtrHandler that allows a pull only while the content is scrolled to its top. */
public abstract class PtrDefaultHandler implements PtrHandler {

    /** True when the view can still scroll up, i.e. it is not at its top. */
    public static boolean canChildScrollUp(View view) {
        return view != null && view.canScrollVertically(-1);
    }

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
