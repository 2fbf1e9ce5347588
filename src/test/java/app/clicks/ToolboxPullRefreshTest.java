package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.FragmentToolboxBinding;
import com.milaren.asp.repository.ToolkitV8RepositoryKt;
import com.milaren.asp.ui.index.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

// The toolbox tab's pull-to-refresh (com.easy.core.widget.CusPtrClassicFrameLayout): a pull down
// reloads the toolkit's menu and tool grid from the stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolboxPullRefreshTest {

    private static final String TOOLKIT = "/photo/basic/page/toolkit/v8.htm";

    @Before
    public void setUp() throws IOException {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void pullingDownReloadsTheToolkitAfterAFailedLoad() throws Exception {
        ToolkitV8RepositoryKt.cachedHomeV8 = null;
        TestHost.backend().failing.add(TOOLKIT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clMainShow.performClick();
        ToolboxFragment toolbox = TestHost.shownFragment(activity, ToolboxFragment.class);
        FragmentToolboxBinding binding = (FragmentToolboxBinding) toolbox.getBinding();
        // Once the first load has had its failed answer (its request's coroutine has ended), before
        // the path answers again.
        kotlinx.coroutines.Job loads = kotlinx.coroutines.JobKt.getJob(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(toolbox).getCoroutineContext());
        assertTrue(TestHost.waitFor(() -> !loads.getChildren().iterator().hasNext()));
        assertEquals(0, binding.llMenu.getChildCount());

        TestHost.backend().failing.remove(TOOLKIT);
        CusPtrClassicFrameLayout ptr = binding.ptrPullDown;
        long down = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        ptr.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 660; y += 100) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, 660, 0));
        assertTrue(ptr.isRefreshing());

        assertTrue(TestHost.waitFor(() -> binding.llMenu.getChildCount() == 4 && !ptr.isRefreshing()));
        TestHost.assertShown(binding.llMenu.getChildAt(0));
        TestHost.assertShown(binding.rcGrid.getChildAt(0));
        TestHost.shot("toolbox-refreshed", activity.getWindow().getDecorView());
        assertEquals(2, binding.rcGrid.getAdapter().getItemCount());
    }
}
