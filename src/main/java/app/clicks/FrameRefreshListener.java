/*
 * Pull-to-refresh handler for the main index fragment. A refresh calls the fragment's
 * loadingHomeV8, and pulling is allowed only while the fragment's nested scroll view can be pulled
 * down.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.databinding.FragmentMainIndexV5Binding;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;

import com.easy.core.widget.ptr.PtrDefaultHandler;
import com.easy.core.widget.ptr.PtrFrameLayout;
import com.easy.core.widget.ptr.PtrHandler;

public final class FrameRefreshListener implements PtrHandler {
    public final MainIndexFragmentV5 fragment;

    public FrameRefreshListener(MainIndexFragmentV5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadingHomeV8();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the binding's nsvView, not the content view the frame passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, ((FragmentMainIndexV5Binding) fragment.getBinding()).nsvView, header);
    }
}
