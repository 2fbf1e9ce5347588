package com.milaren.asp.ui.photo.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.view.BrushView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.authority.FindAuthorityRepository;
import app.featureusage.AppPrefsKt;
import app.toolbar.DefaultToolbar;

// The watermark remover on a signed-in session, opened with the picked image's path under "path":
// the image is shown as the first step and saving writes the current step into the album.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveWatermarkActivityTest {

    @Before
    public void signIn() {
        TestHost.attachCoreProvider();
        App.accessToken = "photo-test-token";
    }

    @After
    public void signOut() {
        App.accessToken = "";
        FindAuthorityRepository.defaultRetryCount = 0;
    }

    @Test
    public void saveWritesTheShownStepIntoTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "marked.png");
        Bitmap source = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, RemoveWatermarkActivity.class).putExtra("path", picked.getAbsolutePath());
        RemoveWatermarkActivity activity = Robolectric.buildActivity(RemoveWatermarkActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getStepPaths().size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(picked.getAbsolutePath(), activity.getStepPaths().get(0));
        assertEquals(30, activity.mCacheBitmap.getWidth());
        TestHost.shot("remove_watermark", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().zivIv);
        TestHost.assertShown(activity.getBinding().viewBrush);
        TestHost.assertShown(activity.getBinding().tvBrush);
        TestHost.assertShown(activity.getBinding().ivStepBack);
        activity.getBinding().ivStepBack.performClick();
        assertEquals(0, activity.getStepIndex());

        ViewGroup right = ((DefaultToolbar) activity.getOverlay()).getRightContainer();
        View save = right.getChildAt(right.getChildCount() - 1);
        assertEquals("保存", ((TextView) save).getText().toString());
        TestHost.assertShown(save);
        FindAuthorityRepository.defaultRetryCount = 1;
        save.performClick();
        assertEquals(Integer.valueOf(1), AppPrefsKt.getSurplusCount("EditPic"));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        for (int i = 0; i < 100 && resolver.getInsertStatements().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBrushFollowsTheZoomOfTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "zoomed.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, RemoveWatermarkActivity.class).putExtra("path", picked.getAbsolutePath());
        RemoveWatermarkActivity activity = Robolectric.buildActivity(RemoveWatermarkActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getStepPaths().size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The picture fitted to the view, then zoomed twice as far.
        activity.getBinding().zivIv.layoutRationZoomViews(1f);
        float fitted = activity.getBinding().zivIv.getCurrentScale();
        activity.getBinding().zivIv.layoutRationZoomViews(2f);

        BrushView brush = activity.getBinding().viewBrush;
        assertEquals(2 * fitted, activity.getBinding().zivIv.getCurrentScale(), 0.001f);
        assertEquals(2 * fitted, brush.scale, 0.001f);
        assertEquals(30, brush.imageWidth);
    }
}
