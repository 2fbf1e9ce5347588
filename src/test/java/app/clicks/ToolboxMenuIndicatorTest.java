package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

// The toolbox tab's menu indicator (com.easy.core.recycle.indicator.HollowCircleIndicatorView):
// the stand-in's four menu items make two pages, and scrolling the menu moves the indicator.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolboxMenuIndicatorTest {

    @Before
    public void setUp() throws IOException {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void scrollingTheMenuMovesTheIndicator() throws Exception {
        ToolkitV8RepositoryKt.cachedHomeV8 = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clMainShow.performClick();
        ToolboxFragment toolbox = TestHost.shownFragment(activity, ToolboxFragment.class);
        FragmentToolboxBinding binding = (FragmentToolboxBinding) toolbox.getBinding();
        assertTrue(TestHost.waitFor(() -> binding.llMenu.getChildCount() == 4
                && binding.llMenu.getWidth() > binding.hsvMenu.getWidth()));
        for (View view : new View[]{binding.llMenu.getChildAt(0), binding.ivMore, binding.viewMenuHci, binding.rcGrid.getChildAt(0),
                binding.layoutTab}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("toolbox", activity.getWindow().getDecorView());
        assertEquals(2, toolbox.getMenuPageCount());
        assertEquals(View.VISIBLE, binding.viewMenuHci.getVisibility());

        binding.hsvMenu.scrollTo(binding.llMenu.getWidth(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, toolbox.getCurrentMenuPage());
        binding.hsvMenu.scrollTo(0, 0);
        assertEquals(0, toolbox.getCurrentMenuPage());
    }
}
