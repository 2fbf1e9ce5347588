package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.FragmentAdjustHslBinding;
import com.milaren.asp.databinding.FragmentShadowNewMenuBinding;
import com.milaren.asp.databinding.FragmentTextMarkBinding;
import com.milaren.asp.view.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.opencv.core.Mat;

import java.time.Duration;

import app.blur.HslAdjustFragment;
import app.ui.effect.TextMarkFragment;
import app.dialog.ColorPickerDialog;
import app.ui.menu.BlurBackgroundMenuFragment;
import app.ui.menu.ChangeBgFragment;
import app.ui.menu.LassoPanel;
import app.ui.menu.ShadowMenuFragment;

// The photo editor's panels, each picked from the tool menu (selectItem with the menu item's key, as
// the more-menu dialog does) on a picture opened as the album preview opens it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustPanelsTest {

    private Application app;
    private PhotoAdjustActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        App.mUsePermissions.reset();
        // The upload manager that the app's start makes (App.lazyInitSdk): the blur's depth upload
        // goes through it.
        org.robolectric.util.ReflectionHelpers.setStaticField(App.class, "uploadManager", new com.qiniu.android.storage.UploadManager());
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void hslPanelShiftsTheHueOfItsChannelOnly() throws Exception {
        open(greenAndWhite());
        activity.selectItem("0412", true);
        HslAdjustFragment panel = TestHost.shownFragment(activity, HslAdjustFragment.class);
        // The green channel, as a user scrolls the channel list to it and taps it.
        TestHost.shot("photo-adjust-hsl", activity.getWindow().getDecorView());
        TestHost.assertShown(((FragmentAdjustHslBinding) panel.getBinding()).rcHslColorList);
        ((FragmentAdjustHslBinding) panel.getBinding()).rcHslColorList.scrollToPosition(3);
        TestHost.clickItem(((FragmentAdjustHslBinding) panel.getBinding()).rcHslColorList, 3, 0);

        ((FragmentAdjustHslBinding) panel.getBinding()).sbvHslH.setCurrentValue(100);

        int green = activity.captureFullBitmap(true).getPixel(50, 75);
        assertTrue(Color.red(green) + Color.blue(green) > 60);
        assertEquals(255, Color.green(green), 8);
        assertEquals(Color.WHITE, activity.captureFullBitmap(true).getPixel(150, 75));
    }

    @Test
    public void blurPanelBlursTheBackground() throws Exception {
        open(greenAndWhite());
        activity.selectItem("0409", true);
        BlurBackgroundMenuFragment panel = TestHost.shownFragment(activity, BlurBackgroundMenuFragment.class);

        // The stand-in's depth and cut-out take the white half (apart from the top-left corner's
        // colour) as the subject: the green background is blurred into it, the subject stays.
        assertTrue(TestHost.waitFor(() -> Color.red(activity.captureFullBitmap(true).getPixel(90, 75)) > 30));
        assertEquals(Color.WHITE, activity.captureFullBitmap(true).getPixel(170, 75));
        assertTrue(Color.green(activity.captureFullBitmap(true).getPixel(90, 75)) > 200);

        // The bar down to its least blur: the background is sharp again.
        panel.getBinding().sbOver.setCurrentValue(2);
        TestHost.assertShown(panel.getBinding().sbOver.minusButton);
        panel.getBinding().sbOver.minusButton.performClick();
        assertTrue(TestHost.waitFor(() -> Color.red(activity.captureFullBitmap(true).getPixel(90, 75)) < 10));
    }

    @Test
    public void shadowPanelDrawsAParallelShadowUnderTheSubject() throws Exception {
        Bitmap cutout = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        new Canvas(cutout).drawRect(70, 40, 130, 100, paint(Color.GREEN));
        open(cutout);
        activity.selectItem("0421", true);
        ShadowMenuFragment panel = TestHost.shownFragment(activity, ShadowMenuFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, activity.getBinding().bodyView.getVisibility());

        TestHost.shot("photo-adjust-shadow", activity.getWindow().getDecorView());
        TestHost.assertShown(((FragmentShadowNewMenuBinding) panel.getBinding()).llParallel);
        ((FragmentShadowNewMenuBinding) panel.getBinding()).llParallel.performClick();

        Bitmap shadow = activity.getBinding().shadowView.shadowBitmap;
        assertNotNull(shadow);
        assertTrue(Color.alpha(shadow.getPixel(100, 110)) > 0);
        assertEquals(0, Color.alpha(shadow.getPixel(100, 5)));
    }

    @Test
    public void backgroundPanelPutsTheChosenColourUnderTheSubject() throws Exception {
        Bitmap cutout = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        new Canvas(cutout).drawRect(70, 40, 130, 100, paint(Color.GREEN));
        open(cutout);
        // The custom colour picked last time, which the colour picker opens on.
        config.AppConfig.bgColor = "#FF0000FF";
        activity.selectItem("0420", true);
        ChangeBgFragment panel = TestHost.shownFragment(activity, ChangeBgFragment.class);
        TestHost.assertShown(panel.getBinding().flSelectColor);
        panel.getBinding().flSelectColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) panel.getChildFragmentManager().getFragments().get(0);

        TestHost.assertShown(picker.getBinding().flCustomColorsOk);
        picker.getBinding().flCustomColorsOk.performClick();

        Bitmap shown = activity.captureFullBitmap(true);
        assertEquals(Color.BLUE, shown.getPixel(10, 10));
        assertEquals(Color.GREEN, shown.getPixel(100, 70));
    }

    @Test
    public void lassoPanelKeepsTheDrawnAreaAsItsMask() throws Exception {
        open(greenAndWhite());
        // The lasso button shows with the filter tool.
        activity.selectItem("0209", false);
        TestHost.assertShown(activity.getBinding().ivLasso);
        activity.getBinding().ivLasso.performClick();
        LassoPanel panel = TestHost.shownFragment(activity, LassoPanel.class);
        ZoomImageView view = activity.getBinding().im1;
        drawLasso(view);

        TestHost.shot("photo-adjust-lasso", activity.getWindow().getDecorView());
        TestHost.assertShown(panel.getBinding().tvAdjustSave);
        panel.getBinding().tvAdjustSave.performClick();

        Mat mask = activity.getViewModel().lassoMat;
        assertEquals(1, mask.channels());
        assertTrue(mask.get(75, 50)[0] > 200);
        assertEquals(0, mask.get(75, 150)[0], 0);
        assertEquals(ZoomImageView.DrawType.NONE, view.getDrawType());
    }

    @Test
    public void cancelledLassoEndsDrawingWithoutAMask() throws Exception {
        open(greenAndWhite());
        // The lasso button shows with the filter tool.
        activity.selectItem("0209", false);
        TestHost.assertShown(activity.getBinding().ivLasso);
        activity.getBinding().ivLasso.performClick();
        LassoPanel panel = TestHost.shownFragment(activity, LassoPanel.class);
        ZoomImageView view = activity.getBinding().im1;
        drawLasso(view);

        TestHost.assertShown(panel.getBinding().tvAdjustCancel);
        panel.getBinding().tvAdjustCancel.performClick();

        assertEquals(ZoomImageView.DrawType.NONE, view.getDrawType());
        assertEquals(View.VISIBLE, activity.getBinding().ivLasso.getVisibility());
        assertEquals(View.GONE, activity.getBinding().ivStepBack.getVisibility());
        assertEquals(0, org.opencv.core.Core.countNonZero(activity.getViewModel().lassoMat));
    }

    @Test
    public void textWatermarkIsTiledOverThePicture() throws Exception {
        open(greenAndWhite());
        // The photo settings are in (the editor's loading closes) before the watermark is set.
        assertTrue(TestHost.waitFor(() -> !activity.getLoadingDialog().isShowing()));
        activity.selectItem("0304", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.getBinding().imMask.getVisibility());
        app.ui.menu.WatermarkMenuFragment menu = TestHost.shownFragment(activity, app.ui.menu.WatermarkMenuFragment.class);
        menu.getBinding().vpColorSet.setCurrentItem(1, false);
        TestHost.waitFor(() -> textPage(menu) != null);
        TextMarkFragment text = textPage(menu);
        ((FragmentTextMarkBinding) text.getBinding()).edtText.setText("ASP");

        TestHost.assertShown(((FragmentTextMarkBinding) text.getBinding()).tvWatermarkTile);
        ((FragmentTextMarkBinding) text.getBinding()).tvWatermarkTile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View mask = activity.getBinding().imMask;
        assertEquals(View.VISIBLE, mask.getVisibility());
        // The overlay laid out over a phone-sized picture area.
        mask.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        mask.layout(0, 0, 1080, 1080);
        Bitmap drawn = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(drawn));
        int marked = 0;
        for (int y = 0; y < drawn.getHeight(); y += 4) {
            for (int x = 0; x < drawn.getWidth(); x += 4) {
                if (Color.alpha(drawn.getPixel(x, y)) > 0) marked++;
            }
        }
        assertTrue(marked > 0);
    }

    // The watermark menu's text page once its pager shows it.
    private static TextMarkFragment textPage(app.ui.menu.WatermarkMenuFragment menu) {
        for (androidx.fragment.app.Fragment page : menu.getChildFragmentManager().getFragments()) {
            if (page instanceof TextMarkFragment && page.isVisible()) return (TextMarkFragment) page;
        }
        return null;
    }

    // A lasso drawn round the picture's left part, from (20, 20) to (80, 130).
    private static void drawLasso(ZoomImageView view) {
        float[] points = {20f, 20f, 80f, 20f, 80f, 130f, 20f, 130f};
        view.getRationZoomMatrix().mapPoints(points);
        long t = SystemClock.uptimeMillis();
        TestHost.assertShown(view);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int i = 2; i < points.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, points[6], points[7], 0));
    }

    private void open(Bitmap picture) throws Exception {
        activity = TestHost.openEditor(picture, "panel.png");
    }

    // Left half green, right half white.
    private static Bitmap greenAndWhite() {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        new Canvas(picture).drawRect(0, 0, 100, 150, paint(Color.GREEN));
        return picture;
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        return paint;
    }
}
