package com.milaren.asp.ui.photo.scenefusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.view.BodyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// Scene fusion as the home's scene result opens it ("path": the picked picture): the picture goes
// through background removal on the stand-in, and the subject is cropped out of the result for the
// fusion.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneGraphActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void subjectOfTheRemovedBackgroundIsCroppedToItsBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(picture).drawRect(10, 8, 30, 18, paint);
        File file = new File(app.getFilesDir(), "subject.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SceneGraphActivity.class).putExtra("path", file.getPath());
        SceneGraphActivity activity = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        BodyView body = activity.getBinding().bodyView;
        TestHost.waitFor(body::hasBody);

        assertEquals(20, body.getMBitmap().getWidth());
        assertEquals(10, body.getMBitmap().getHeight());
    }

    @Test
    public void pictureWithNoSubjectLeavesTheBodyEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "empty.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SceneGraphActivity.class).putExtra("path", file.getPath());
        SceneGraphActivity activity = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        TestHost.waitFor(() -> "未识别到主体".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("未识别到主体", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getBinding().bodyView.hasBody());
    }
}
