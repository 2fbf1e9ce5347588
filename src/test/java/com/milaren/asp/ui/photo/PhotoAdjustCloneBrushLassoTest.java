package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.view.AnnotationView;
import com.milaren.asp.view.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.ui.menu.AnnotationFragment;
import app.ui.menu.CloneSizeFragment;
import app.ui.menu.ErasePenPanelFragment;

// The editor's clone confirm, erase pen tabs, lasso hint and annotation label, each through the
// given handler the editor joins (ImageEditCloneAction, BrushModelListener, lassoHintCoroutine,
// AnnotationTextSetter).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustCloneBrushLassoTest {

    private PhotoAdjustActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        App.mUsePermissions.reset();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
        activity = TestHost.openEditor(TestHost.redAndBlue(), "r20c.png");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void cloneConfirmKeepsTheStrokeAndClosesTheTool() throws Exception {
        activity.selectItem("0406", true);
        CloneSizeFragment panel = TestHost.shownFragment(activity, CloneSizeFragment.class);
        ZoomImageView view = activity.getBinding().im1;
        touch(view, view.getRationZoomMatrix(), 50, 75, 50, 75);
        touch(view, view.getRationZoomMatrix(), 150, 75, 160, 75);

        TestHost.assertShown(panel.requireView().findViewById(R.id.tv_ok));
        panel.requireView().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(panel.isHidden());
        assertEquals("none", activity.getCurrentTypeName());
        assertEquals(Color.RED, view.getSourceBitmap().getPixel(155, 75));
    }

    @Test
    public void erasePenTabsSwitchTheBrushBetweenRectanglesAndStrokes() throws Exception {
        activity.selectItem("0407", false);
        ErasePenPanelFragment panel = TestHost.shownFragment(activity, ErasePenPanelFragment.class);

        TestHost.assertShown(panel.getBinding().tvRectangle);
        panel.getBinding().tvRectangle.performClick();
        assertEquals(2, activity.getBinding().viewBrush.getModel());
        TestHost.assertShown(panel.getBinding().tvPaint);
        panel.getBinding().tvPaint.performClick();
        assertEquals(1, activity.getBinding().viewBrush.getModel());
    }

    @Test
    public void theLassoHintGoesAfterThreeSeconds() {
        // The layout shows the hint; the editor's start may already take seconds of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.getBinding().clPopupLassoHint.getVisibility());
    }

    @Test
    public void theTextTypedBecomesTheBoxsLabel() throws Exception {
        activity.selectItem("0426", true);
        AnnotationFragment panel = TestHost.shownFragment(activity, AnnotationFragment.class);
        AnnotationView view = activity.getBinding().annotationView;
        touch(view, new Matrix(), 20, 20, 120, 100);

        // What the text page's field hands on as it is typed in.
        panel.onTextColorChanged.invoke("rose");

        assertEquals("rose", view.items.get(0).text);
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
}
