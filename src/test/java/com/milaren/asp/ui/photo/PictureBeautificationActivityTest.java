package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import model.AdjustParams;

// The picture beautification page on the image it is opened with: "调整" opens the editor on that
// image under the beautify code, the editor's reselect answer opens the album, and the picked
// image becomes the shown one.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureBeautificationActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // Taps the clickable node showing the text, once it is checked to lie inside the window.
    private static void click(Activity activity, String text) {
        android.view.View window = activity.getWindow().getDecorView();
        androidx.compose.ui.semantics.SemanticsNode node = TestHost.clickableNode(window, text);
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        org.junit.Assert.assertTrue(text + " at " + bounds, bounds.getWidth() > 0 && bounds.getHeight() > 0 && bounds.getLeft() >= 0
                && bounds.getTop() >= 0 && bounds.getRight() <= window.getWidth() && bounds.getBottom() <= window.getHeight());
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    @Test
    public void adjustOpensTheEditorOnTheImageAndAReselectPicksAnother() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(app.getFilesDir(), "beautification.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureBeautificationActivity activity = Robolectric.buildActivity(PictureBeautificationActivity.class,
                new Intent(app, PictureBeautificationActivity.class).putExtra("path", file.getPath())).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        TestHost.shot("picture_beautification", activity.getWindow().getDecorView());

        click(activity, "调整");
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(PhotoAdjustActivity.class.getName(), editor.getComponent().getClassName());
        AdjustParams params = editor.getParcelableExtra(PhotoAdjustActivity.KEY_PARAMS);
        assertEquals(file.getPath(), params.getPath());
        assertEquals("0205", params.getCategoryCode());

        shadow.receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("key_reselect_image", true));
        Intent album = shadow.getNextStartedActivity();
        assertEquals(SelectPhotoNewActivity.class.getName(), album.getComponent().getClassName());
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("path", "/picked.png"));
        assertEquals("/picked.png", activity.imagePath.getValue());
        // The page recomposes on the new path within a frame; letting that frame run leaves no
        // frame of Compose's main dispatcher pending for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void withoutAnImageTheFilterAsksForOne() {
        PictureBeautificationActivity activity = Robolectric.buildActivity(PictureBeautificationActivity.class).setup().get();
        click(activity, "滤镜");
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
