package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.photo.view.AnnotationView;
import com.milaren.asp.view.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.photo.adjust.ToolSelectionHandler;
import app.toolbar.DefaultToolbar;
import app.ui.menu.AdjustLocalFragment;
import app.ui.menu.AdjustMirrorMenuFragment;
import app.ui.menu.AnnotationFragment;
import app.ui.menu.AnnotationTextFragment;
import app.ui.menu.CloneSizeFragment;
import app.ui.menu.ColorSetFragment;
import app.ui.menu.ReflectionPanelFragment;
import app.ui.menu.StickerMenuFragment;

// The photo editor's tools that change the picture through the given handlers, each picked from
// the tool menu (selectItem with the menu item's key) on a picture the test makes.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustToolsTest {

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
    public void mirrorCopiesTheLeftHalfOntoTheRight() throws Exception {
        AdjustMirrorMenuFragment panel = openMirror();

        TestHost.shot("photo-adjust-mirror", activity.getWindow().getDecorView());
        TestHost.assertShown(panel.getBinding().tvInternally);
        panel.getBinding().tvInternally.performClick();

        Bitmap shown = activity.getBinding().im1.getSourceBitmap();
        assertEquals(Color.RED, shown.getPixel(50, 75));
        assertEquals(Color.RED, shown.getPixel(170, 75));
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));
    }

    @Test
    public void cancelledCompareKeepsTheEdit() throws Exception {
        AdjustMirrorMenuFragment panel = openMirror();
        panel.getBinding().tvInternally.performClick();
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));

        // The held compare switch shows the picture as opened; a cancelled touch puts the edit back.
        View compare = activity.getBinding().ivResultSwitch;
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(red(activity.getViewModel().resultMat, 170, 75));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertTrue(red(activity.getViewModel().resultMat, 170, 75));
    }

    /** The editor on the red-and-blue picture with the mirror panel open and ready for a tap. */
    private AdjustMirrorMenuFragment openMirror() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0414", true);
        AdjustMirrorMenuFragment panel = TestHost.shownFragment(activity, AdjustMirrorMenuFragment.class);
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        return panel;
    }

    @Test
    public void cloneStrokeCopiesThePickedPoint() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0406", true);
        assertNotNull(TestHost.shownFragment(activity, CloneSizeFragment.class));
        ZoomImageView view = activity.getBinding().im1;

        touch(view, view.getRationZoomMatrix(), 50, 75, 50, 75);
        touch(view, view.getRationZoomMatrix(), 150, 75, 160, 75);

        Bitmap shown = view.getRealImage();
        assertEquals(Color.RED, shown.getPixel(155, 75));
        assertEquals(Color.BLUE, shown.getPixel(155, 20));
    }

    @Test
    public void localPointBrightensAroundItself() throws Exception {
        Bitmap grey = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        open(grey);
        activity.selectItem("0411", true);
        AdjustLocalFragment panel = TestHost.shownFragment(activity, AdjustLocalFragment.class);
        activity.getBinding().ivAdd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        View local = activity.getBinding().localView;
        Matrix toView = activity.getBinding().localView.imageMatrix;
        touch(local, toView == null ? new Matrix() : toView, 40, 75, 40, 75);
        assertNotNull(panel.getAdjustItem());
        // The new point's tab is selected: its bar can be moved and shows the point's value.
        assertTrue(panel._seekBarView.seekBar.isEnabled());
        assertEquals(0, panel._seekBarView.seekBar.getProgress());

        panel._seekBarView.setCurrentValue(100);
        panel.getActionCallback().onSelected();

        double[] near = activity.getViewModel().resultMat.get(75, 40);
        double[] far = activity.getViewModel().resultMat.get(75, 190);
        assertTrue(near[0] > 130);
        assertEquals(100, far[0], 2);

        // The eye held down hides the points, let go shows them.
        View eye = activity.getBinding().ivEye;
        assertEquals(View.VISIBLE, eye.getVisibility());
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(activity.getBinding().localView.showLocalPoint);
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(activity.getBinding().localView.showLocalPoint);
    }

    @Test
    public void annotationBoxTakesItsLabelPositionUndoAndRemoval() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0426", true);
        AnnotationFragment panel = TestHost.shownFragment(activity, AnnotationFragment.class);
        AnnotationView view = activity.getBinding().annotationView;

        touch(view, new Matrix(), 20, 20, 120, 100);
        assertEquals(1, view.items.size());
        assertEquals(View.VISIBLE, activity.getBinding().tvAnnotationRemove.getVisibility());
        panel.onTextFontSelected.invoke(new AnnotationTextFragment.FontSelection(AnnotationTextFragment.Placement.RIGHT));
        assertEquals(AnnotationView.Position.RIGHT, view.items.get(0).position);

        TestHost.assertShown(activity.getBinding().ivStepBack);
        activity.getBinding().ivStepBack.performClick();
        assertEquals(AnnotationView.Position.BOTTOM, view.items.get(0).position);
        TestHost.assertShown(activity.getBinding().ivStepForward);
        activity.getBinding().ivStepForward.performClick();
        assertEquals(AnnotationView.Position.RIGHT, view.items.get(0).position);

        TestHost.assertShown(activity.getBinding().tvAnnotationRemove);
        activity.getBinding().tvAnnotationRemove.performClick();
        assertEquals(0, view.items.size());
    }

    @Test
    public void colourMatchingWarmsThePicture() throws Exception {
        Bitmap grey = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        open(grey);
        activity.selectItem("0309", true);
        ColorSetFragment panel = TestHost.shownFragment(activity, ColorSetFragment.class);

        // The colour temperature item (type 1) moved to its warmest.
        panel.seekChangeCallback.invoke(10, 1);

        double[] pixel = activity.getViewModel().resultMat.get(75, 100);
        // BGRA: red above blue.
        assertTrue(pixel[2] > pixel[0] + 40);

        // The RGB panel's channel tabs: each shows its own bar only.
        com.milaren.asp.ui.photo.view.AdjustRGBView rgb = activity.getBinding().viewAdjustRgb;
        rgb.findViewById(R.id.fl_g).performClick();
        assertEquals(View.VISIBLE, rgb.greenSeekBar.getVisibility());
        assertEquals(View.GONE, rgb.redSeekBar.getVisibility());
        rgb.findViewById(R.id.fl_b).performClick();
        assertEquals(View.VISIBLE, rgb.blueSeekBar.getVisibility());
        assertEquals(View.GONE, rgb.greenSeekBar.getVisibility());
        rgb.findViewById(R.id.fl_r).performClick();
        assertEquals(View.VISIBLE, rgb.redSeekBar.getVisibility());
        assertEquals(View.GONE, rgb.blueSeekBar.getVisibility());
    }

    // The contrast item's slider runs down to the lowest contrast: its minus steps below zero.
    @Test
    public void contrastSliderGoesBelowZero() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0309", true);
        ColorSetFragment panel = TestHost.shownFragment(activity, ColorSetFragment.class);

        TestHost.clickItem(panel.getBinding().rcList, 1, 0);
        panel.getBinding().seek1.minusButton.performClick();
        assertEquals(-1, panel.getBinding().seek1.getCurrentValue());
    }

    @Test
    public void reflectionIsDrawnUnderTheCutOutSubject() throws Exception {
        open(cutout());
        // The cut-out subject in the body view, as a removed background leaves it.
        activity.getViewModel().setBodyOperateType(com.milaren.asp.ui.photo.view.BodyView.OperateType.EDIT);
        activity.selectItem("0403", true);
        assertNotNull(TestHost.shownFragment(activity, ReflectionPanelFragment.class));

        assertTrue(TestHost.waitFor(() -> activity.getBinding().viewReflection.getMBitmap() != null));
        assertTrue(activity.getBinding().viewReflection.showReflection);
        Bitmap reflection = activity.getBinding().viewReflection.getMBitmap();
        boolean drawn = false;
        for (int y = 0; y < reflection.getHeight() && !drawn; y += 2) {
            for (int x = 0; x < reflection.getWidth() && !drawn; x += 2) {
                drawn = Color.alpha(reflection.getPixel(x, y)) > 0;
            }
        }
        assertTrue(drawn);
    }

    @Test
    public void stickerGoesOntoTheStickerLayerAndIntoTheSavedPicture() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0703", true);
        StickerMenuFragment panel = TestHost.shownFragment(activity, StickerMenuFragment.class);
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.YELLOW);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        panel.onStickerSelected.invoke(new SubjectsItem("7", "", "star", "", file.getAbsolutePath(), "", "s7", 0, 0, "", "", "", "", "", "", 0));

        assertTrue(TestHost.waitFor(() -> activity.getBinding().stickerView.items.size() == 1));
        assertEquals(Color.YELLOW, activity.getBinding().stickerView.items.get(0).bitmap.getPixel(20, 20));

        TestHost.shot("photo-adjust-sticker", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().stickerView);
        // The panel's confirm keeps the sticker; the save draws it into the saved picture.
        TestHost.assertShown(panel.requireView().findViewById(com.milaren.asp.R.id.tv_ok));
        panel.requireView().findViewById(com.milaren.asp.R.id.tv_ok).performClick();
        assertEquals(null, activity.getBinding().stickerView.selectedItem);
        ViewGroup right = ((DefaultToolbar) activity.getOverlay()).getRightContainer();
        right.getChildAt(right.getChildCount() - 1).performClick();
        TestHost.waitFor(activity::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(200, saved.getWidth());
        int yellow = 0;
        int x0 = saved.getWidth(), y0 = saved.getHeight(), x1 = -1, y1 = -1;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int pixel = saved.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60) {
                    yellow++;
                    x0 = Math.min(x0, x);
                    y0 = Math.min(y0, y);
                    x1 = Math.max(x1, x);
                    y1 = Math.max(y1, y);
                }
            }
        }
        assertTrue(yellow > 100);
        // The sticker lands wholly on the picture, about its centre, where the layer shows it.
        assertTrue(x0 > 0 && y0 > 0 && x1 < saved.getWidth() - 1 && y1 < saved.getHeight() - 1);
        assertEquals(saved.getWidth() / 2f, (x0 + x1) / 2f, 5);
        assertEquals(saved.getHeight() / 2f, (y0 + y1) / 2f, 5);
    }

    // The sticker page's cell shows the sticker's mark, not the album picker's label.
    @Test
    public void stickerCellShowsNoPickerLabel() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0703", true);
        StickerMenuFragment panel = TestHost.shownFragment(activity, StickerMenuFragment.class);
        androidx.fragment.app.Fragment stickers = panel.getChildFragmentManager().getFragments().get(0);
        assertTrue(TestHost.waitFor(() -> !stickers.getChildFragmentManager().getFragments().isEmpty()
                && ((app.ui.effect.StickerListFragment) stickers.getChildFragmentManager().getFragments().get(0)).getBinding().rcList.getChildCount() > 0));
        View cell = ((app.ui.effect.StickerListFragment) stickers.getChildFragmentManager().getFragments().get(0)).getBinding().rcList.getChildAt(0);
        assertEquals(View.GONE, cell.findViewById(R.id.tvPickerImage).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ivSticker).getVisibility());
    }

    @Test
    public void paintStrokeIsRedoneThenTheToolIsReset() throws Exception {
        open(TestHost.redAndBlue());
        activity.selectItem("0404", true);
        ZoomImageView view = activity.getBinding().im1;
        touch(view, view.getRationZoomMatrix(), 20, 140, 180, 140);
        assertEquals(1, view.layers.size());

        TestHost.assertShown(activity.getBinding().ivStepBack);
        activity.getBinding().ivStepBack.performClick();
        assertEquals(0, view.layers.size());
        TestHost.assertShown(activity.getBinding().ivStepForward);
        activity.getBinding().ivStepForward.performClick();
        assertEquals(1, view.layers.size());

        new app.photo.adjust.PhotoAdjustActionListener(activity, 1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getBinding().im1.layers.size());
    }

    @Test
    public void resetAllBringsBackThePictureAfterConfirming() throws Exception {
        AdjustMirrorMenuFragment panel = openMirror();
        TestHost.assertShown(panel.getBinding().tvInternally);
        panel.getBinding().tvInternally.performClick();
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));

        new ToolSelectionHandler(activity).invoke(4);
        TestHost.confirmDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Mat picture = activity.getViewModel().resultMat;
        assertTrue(red(picture, 50, 75));
        assertTrue(picture.get(75, 170)[0] > 200);
    }

    @Test
    public void beautifyShowsThePictureTheEditorWasOpenedOn() throws Exception {
        AdjustMirrorMenuFragment mirror = openMirror();
        TestHost.assertShown(mirror.getBinding().tvInternally);
        mirror.getBinding().tvInternally.performClick();
        assertTrue(TestHost.waitFor(() -> red(activity.getViewModel().resultMat, 170, 75)));

        // The mode menu's beautify: the panel's local path shows the opened file's picture.
        new ToolSelectionHandler(activity).invoke(2);

        assertTrue(TestHost.waitFor(() -> activity.fragmentStackManager.currentFragment instanceof app.ui.menu.SmartHdFragment
                && activity.getBinding().ivResultSwitch.getVisibility() == View.VISIBLE));
        Mat picture = activity.getViewModel().resultMat;
        assertTrue(red(picture, 50, 75));
        assertTrue(picture.get(75, 170)[0] > 200);
    }

    private static boolean red(Mat mat, int x, int y) {
        double[] pixel = mat.get(y, x);
        // The view model's Mats are BGRA.
        return pixel != null && pixel[2] > 200 && pixel[0] < 60;
    }

    // A press at (x1, y1) dragged to (x2, y2), in picture pixels mapped to the view by toView.
    private static void touch(View view, Matrix toView, float x1, float y1, float x2, float y2) {
        float[] points = {x1, y1, (x1 + x2) / 2, (y1 + y2) / 2, x2, y2};
        toView.mapPoints(points);
        long t = SystemClock.uptimeMillis();
        TestHost.assertShown(view);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, points[4], points[5], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, points[4], points[5], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListsReflectionAndTheMoreMenusHslOpenTheirPanels() throws Exception {
        open(TestHost.redAndBlue());
        // The default menu's first ten tools; the eighth is the reflection (0403).
        assertEquals(10, activity.getBinding().rcListMenu.getAdapter().getItemCount());
        TestHost.shot("photo-adjust", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().rcListMenu);
        activity.getBinding().rcListMenu.scrollToPosition(7);
        TestHost.clickItem(activity.getBinding().rcListMenu, 7, 0);
        assertNotNull(TestHost.shownFragment(activity, ReflectionPanelFragment.class));

        activity.exitEditMode();
        TestHost.assertShown(activity.getBinding().tvMoreMenu);
        activity.getBinding().tvMoreMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.crop.MoreMenuDialog more = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.crop.MoreMenuDialog) more = (app.crop.MoreMenuDialog) fragment;
        }
        RecyclerView all = ((com.milaren.asp.databinding.DialogMoreMenuBinding) more.getBinding()).rcList;
        // All the tools; HSL (0412) is the fifteenth.
        assertEquals(21, all.getAdapter().getItemCount());
        all.scrollToPosition(14);
        TestHost.clickItem(all, 14, 0);

        assertNotNull(TestHost.shownFragment(activity, app.blur.HslAdjustFragment.class));
        assertFalse(more.isAdded());
    }

    @Test
    public void theToolTheEditorIsOpenedForShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "mirror.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            TestHost.redAndBlue().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        model.AdjustParams params = new model.AdjustParams(null, 4095);
        params.setPath(picked.getAbsolutePath());
        params.setDefaultShowType("0414");
        PhotoAdjustActivity.start(app, params, -1);
        activity = org.robolectric.Robolectric.buildActivity(PhotoAdjustActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertNotNull(TestHost.shownFragment(activity, AdjustMirrorMenuFragment.class));
        assertEquals("mirror", activity.getCurrentTypeName());
        assertEquals(200, activity.getViewModel().originMat.cols());
    }

    private void open(Bitmap picture) throws Exception {
        activity = TestHost.openEditor(picture, "tools.png");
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
