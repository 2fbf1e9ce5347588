package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import app.authority.FindAuthorityRepository;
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

import app.dialog.UseHintDialog;
import app.featureusage.DebouncedClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxlaLorTryOnActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
        // As the app's start does: the user's free uses of each feature.
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
        // The submit button ignores a click within a second of the last one, in any test.
        DebouncedClickListener.lastClickTime = 0;
    }

    private static IxlaLorTryOnActivity open() {
        // The extras the model screen sends with the picked model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxlaLorTryOnActivity.class)
                .putExtra("extra_ai_wear_try_on_model_name", "模特A")
                .putExtra("extra_ai_wear_try_on_model_image_url", "")
                .putExtra("extra_ai_wear_try_on_model_submit_url", "http://127.0.0.1/model-a.png")
                .putExtra("extra_ai_wear_try_on_model_template_code", "m-a")
                .putExtra("extra_ai_wear_try_on_category", "upper");
        return Robolectric.buildActivity(IxlaLorTryOnActivity.class, intent).setup().get();
    }

    // The product photo comes back from the picker; trying on costs points the unpaid user hasn't:
    // the price hint shows and the result screen doesn't open.
    @Test
    public void unpaidUserIsStoppedByPointsCheck() throws Exception {
        IxlaLorTryOnActivity activity = open();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "product.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestHost.assertShown(activity.getBinding().flUpload);
        activity.getBinding().flUpload.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPhotoNewActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file.getPath(), activity.getUploadedImagePath());
        assertEquals(View.VISIBLE, activity.getBinding().tvDelete.getVisibility());
        shadowOf(activity).clearNextStartedActivities();
        TestHost.shot("ai_wear_try_on", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().ivProduct);
        TestHost.assertShown(activity.getBinding().tvDelete);

        TestHost.assertShown(activity.getBinding().tvOk);
        activity.getBinding().tvOk.performClick();
        TestHost.waitFor(() -> hint(activity) != null);
        assertEquals(20, hint(activity).price);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Without a product photo the submit stops at its first check.
    @Test
    public void submitWithoutProductPhotoAsksForIt() {
        IxlaLorTryOnActivity activity = open();
        activity.getBinding().tvOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先上传产品图", ShadowToast.getTextOfLatestToast());
        assertNull(hint(activity));
    }

    private static UseHintDialog hint(IxlaLorTryOnActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UseHintDialog) {
                return (UseHintDialog) fragment;
            }
        }
        return null;
    }
}
