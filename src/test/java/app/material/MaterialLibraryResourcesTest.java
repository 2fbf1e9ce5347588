package app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.res.MaterialLibraryListActivity;

import app.toolbar.DefaultToolbar;
import dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The material library's fourth tab lists the signed-in user's cloud resources from the stand-in,
// under a header per year: the header row shows the year, the pictures are picture rows.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialLibraryResourcesTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    @After
    public void reseed() throws Exception {
        TestHost.backend().reset();
    }

    // "管理" turns the page's selection on, select-all takes every picture, and the delete bar's
    // confirm deletes them at the stand-in: the page reloads empty.
    @Test
    public void managedResourcesAreSelectedAndDeleted() throws Exception {
        MaterialLibraryFragment library = openResources();
        MaterialLibraryPictureFragment2 resources = (MaterialLibraryPictureFragment2) library.getAdapter().currentFragment;
        TextView manage = (TextView) ((DefaultToolbar) library.getStore()).getRightContainer().getChildAt(0);
        TestHost.shot("material_library_resources", library.requireActivity().getWindow().getDecorView());
        TestHost.assertShown(manage);
        manage.performClick();
        assertEquals(View.VISIBLE, library.getBinding().clEdit.getVisibility());
        assertEquals("取消", manage.getText().toString());

        TestHost.shot("material_library_manage", library.requireActivity().getWindow().getDecorView());
        TestHost.assertShown(library.getBinding().checkAll);
        TestHost.assertShown(library.getBinding().tvDelete);
        library.getBinding().checkAll.setPressed(true);
        library.getBinding().checkAll.performClick();
        assertEquals("已选2项", library.getBinding().tvDeleteNum.getText().toString());
        library.getBinding().tvDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment dialog : library.getChildFragmentManager().getFragments()) {
            if (dialog instanceof MessageDialog) dialog.requireView().findViewById(R.id.tv_determine).performClick();
        }
        assertTrue(TestHost.waitFor(() -> resources.adapter.getItemCount() == 0));
    }

    // The type row's menu groups the pictures: "日" puts a header over each day's pictures.
    @Test
    public void typeMenuGroupsThePicturesByDay() throws Exception {
        MaterialLibraryFragment library = openResources();
        MaterialLibraryPictureFragment2 resources = (MaterialLibraryPictureFragment2) library.getAdapter().currentFragment;
        TestHost.assertShown(library.getBinding().llType);
        library.getBinding().llType.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btnAdd).performClick();

        assertEquals("日", library.getBinding().tvType.getText().toString());
        assertEquals(4, resources.adapter.getItemCount());
        assertEquals(2, resources.adapter.getItemViewType(2));
        assertTrue(!menu.isShowing());
    }

    // A page the stand-in can't give leaves each list's footer offering a retry, not loading on.
    @Test
    public void aFailedPageOffersARetry() throws Exception {
        TestHost.backend().failing.add("/photo/userResource/list.htm");
        TestHost.backend().failing.add("/photo/poster/userPosterList.htm");
        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment3
                && ((MaterialLibraryPictureFragment3) library.getAdapter().currentFragment).loadMoreModule.getTrailingLoadState()
                instanceof com.chad.library.adapter4.loadState.LoadState.Error));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment2
                && ((MaterialLibraryPictureFragment2) library.getAdapter().currentFragment).loadMoreAdapter.getTrailingLoadState()
                instanceof com.chad.library.adapter4.loadState.LoadState.Error));
    }

    private MaterialLibraryFragment openResources() throws Exception {
        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment2
                && ((MaterialLibraryPictureFragment2) library.getAdapter().currentFragment).adapter.getItemCount() == 3));
        return library;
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
