package com.milaren.asp.ui.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.FragmentMainIndexV5Binding;
import com.milaren.asp.ui.index.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

// The home index's pull-to-refresh (com.easy.core.widget.CusPtrClassicFrameLayout): a pull down
// reloads the home page from the stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainIndexPullRefreshTest {

    private static final String HOME = "/photo/basic/page/home/v8.htm";

    @Before
    public void setUp() throws IOException {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void pullingDownReloadsTheHomePageAfterAFailedLoad() throws Exception {
        TestHost.backend().failing.add(HOME);
        media.AppState.showLiveResultPage.setValue(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentMainIndexV5Binding binding = (FragmentMainIndexV5Binding) activity.indexFragment.getValue().getBinding();
        CusPtrClassicFrameLayout ptr = binding.ptrPullDown;
        // Once the failed load has come back (its error handling marks the page), not after a
        // fixed time: a late one would fail or fill the page while the pull reloads it.
        assertTrue(TestHost.waitFor(() -> Boolean.TRUE.equals(media.AppState.showLiveResultPage.getValue())));
        assertEquals(0, binding.llQuickMenu.getChildCount());

        TestHost.backend().failing.remove(HOME);
        TestHost.assertShown(ptr);
        long down = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        ptr.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 660; y += 100) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, 660, 0));
        assertTrue(ptr.isRefreshing());

        assertTrue(TestHost.waitFor(() -> binding.llQuickMenu.getChildCount() == 2));
        TestHost.assertShown(binding.llQuickMenu);
        TestHost.shot("index-refreshed", activity.getWindow().getDecorView());
        assertEquals(1, binding.rvFeatureList.getAdapter().getItemCount());
        assertFalse(ptr.isRefreshing());
    }
}
