package com.milaren.asp.ui.photo.scenefusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The scene fusion history as SceneGraphActivity's toolbar button opens it: the signed-in user's
// generated resources from the stand-in fill the grid.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000002", "asp-test-2");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void historyButtonOpensTheUsersGeneratedResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "scene.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SceneGraphActivity.class).putExtra("path", file.getPath());
        SceneGraphActivity scene = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        // The scene's own list answers first, so that its answer can't land in a later test.
        assertTrue(TestHost.waitFor(() -> scene.getCategories().size() == 5));
        LinearLayout right = scene.findViewById(R.id.ll_right);
        right.getChildAt(right.getChildCount() - 1).performClick();

        Intent started = shadowOf(scene).getNextStartedActivity();
        assertEquals(GenerateHistoryActivity.class.getName(), started.getComponent().getClassName());
        GenerateHistoryActivity history = Robolectric.buildActivity(GenerateHistoryActivity.class, started).setup().get();
        TestHost.waitFor(() -> history.getAdapter().getData().size() == 2);
        TestHost.shot("generate_history", history.getWindow().getDecorView());
        TestHost.assertShown(history.getBinding().rcList.findViewHolderForAdapterPosition(1).itemView.findViewById(com.milaren.asp.R.id.iv_image));

        assertEquals(2, history.getAdapter().getData().size());
    }

    @Test
    public void historyButtonSignedOutOpensSignIn() throws Exception {
        TestHost.signIn(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SceneGraphActivity.class);
        SceneGraphActivity scene = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        // The scene's own list answers first, so that its answer can't land in a later test.
        assertTrue(TestHost.waitFor(() -> scene.getCategories().size() == 5));
        LinearLayout right = scene.findViewById(R.id.ll_right);
        right.getChildAt(right.getChildCount() - 1).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(scene).getNextStartedActivity().getComponent().getClassName());
    }
}
