package com.milaren.asp.ui.CredentialPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

// ID photos: a portrait on a wall, cut out by the stand-in's portrait task as the handling screen
// submits it, placed on the background colour chosen, at the size chosen, and saved to the album.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CredentialMakingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    // The save button asks for membership first: an unpaid user is offered it and nothing is
    // saved; refusing the offer leaves the screen.
    @Test
    public void unpaidSaveOffersMembershipAndSavesNothing() throws Exception {
        CredentialMakingActivity activity = Robolectric.buildActivity(CredentialMakingActivity.class).setup().get();
        TestHost.assertShown(((app.toolbar.DefaultToolbar) activity.getOverlay()).getRightContainer().getChildAt(0));
        ((app.toolbar.DefaultToolbar) activity.getOverlay()).getRightContainer().getChildAt(0).performClick();

        dialog.MessageDialog<?> offer = TestHost.shownFragment(activity, dialog.MessageDialog.class);
        assertEquals("立即开通", offer.params.positiveText);
        assertFalse(activity.getSaved());
        offer.requireView().findViewById(com.milaren.asp.R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    // The whiteness bar's first move brightens the portrait by the bar's value.
    @Test
    public void whitenessBrightensThePortraitByTheBarsValue() throws Exception {
        CredentialMakingActivity activity = portraitHandedToTheMakingScreen();
        assertTrue(TestHost.waitFor(() -> activity.getProcessedMat() != null));
        int before = imageconvert.ImageConverter.matToBitmap(activity.getProcessedMat()).getPixel(60, 60);

        activity.getBinding().sbvWhiteness.setCurrentValue(40);

        assertTrue(TestHost.waitFor(() -> activity.getBinding().ivCredential.dstStructure.resultBitmap != null));
        int after = activity.getBinding().ivCredential.dstStructure.resultBitmap.getPixel(60, 60);
        assertEquals(Color.red(before) + 40, Color.red(after));
    }

    // With a portrait that fails to load, a move of the whiteness bar does nothing: no work runs
    // on a missing picture and nothing crashes.
    @Test
    public void whitenessBarDoesNothingWhenThePortraitFailsToLoad() throws Exception {
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialMakingActivity.class)
                .putExtra("img_url", new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.png").getPath())
                .putExtra("img_payload", "{}")
                .putExtra("item", "{\"code\":\"1inch\",\"widthPx\":295,\"highPx\":413}");
        CredentialMakingActivity activity = Robolectric.buildActivity(CredentialMakingActivity.class, intent).setup().get();

        activity.getBinding().sbvWhiteness.setCurrentValue(40);

        assertFalse(TestHost.waitFor(() -> !crashes.isEmpty()));
        assertNull(activity.getProcessedMat());
    }

    @Test
    public void portraitIsSavedOnTheChosenColourAtTheChosenSize() throws Exception {
        CredentialMakingActivity activity = portraitHandedToTheMakingScreen();
        assertTrue(TestHost.waitFor(() -> activity.getProcessedMat() != null && activity.getBinding().ivCredential.getWidth() > 0));
        TestHost.shot("credential_making", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().ivCredential);
        activity.getBinding().rcList.scrollToPosition(4);
        TestHost.assertShown(activity.getBinding().rcList.findViewHolderForAdapterPosition(4).itemView);
        TestHost.clickItem(activity.getBinding().rcList, 4, 0);

        CredentialMakingActivity.Companion.saveIdPhoto(activity);

        assertTrue(activity.getSaved());
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null);
             InputStream in = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(
                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.moveToLast() ? cursor.getLong(0) : -1))) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            assertEquals(295, saved.getWidth());
            assertEquals(413, saved.getHeight());
            // the top corner above the portrait, and the bottom one where the photo's wall was
            int colour = Color.parseColor((String) activity.getColorAdapter().getItem(4));
            assertEquals(colour, saved.getPixel(0, 0));
            assertEquals(colour, saved.getPixel(0, 412));
        }
    }

    // The portrait, handled for a one-inch photo from the album; the making screen opens with what
    // the handling screen hands on.
    private static CredentialMakingActivity portraitHandedToTheMakingScreen() throws Exception {
        File file = CredentialsHandleIngActivityTest.portrait();
        Intent handle = new Intent(RuntimeEnvironment.getApplication(), CredentialsHandleIngActivity.class)
                .putExtra("imageFile", file.getPath())
                .putExtra("item", "{\"code\":\"1inch\",\"widthPx\":295,\"highPx\":413}")
                .putExtra("imgFromAlbum", true);
        CredentialsHandleIngActivity handling = Robolectric.buildActivity(CredentialsHandleIngActivity.class, handle).setup().get();
        assertTrue(TestHost.waitFor(() -> shadowOf(handling).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(CredentialMakingActivity.class,
                shadowOf(handling).getNextStartedActivity()).setup().get();
    }
}
