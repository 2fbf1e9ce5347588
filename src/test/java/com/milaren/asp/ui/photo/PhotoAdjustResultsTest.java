package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import app.blur.AdjustFragment;
import app.featureusage.TimeoutConfig;
import model.AdjustParams;

// The photo editor's start and the results it takes in, on a picture the test makes: the photo
// settings fetched as it opens, the cut-out's edit opening a second editor for its result, and
// the AI refinement's use recorded once its result is in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustResultsTest {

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
    public void photoSettingsAreFetchedAsTheEditorOpens() throws Exception {
        TimeoutConfig.instance = null;
        open();
        // The stand-in's settings: text watermark opacity 80, font size 14.
        assertTrue(TestHost.waitFor(() -> activity.getViewModel().watermarkParams.getCurrent() == 80));
        assertEquals(14, activity.getViewModel().watermarkParams.getCurrentFontSize());
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    // The transparency layer (im_bg) follows the picture's matrix: both map the picture onto one
    // rectangle of the canvas.
    @Test
    public void backgroundLayerLiesUnderThePicture() throws Exception {
        activity = TestHost.openEditor(TestHost.redAndBlue(), "results.png");
        shadowOf(Looper.getMainLooper()).idle();
        RectF background = new RectF(0, 0, 200, 150);
        RectF picture = new RectF(background);
        activity.getBinding().imBg.getMBgTransparentMatrix().mapRect(background);
        activity.getBinding().im1.getRationZoomMatrix().mapRect(picture);
        assertEquals(picture, background);
    }

    @Test
    public void cutoutEditOpensAnEditorForItsResult() throws Exception {
        open();
        TestHost.assertShown(activity.getBinding().tvCutoutAdjust);
        activity.getBinding().tvCutoutAdjust.performClick();
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoAdjustActivity.class.getName(), editor.intent.getComponent().getClassName());
        AdjustParams params = editor.intent.getParcelableExtra(PhotoAdjustActivity.KEY_PARAMS);
        assertEquals("scene_graph_cutout_edit", params.getScene());
        assertEquals("cacheBitmap", params.getPath());
    }

    @Test
    public void refinementRecordsItsUseAtItsStrengthAndSize() throws Exception {
        open();
        activity.selectItem("0427", true);
        AdjustFragment panel = TestHost.shownFragment(activity, AdjustFragment.class);

        TestHost.assertShown(panel.getBinding().ivSmall);
        panel.getBinding().ivSmall.performClick();

        // The use is checked against the free uses, then reported as edit/0427 (SizeReportTask).
        backend.StandInServer server = TestHost.backend();
        assertTrue(TestHost.waitFor(() -> server.featureDaily(App.olId).toString().contains("/0427")));
    }

    private void open() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        activity = TestHost.openEditor(picture, "results.png");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
