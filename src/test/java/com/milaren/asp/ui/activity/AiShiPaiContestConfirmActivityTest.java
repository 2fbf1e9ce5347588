package com.milaren.asp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityAiShiPaiContestConfirmBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

// The contest entry: the chosen picture is uploaded to the backend stand-in's cloud store and its
// address is handed back to the screen that asked.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiShiPaiContestConfirmActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        // The start-up behind the accepted warm prompt, which sets up the cloud store's uploader.
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
    }

    @Test
    public void confirmedPictureIsUploadedAndHandedBack() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "entry.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(picture.getPath());
        Intent intent = new Intent().setClassName("com.milaren.asp", AiShiPaiContestConfirmActivity.class.getName())
                .putExtra("title", "街拍").putStringArrayListExtra("list", list);
        AiShiPaiContestConfirmActivity activity = Robolectric.buildActivity(AiShiPaiContestConfirmActivity.class, intent).setup().get();

        TestHost.shot("contest_confirm", activity.getWindow().getDecorView());
        TestHost.assertShown(((ActivityAiShiPaiContestConfirmBinding) activity.getBinding()).rvPhoto.getChildAt(0));
        TestHost.assertShown(((ActivityAiShiPaiContestConfirmBinding) activity.getBinding()).tvConfirm);
        ((ActivityAiShiPaiContestConfirmBinding) activity.getBinding()).tvConfirm.performClick();
        TestHost.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(picture.getPath(), result.getStringExtra("path"));
        assertTrue(result.getStringExtra("url"), result.getStringExtra("url").startsWith(TestHost.backend().getBaseUrl() + "files/"));
    }
}
