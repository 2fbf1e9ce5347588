package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.view.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;


import app.toolbar.DefaultToolbar;
import model.AdjustParams;

// The photo editor opened as the album preview opens it for a picked image (AdjustParams with its
// path under "params"), its crayon tool picked from the tool menu and a stroke drawn across the picture.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustActivityTest {

    private Application app;
    private PhotoAdjustActivity activity;

    @Before
    public void openEditorOnAPickedImage() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        // A fresh session: no paid tool used yet (other tests' points checks leave theirs behind).
        App.mUsePermissions.reset();
        // OpenCV's native library, which the APK carries, loaded for the host.
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
        app = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        activity = TestHost.openEditor(source, "adjust.png");
        activity.selectItem("0404", true);
        TestHost.assertShown(activity.getBinding().im1);
        drawStroke(activity.getBinding().im1);
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void crayonStrokeIsSavedIntoTheAlbum() throws Exception {
        assertNotEquals(Color.RED, activity.captureFullBitmap(true).getPixel(100, 75));

        ViewGroup right = ((DefaultToolbar) activity.getOverlay()).getRightContainer();
        View save = right.getChildAt(right.getChildCount() - 1);
        assertEquals("保存", ((TextView) save).getText().toString());
        TestHost.shot("photo-adjust-crayon", activity.getWindow().getDecorView());
        save.performClick();
        TestHost.waitFor(activity::isFinishing);

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(200, saved.getWidth());
        assertEquals(255, Color.red(saved.getPixel(100, 5)), 8);
        assertEquals(0, Color.green(saved.getPixel(100, 5)), 8);
        assertTrue(Color.green(saved.getPixel(100, 75)) > 200);
    }

    @Test
    public void stepBackTakesTheStrokeAway() {
        assertEquals(1f, activity.getBinding().ivStepBack.getAlpha(), 0f);

        TestHost.assertShown(activity.getBinding().ivStepBack);
        activity.getBinding().ivStepBack.performClick();

        assertEquals(Color.RED, activity.captureFullBitmap(true).getPixel(100, 75));
        assertEquals(0.4f, activity.getBinding().ivStepBack.getAlpha(), 0.001f);
        assertEquals(1f, activity.getBinding().ivStepForward.getAlpha(), 0f);
    }

    // A finger drawn across the picture along row 75, with the crayon's default size (51 pixels).
    private static void drawStroke(ZoomImageView view) {
        float[] points = {10f, 75f, 100f, 75f, 190f, 75f};
        view.getRationZoomMatrix().mapPoints(points);
        long t = SystemClock.uptimeMillis();
        TestHost.assertShown(view);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, points[4], points[5], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, points[4], points[5], 0));
    }
}
