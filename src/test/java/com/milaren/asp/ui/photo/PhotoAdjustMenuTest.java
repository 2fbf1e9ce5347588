package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.DialogMoreMenuBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.blur.HslAdjustFragment;
import app.crop.MoreMenuDialog;
import app.ui.menu.AdjustMirrorMenuFragment;
import app.ui.menu.ReflectionPanelFragment;
import model.AdjustParams;

// The editor's tool menu as the user sees it: its list, the more-menu dialog, and the tool the
// editor is opened for.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustMenuTest {

    private PhotoAdjustActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        App.mUsePermissions.reset();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void theListsReflectionAndTheMoreMenusHslOpenTheirPanels() throws Exception {
        activity = TestHost.openEditor(picture(), "menu.png");
        // The default menu's first ten tools; the eighth is the reflection (0403).
        assertEquals(10, activity.getBinding().rcListMenu.getAdapter().getItemCount());
        activity.getBinding().rcListMenu.scrollToPosition(7);
        TestHost.clickItem(activity.getBinding().rcListMenu, 7, 0);
        assertNotNull(TestHost.shownFragment(activity, ReflectionPanelFragment.class));

        activity.exitEditMode();
        activity.getBinding().tvMoreMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreMenuDialog more = dialog();
        // All the tools; HSL (0412) is the fifteenth.
        assertEquals(21, ((DialogMoreMenuBinding) more.getBinding()).rcList.getAdapter().getItemCount());
        ((DialogMoreMenuBinding) more.getBinding()).rcList.scrollToPosition(14);
        TestHost.clickItem(((DialogMoreMenuBinding) more.getBinding()).rcList, 14, 0);

        assertNotNull(TestHost.shownFragment(activity, HslAdjustFragment.class));
        assertFalse(more.isAdded());
    }

    @Test
    public void theToolTheEditorIsOpenedForShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "mirror.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdjustParams params = new AdjustParams(null, 4095);
        params.setPath(picked.getAbsolutePath());
        params.setDefaultShowType("0414");
        PhotoAdjustActivity.start(app, params, -1);
        activity = Robolectric.buildActivity(PhotoAdjustActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertNotNull(TestHost.shownFragment(activity, AdjustMirrorMenuFragment.class));
        assertEquals("mirror", activity.getCurrentTypeName());
        assertTrue(activity.getViewModel().originMat.cols() == 40);
    }

    private MoreMenuDialog dialog() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoreMenuDialog) {
                return (MoreMenuDialog) fragment;
            }
        }
        throw new AssertionError("no more-menu dialog");
    }

    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        return picture;
    }
}
