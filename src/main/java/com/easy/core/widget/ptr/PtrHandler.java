package com.easy.core.widget.ptr;

import android.view.View;

/** Decides whether a PtrFrameLayout may start a pull and is told when a refresh begins. */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
