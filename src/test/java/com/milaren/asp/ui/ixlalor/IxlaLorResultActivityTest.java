package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import app.authority.FindAuthorityRepository;
import app.dialog.UseHintDialog;
import com.milaren.asp.App;
import dialog.MessageDialog;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// The try-on's result screen on the backend stand-in: the product photo uploaded, the wear task
// submitted, polled and its result shown.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxlaLorResultActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        // As the app's start does: the user's free uses of each feature.
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
    }

    // The extras the try-on screen sends once the points check passes (TryOnSubmitCallback); with
    // a result URL the screen shows it instead of generating.
    private static Intent intent(String resultUrl) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "product.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(RuntimeEnvironment.getApplication(), IxlaLorResultActivity.class)
                .putExtra("extra_ai_wear_result_url", resultUrl)
                .putExtra("extra_ai_wear_result_model_name", "模特A")
                .putExtra("extra_ai_wear_result_model_submit_url", TestHost.backend().getBaseUrl() + "static/model-a.png")
                .putExtra("extra_ai_wear_result_model_template_code", "m-a")
                .putExtra("extra_ai_wear_result_product_image_path", file.getPath())
                .putExtra("extra_ai_wear_result_category", "upper");
    }

    @Test
    public void wearTaskIsSubmittedPolledAndShown() throws Exception {
        App.cacheBitmap = null;
        IxlaLorResultActivity activity = Robolectric.buildActivity(IxlaLorResultActivity.class, intent("")).setup().get();
        assertTrue(activity.isGenerating);
        TestHost.waitFor(() -> !activity.isGenerating);

        assertFalse(activity.isFinishing());
        assertTrue(activity.getCurrentUrl().startsWith(TestHost.backend().getBaseUrl()));
        TestHost.waitFor(() -> activity.getBinding().ivResult.hasImage());
        TestHost.shot("ai_wear_result", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().ivResult);
        TestHost.assertShown(activity.getBinding().llSave);
        // The result is kept for the screens after this one.
        assertEquals(40, App.cacheBitmap.getWidth());
    }

    // The wear task can't be submitted: the screen says so and closes, as it opened to generate.
    @Test
    public void failedSubmitClosesTheScreen() throws Exception {
        TestHost.backend().failing.add("/photo/img/enhance/v2/submitWear.htm");
        IxlaLorResultActivity activity = Robolectric.buildActivity(IxlaLorResultActivity.class, intent("")).setup().get();
        TestHost.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    // Polling runs out while the task still runs: the busy notice offers the background, the
    // stand-in takes the task's group there, and confirming that closes the screen.
    @Test
    public void busyTaskMovesToTheBackground() throws Exception {
        TestHost.backend().busy = true;
        IxlaLorResultActivity activity = Robolectric.buildActivity(IxlaLorResultActivity.class, intent("")).setup().get();
        // The task has been asked for as often as the screen asks.
        activity.getUtils().attempts = activity.getUtils().getMaxAttempts();
        TestHost.waitFor(() -> message(activity) != null);
        assertTrue(message(activity).params.message.str.toString().startsWith("系统算力繁忙"));

        TestHost.confirmDialog(activity);
        TestHost.waitFor(() -> message(activity) != null && message(activity).params.message.str.toString().startsWith("已转入后台"));
        TestHost.confirmDialog(activity);
        assertTrue(activity.isFinishing());
    }

    // Generating again costs points the unpaid user hasn't: the price hint shows, and nothing is
    // generated.
    @Test
    public void regenerateIsStoppedByThePointsCheck() throws Exception {
        String shown = TestHost.backend().getBaseUrl() + "static/model-a.png";
        IxlaLorResultActivity activity = Robolectric.buildActivity(IxlaLorResultActivity.class, intent(shown)).setup().get();
        assertFalse(activity.isGenerating);

        TestHost.assertShown(activity.getBinding().tvRegenerate);
        activity.getBinding().tvRegenerate.performClick();
        UseHintDialog hint = TestHost.shownFragment(activity, UseHintDialog.class);
        assertEquals(20, hint.price);
        assertFalse(activity.isGenerating);
        assertEquals(shown, activity.getCurrentUrl());
    }

    private static MessageDialog<?> message(IxlaLorResultActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && fragment.isAdded()) {
                return (MessageDialog<?>) fragment;
            }
        }
        return null;
    }
}
