package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// A tutorial opened by its id, and the favourite toggle stored for the signed-in user.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void collectStoresTheTutorialAsFavourite() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", TutorialDetailActivity.class.getName())
                .putExtra("id", "a-1");
        TutorialDetailActivity activity = Robolectric.buildActivity(TutorialDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getTutorial() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("证件照拍摄教程", activity.getTutorial().getArticleTitle());
        boolean before = activity.getTutorial().isFavorite();

        activity.getBinding().cvCollect.performClick();
        for (int i = 0; i < 100 && activity.getTutorial().isFavorite() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RequestParams params = new RequestParams();
        params.put("a-1", "id");
        boolean stored = TestHost.call(ApiClient.client.getArticleDetail(params.buildSignedParams()))
                .getAsJsonObject().get("favorite").getAsBoolean();
        assertTrue(activity.getTutorial().isFavorite() != before);
        assertEquals(activity.getTutorial().isFavorite(), stored);
    }

    @Test
    public void collectWithoutSignInOpensLogin() {
        App.Companion.saveAccessToken("");
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", TutorialDetailActivity.class.getName())
                .putExtra("id", "a-1");
        TutorialDetailActivity activity = Robolectric.buildActivity(TutorialDetailActivity.class, intent).setup().get();
        activity.getBinding().cvCollect.performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // "Go photograph" on a loaded tutorial opens the same-photo camera on it; back closes the page.
    @Test
    public void goPhotographOpensTheSamePhotoCameraAndBackCloses() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", TutorialDetailActivity.class.getName())
                .putExtra("id", "a-1");
        TutorialDetailActivity activity = Robolectric.buildActivity(TutorialDetailActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.getTutorial() != null));

        for (android.view.View view : new android.view.View[]{activity.getBinding().back, activity.getBinding().cvCollect,
                activity.getBinding().tvGoPhotograph, activity.getBinding().vvVideo}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("tutorial", activity.getWindow().getDecorView());
        activity.getBinding().tvGoPhotograph.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.milaren.asp.ui.pat.TakeSamePhotoActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("证件照_证件照拍摄教程", camera.getStringExtra("scriptTile"));

        activity.getBinding().back.performClick();
        assertTrue(activity.isFinishing());
    }
}
