package com.milaren.asp.ui.photo.scenefusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import android.app.Activity;

import app.authority.FindAuthorityRepository;
import app.photo.adjust.JewelryFilterType;
import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.view.BodyView;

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

import scenegraph.dialog.SceneGraphSettingDialog;

import java.io.File;
import java.io.FileOutputStream;

// Scene fusion as the home's scene result opens it ("path": the picked picture): the picture goes
// through background removal on the stand-in, and the subject is cropped out of the result for the
// fusion.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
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

    // The cut-out is adjusted in the photo editor: the picture it hands back, read as the type it
    // was edited as, becomes the subject to place.
    @Test
    public void adjustedCutoutBecomesTheSubject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawRect(10, 8, 30, 18, paint);
        File file = new File(app.getFilesDir(), "first.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap adjusted = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(adjusted).drawRect(4, 4, 34, 24, paint);
        File edited = new File(app.getFilesDir(), "adjusted.png");
        try (FileOutputStream out = new FileOutputStream(edited)) {
            adjusted.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SceneGraphActivity.class).putExtra("path", file.getPath());
        SceneGraphActivity activity = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        BodyView body = activity.getBinding().bodyView;
        TestHost.waitFor(body::hasBody);

        activity.getBinding().tvCutoutAdjust.performClick();
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", edited.getPath()).putExtra("type", "none"));
        TestHost.waitFor(() -> body.getMBitmap().getWidth() == 30);

        assertEquals(30, body.getMBitmap().getWidth());
        assertEquals(20, body.getMBitmap().getHeight());
        assertEquals(JewelryFilterType.none, activity.getProductType());
    }

    // A scene's star puts it among the favourites (the first category), and starring it again
    // takes it out.
    @Test
    public void starredSceneGoesToTheFavouritesAndBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "star.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SceneGraphActivity.class).putExtra("path", file.getPath());
        SceneGraphActivity activity = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.getCategories().size() == 5);
        TestHost.clickItem(activity.getBinding().rcTab, 2, 0);
        assertEquals("fs-1", activity.getItemAdapter().getItem(0).getId());

        TestHost.clickItem(activity.getBinding().rcList, 0, com.milaren.asp.R.id.ivStar);
        TestHost.waitFor(() -> activity.getCategories().get(0).getItems().size() == 2);
        assertEquals("fs-1", activity.getCategories().get(0).getItems().get(1).getId());
        assertEquals(1, activity.getItemAdapter().getItem(0).getIsFavorite());

        TestHost.clickItem(activity.getBinding().rcList, 0, com.milaren.asp.R.id.ivStar);
        TestHost.waitFor(() -> activity.getCategories().get(0).getItems().size() == 1);
        assertEquals("fs-0", activity.getCategories().get(0).getItems().get(0).getId());
        assertEquals(0, activity.getItemAdapter().getItem(0).getIsFavorite());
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

    private static SceneGraphActivity openWithSubject(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(picture).drawRect(10, 8, 30, 18, paint);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SceneGraphActivity.class).putExtra("path", file.getPath());
        SceneGraphActivity activity = Robolectric.buildActivity(SceneGraphActivity.class, intent).setup().get();
        TestHost.waitFor(activity.getBinding().bodyView::hasBody);
        return activity;
    }

    // The settings dialog's save hands the crop, scaled to the platform size picked in it (淘宝,
    // 800*800), back as the subject to place.
    @Test
    public void settingsSaveHandsTheSizedCropBack() throws Exception {
        SceneGraphActivity activity = openWithSubject("sized.png");
        activity.getBinding().llSetting.performClick();
        SceneGraphSettingDialog settings = TestHost.shownFragment(activity, SceneGraphSettingDialog.class);
        TestHost.shot("scene_graph_setting", settings.getDialog().getWindow().getDecorView());
        TestHost.assertShown(settings.getBinding().rcSize);
        TestHost.assertShown(settings.getBinding().tvAdjustSave);
        TestHost.clickItem(settings.getBinding().rcSize, 3, 0);
        settings.getBinding().tvAdjustSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The subject's box, cut out of the square crop scaled to 800 by 800 (it was 20 by 10).
        BodyView body = activity.getBinding().bodyView;
        assertFalse(settings.isAdded());
        assertEquals(558, body.getMBitmap().getWidth());
        assertEquals(291, body.getMBitmap().getHeight());
    }

    // A scene picked in a category is the one the fusion is made with, for a user holding the
    // points (the test's own purchase).
    @Test
    public void pickedSceneOfACategoryIsGenerated() throws Exception {
        TestHost.backend().setPoints("13800000001", 100);
        App.Companion.setAuthCode("0702");
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
        SceneGraphActivity activity = openWithSubject("scene.png");
        TestHost.waitFor(() -> activity.getCategories().size() == 5);
        TestHost.shot("scene_graph", activity.getWindow().getDecorView());
        // On a phone the subject, the categories, the scenes and the generate button show.
        TestHost.assertShown(activity.getBinding().bodyView);
        TestHost.assertShown(activity.getBinding().rcTab);
        TestHost.assertShown(activity.getBinding().rcList);
        TestHost.assertShown(activity.getBinding().tvOk);
        TestHost.clickItem(activity.getBinding().rcTab, 4, 0);
        TestHost.clickItem(activity.getBinding().rcList, 0, 0);
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        activity.getBinding().tvOk.performClick();

        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SceneFusionResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("fs-3", started.getStringExtra("Code"));
    }
}
