package app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.res.MaterialLibraryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The material library's fourth tab lists the signed-in user's cloud resources from the stand-in,
// under a header per year: the header row shows the year, the pictures are picture rows.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialLibraryResourcesTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    @Test
    public void listsTheUsersResourcesUnderAYearHeader() throws Exception {
        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment2
                && ((MaterialLibraryPictureFragment2) library.getAdapter().currentFragment).adapter.getItemCount() == 3));
        MaterialLibraryPictureFragment2 resources = (MaterialLibraryPictureFragment2) library.getAdapter().currentFragment;

        assertEquals(2, resources.adapter.getItemViewType(0));
        assertEquals(1, resources.adapter.getItemViewType(1));
        assertEquals(1, resources.adapter.getItemViewType(2));
        RecyclerView list = resources.requireView().findViewById(R.id.rc_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("2024年", ((TextView) list.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
    }
}
