package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.menu.AdjustMirrorMenuFragment;
import app.ui.menu.SmartHdFragment;

// The photo editor's modes: the AI HD panel's more-menu hands the picked mode to the given
// ToolSelectionHandler; the panel's degree bar lays its result over the picture it started from.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustModesTest {

    private PhotoAdjustActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.editorUser();
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void aiHdMoreMenuOpensBeautifyWhoseDegreeBarBlendsBack() throws Exception {
        activity = TestHost.openEditor(TestHost.redAndBlue(), "modes.png");
        shadowOf(Looper.getMainLooper()).idle();
        // The picture mirrored first: red on the right too.
        activity.selectItem("0414", true);
        AdjustMirrorMenuFragment mirror = TestHost.shownFragment(activity, AdjustMirrorMenuFragment.class);
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        TestHost.assertShown(mirror.getBinding().tvInternally);
        mirror.getBinding().tvInternally.performClick();
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));

        activity.selectItem("0308", true);
        SmartHdFragment hd = TestHost.shownFragment(activity, SmartHdFragment.class);
        assertEquals(1, hd.mode);
        assertTrue(TestHost.waitFor(() -> hd.getBinding().sbHdDegree.seekBar.isEnabled()));

        // Its more-menu's colour grading (2): beautify, the picture the editor was opened on.
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        TestHost.shot("photo-adjust-ai-hd", activity.getWindow().getDecorView());
        TestHost.assertShown(hd.getBinding().tvColorGrading);
        hd.getBinding().tvColorGrading.performClick();
        assertTrue(TestHost.waitFor(() -> activity.fragmentStackManager.currentFragment instanceof SmartHdFragment
                && ((SmartHdFragment) activity.fragmentStackManager.currentFragment).mode == 2
                && activity.getViewModel().resultMat.get(75, 170)[0] > 200));

        // Its degree bar at 0: the picture beautify started from, the mirrored one.
        SmartHdFragment beautify = (SmartHdFragment) activity.fragmentStackManager.currentFragment;
        beautify.getBinding().sbHdDegree.setCurrentValue(0);
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));
    }

    private static boolean red(Mat mat, int x, int y) {
        double[] pixel = mat.get(y, x);
        // The view model's Mats are BGRA.
        return pixel != null && pixel[2] > 200 && pixel[0] < 60;
    }
}
