package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import com.milaren.asp.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import app.crop.CropDialog;
import app.toolbar.DefaultToolbar;

// The photo editor's crop tool, picked from the tool menu (selectItem with its key, as the more-menu
// dialog does) on a 200x150 picture opened as the album preview opens it; the dialog's "保存" keeps
// the crop and saves the picture.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustCropTest {

    private Application app;
    private PhotoAdjustActivity activity;
    private CropDialog crop;

    @Before
    public void openCropTool() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        App.mUsePermissions.reset();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
        app = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        activity = TestHost.openEditor(source, "crop.png");
        activity.selectItem("0405", true);
        crop = TestHost.shownFragment(activity, CropDialog.class);
        // The crop view, laid out in the dialog at a phone's size.
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).cropImageView);
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    private void save() {
        ((DefaultToolbar) crop.getLoadingConfig().config.overlay).getRightContainer().getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void ratio16To9CropsThePictureToThatRatio() throws Exception {
        TestHost.shot("photo-adjust-crop", crop.getDialog().getWindow().getDecorView());
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).tvAdjustCrop169);
        ((DialogCropImgeBinding) crop.getBinding()).tvAdjustCrop169.performClick();
        save();
        Bitmap result = activity.captureBitmap();
        assertEquals(200, result.getWidth());
        assertEquals(112.5, result.getHeight(), 1);
        // The save goes on to save the cropped picture (OnBitmapReadyHandler) and closes the editor.
        TestHost.waitFor(activity::isFinishing);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(112.5, saved.getHeight(), 1);
    }

    @Test
    public void closeKeepsThePictureAndShowsTheMenu() {
        activity.getBinding().rcListMenu.setVisibility(View.GONE);
        ((DialogCropImgeBinding) crop.getBinding()).ivClose.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().rcListMenu.getVisibility());
        assertEquals(200, activity.captureBitmap().getWidth());
        assertFalse(crop.isAdded());
    }

    @Test
    public void rotateLeftTurnsThePicture() throws Exception {
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).tvAdjustCropOriginal);
        ((DialogCropImgeBinding) crop.getBinding()).tvAdjustCropOriginal.performClick();
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).tvRotate);
        ((DialogCropImgeBinding) crop.getBinding()).tvRotate.performClick();
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).tvRotateLeft);
        ((DialogCropImgeBinding) crop.getBinding()).tvRotateLeft.performClick();
        save();
        Bitmap result = activity.captureBitmap();
        assertEquals(150, result.getWidth());
        assertEquals(200, result.getHeight());
        // The save it started ends (the editor closes) before the next test.
        assertTrue(TestHost.waitFor(activity::isFinishing));
    }

    @Test
    public void sizePresetScalesTheCropToThatSize() throws Exception {
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).tvSize);
        ((DialogCropImgeBinding) crop.getBinding()).tvSize.performClick();
        ((DialogCropImgeBinding) crop.getBinding()).rcListSize.scrollToPosition(1);
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).rcListSize);
        TestHost.clickItem(((DialogCropImgeBinding) crop.getBinding()).rcListSize, 1, 0);
        save();
        Bitmap result = activity.captureBitmap();
        assertEquals(1000, result.getWidth());
        assertEquals(1000, result.getHeight());
        // The save it started ends (the editor closes) before the next test.
        assertTrue(TestHost.waitFor(activity::isFinishing));
    }

    @Test
    public void savingSignedOutOpensSignInAndKeepsThePicture() throws Exception {
        TestHost.signIn(null, null);
        TestHost.assertShown(((DialogCropImgeBinding) crop.getBinding()).tvAdjustCrop11);
        ((DialogCropImgeBinding) crop.getBinding()).tvAdjustCrop11.performClick();
        save();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(200, activity.captureBitmap().getWidth());
    }
}
