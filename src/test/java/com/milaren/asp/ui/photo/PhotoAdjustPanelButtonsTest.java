package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.blur.AdjustFragment;
import app.ui.menu.AdjustMirrorMenuFragment;
import app.ui.menu.ChangeBgFragment;
import app.ui.menu.ReflectionPanelFragment;

// The editor's tool panels closed through their own tab bar: the cancel (tv_cancel) and the
// confirm (tv_ok) run the handlers the screen gives each panel.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustPanelButtonsTest {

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
    public void cancelDropsTheToolsEditAndConfirmKeepsIt() throws Exception {
        open(TestHost.redAndBlue());
        AdjustMirrorMenuFragment panel = mirror();
        assertEquals(android.view.View.GONE, activity.getBinding().shadowView.getVisibility());
        tap(panel, R.id.tv_cancel);
        assertTrue(panel.isHidden());
        assertTrue(blue(activity.getViewModel().resultMat, 170, 75));
        // The reflection and shadow the mirror hid show again.
        assertEquals(android.view.View.VISIBLE, activity.getBinding().shadowView.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.getBinding().viewReflection.getVisibility());

        panel = mirror();
        tap(panel, R.id.tv_ok);
        assertTrue(panel.isHidden());
        assertTrue(red(activity.getViewModel().resultMat, 170, 75));
        assertTrue(red(activity.getViewModel().originMat, 170, 75));
    }

    @Test
    public void reflectionConfirmKeepsItCancelHidesItAndTheBackgroundsCancelShowsTheShadow() throws Exception {
        open(cutout());
        activity.getViewModel().setBodyOperateType(com.milaren.asp.ui.photo.view.BodyView.OperateType.EDIT);
        ReflectionPanelFragment panel = reflection();
        tap(panel, R.id.tv_ok);
        assertTrue(panel.isHidden());
        assertTrue(activity.getBinding().viewReflection.showReflection);

        panel = reflection();
        tap(panel, R.id.tv_cancel);
        assertTrue(panel.isHidden());
        assertFalse(activity.getBinding().viewReflection.showReflection);

        activity.getBinding().shadowView.setVisibility(android.view.View.GONE);
        activity.selectItem("0420", true);
        ChangeBgFragment background = TestHost.shownFragment(activity, ChangeBgFragment.class);
        tap(background, R.id.tv_cancel);
        assertTrue(background.isHidden());
        assertEquals(android.view.View.VISIBLE, activity.getBinding().shadowView.getVisibility());
    }

    @Test
    public void backgroundConfirmKeepsTheColourAndHidesTheCutout() throws Exception {
        open(cutout());
        config.AppConfig.bgColor = "#FF0000FF";
        activity.selectItem("0420", true);
        ChangeBgFragment background = TestHost.shownFragment(activity, ChangeBgFragment.class);
        TestHost.shot("photo-adjust-background", activity.getWindow().getDecorView());
        TestHost.assertShown(background.getBinding().flSelectColor);
        background.getBinding().flSelectColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.assertShown(((app.dialog.ColorPickerDialog) background.getChildFragmentManager().getFragments().get(0)).getBinding().flCustomColorsOk);
        ((app.dialog.ColorPickerDialog) background.getChildFragmentManager().getFragments().get(0)).getBinding().flCustomColorsOk.performClick();

        tap(background, R.id.tv_ok);

        assertTrue(background.isHidden());
        assertFalse(activity.getBinding().bodyView.isShowCutout());
        assertTrue(blue(activity.getViewModel().originMat, 10, 10));
        assertEquals("none", activity.getCurrentTypeName());
    }

    @Test
    public void refinementConfirmKeepsTheClarityForNextTime() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0427", true);
        AdjustFragment panel = TestHost.shownFragment(activity, AdjustFragment.class);
        panel.strength = "0.8";
        panel.mode = 3;

        tap(panel, R.id.tv_ok);

        assertTrue(panel.isHidden());
        assertEquals(0.8, MMKV.defaultMMKV().decodeDouble("refinement_Clarity"), 0.0001);
        assertEquals(3, MMKV.defaultMMKV().decodeInt("refinement_Clarity_type"));
    }

    private AdjustMirrorMenuFragment mirror() throws Exception {
        activity.selectItem("0414", true);
        AdjustMirrorMenuFragment panel = TestHost.shownFragment(activity, AdjustMirrorMenuFragment.class);
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        TestHost.assertShown(panel.getBinding().tvInternally);
        panel.getBinding().tvInternally.performClick();
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));
        return panel;
    }

    private ReflectionPanelFragment reflection() throws Exception {
        activity.getBinding().viewReflection.setMBitmap(null);
        activity.selectItem("0403", true);
        ReflectionPanelFragment panel = TestHost.shownFragment(activity, ReflectionPanelFragment.class);
        assertNotNull(panel);
        assertTrue(TestHost.waitFor(() -> activity.getBinding().viewReflection.getMBitmap() != null));
        return panel;
    }

    private static void tap(Fragment panel, int id) {
        TestHost.assertShown(panel.requireView().findViewById(id));
        panel.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean red(Mat mat, int x, int y) {
        double[] pixel = mat.get(y, x);
        // The view model's Mats are BGRA.
        return pixel != null && pixel[2] > 200 && pixel[0] < 60;
    }

    private static boolean blue(Mat mat, int x, int y) {
        double[] pixel = mat.get(y, x);
        return pixel != null && pixel[0] > 200 && pixel[2] < 60;
    }

    private void open(Bitmap picture) throws Exception {
        activity = TestHost.openEditor(picture, "buttons.png");
        shadowOf(Looper.getMainLooper()).idle();
    }


    // A green square on a transparent background, as a cut-out.
    private static Bitmap cutout() {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        new Canvas(picture).drawRect(70, 40, 130, 100, paint);
        return picture;
    }
}
