package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.blur.AdjustFragment;
import app.photo.adjust.JewelryFilterType;
import app.ui.menu.BgRemovePanelFragment;

// The photo editor's tools that send the picture to the backend (the stand-in): the cut-out and
// the AI refinement, picked from the tool menu (selectItem) on a picture the test makes.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustUploadToolsTest {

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
    public void removeBackgroundCutsTheSubjectOutByType() throws Exception {
        open(TestHost.subject());
        activity.selectItem("0204", true);
        BgRemovePanelFragment panel = TestHost.shownFragment(activity, BgRemovePanelFragment.class);

        panel.cutoutCallback.onTypeSelected(JewelryFilterType.jewelry);

        assertTrue(TestHost.waitFor(() -> activity.getBinding().bodyView.getShowCutoutType() == 1));
        assertEquals(JewelryFilterType.jewelry, activity.getViewModel().businessType);
        assertTrue(activity.getBinding().bodyView.hasBody());
    }

    // While background removal is off, the cut-out types open greyed out, the chosen one too.
    @Test
    public void cutoutTypesOpenGreyedWhileRemovalIsOff() throws Exception {
        RemoveBgTypeFragment.removeBgEnabled = false;
        try {
            open(TestHost.subject());
            activity.selectItem("0204", true);
            BgRemovePanelFragment panel = TestHost.shownFragment(activity, BgRemovePanelFragment.class);
            assertTrue(TestHost.waitFor(() -> !panel.getChildFragmentManager().getFragments().isEmpty()));
            RemoveBgTypeFragment types = (RemoveBgTypeFragment) panel.getChildFragmentManager().getFragments().get(0);
            int grey = app.screen.ResourceUtils.getAppColor(com.milaren.asp.R.color.color_ACADA5);
            assertEquals(grey, types.getBinding().tvRemoveBgGoods.getCurrentTextColor());
            assertEquals(grey, types.getBinding().tvRemoveBgFast.getCurrentTextColor());
        } finally {
            RemoveBgTypeFragment.removeBgEnabled = true;
        }
    }

    @Test
    public void aiRefinementReplacesThePictureWithTheRefinedOne() throws Exception {
        open(TestHost.subject());
        activity.selectItem("0427", true);
        AdjustFragment panel = TestHost.shownFragment(activity, AdjustFragment.class);
        assertNotNull(panel);

        TestHost.assertShown(panel.getBinding().ivSmall);
        panel.getBinding().ivSmall.performClick();

        assertTrue(TestHost.waitFor(() -> panel.backgroundBitmap != null));
        assertEquals(200, panel.imageWidth);
        assertEquals(150, activity.getViewModel().resultMat.rows());
        assertTrue(panel.processed);

        // The start menu's edit keeps the refined picture for the next tool and closes the panel.
        TestHost.assertShown(panel.getBinding().tvMore);
        panel.getBinding().tvMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isHidden());
        assertEquals("none", activity.getCurrentTypeName());
        assertEquals(150, activity.getViewModel().originMat.rows());
    }

    @Test
    public void refinementsSizePopupPicksTheClarity() throws Exception {
        open(TestHost.subject());
        activity.selectItem("0427", true);
        AdjustFragment panel = TestHost.shownFragment(activity, AdjustFragment.class);

        TestHost.shot("photo-adjust-refinement", activity.getWindow().getDecorView());
        TestHost.assertShown(panel.getBinding().llSize);
        panel.getBinding().llSize.performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestHost.clickItem(popup.getContentView().findViewById(com.milaren.asp.R.id.rc_list), 2, 0);

        assertEquals(3, panel.sizeOption);
        assertEquals("高清", panel.getBinding().tvSize.getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void albumWatermarkIsUploadedAsTheImageWatermark() throws Exception {
        open(TestHost.subject());
        activity.selectItem("0304", true);
        app.ui.menu.WatermarkMenuFragment menu = TestHost.shownFragment(activity, app.ui.menu.WatermarkMenuFragment.class);
        TestHost.waitFor(() -> imagePage(menu) != null);
        app.ui.effect.WatermarkFragment page = imagePage(menu);
        TestHost.assertShown(((com.milaren.asp.databinding.FragmentImageMarkBinding) page.getBinding()).ivWatermark);
        ((com.milaren.asp.databinding.FragmentImageMarkBinding) page.getBinding()).ivWatermark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.watermark2.WatermarkDialog dialog = null;
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof app.watermark2.WatermarkDialog) dialog = (app.watermark2.WatermarkDialog) f;
        }
        assertNotNull(dialog);
        java.io.File mark = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "mark.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(mark)) {
            TestHost.subject().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The dialog's album page hands the picked picture over without a watermark id.
        dialog.listener.onResponse(new com.milaren.asp.response.WatermarkInfo("", mark.getAbsolutePath(), ""));

        assertTrue(TestHost.waitFor(() -> Boolean.TRUE.equals(activity.getViewModel().isSubmitVisible().getValue())));
    }

    // The watermark menu's image page once its pager shows it.
    private static app.ui.effect.WatermarkFragment imagePage(app.ui.menu.WatermarkMenuFragment menu) {
        for (androidx.fragment.app.Fragment page : menu.getChildFragmentManager().getFragments()) {
            if (page instanceof app.ui.effect.WatermarkFragment && page.isVisible()) return (app.ui.effect.WatermarkFragment) page;
        }
        return null;
    }

    @Test
    public void smartBeautifyShowsTheServersResult() throws Exception {
        open(TestHost.subject());

        // The mode menu's smart beautify: the picture is uploaded, enhanced by the backend and shown.
        new app.photo.adjust.ToolSelectionHandler(activity).invoke(1);

        app.ui.menu.SmartHdFragment panel = TestHost.shownFragment(activity, app.ui.menu.SmartHdFragment.class);
        // The degree bar opens once the result is in.
        assertTrue(TestHost.waitFor(() -> panel.getBinding().sbHdDegree.seekBar.isEnabled()));
        assertEquals(200, panel.processedMat.cols());
        double[] centre = activity.getViewModel().resultMat.get(70, 100);
        assertTrue(centre[1] > 200 && centre[2] < 60);
    }

    @Test
    public void posterDesignOpensThePosterPageOnTheUploadedPicture() throws Exception {
        open(TestHost.subject());
        activity.selectItem("0206", true);

        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        android.content.Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.milaren.asp.ui.web.WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(activity.getString(com.milaren.asp.R.string.h5_key_url));
        assertTrue(url, url.contains("img=" + System.getProperty("asp.baseUrl") + "files/"));
    }

    private void open(Bitmap picture) throws Exception {
        activity = TestHost.openEditor(picture, "upload.png");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
