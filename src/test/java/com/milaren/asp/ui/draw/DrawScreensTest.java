package com.milaren.asp.ui.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.LoadStatus;
import com.milaren.asp.databinding.ActivityDrawPromptBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dialog.MessageDialog;
import model.AIDrawImage;

// AI drawing: the prompt screen's points check, and a drawing task submitted to the backend
// stand-in, polled until it finishes and shown as its images.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
public class DrawScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void drawingTaskIsPolledUntilItsImagesShow() throws Exception {
        Intent intent = new Intent().setClassName("com.milaren.asp", DrawDetailsActivity.class.getName())
                .putExtra("data", "a red kite over the sea");
        DrawDetailsActivity activity = Robolectric.buildActivity(DrawDetailsActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.getItems().get(0).getState() == LoadStatus.Success);

        assertEquals(4, activity.getItems().size());
        for (AIDrawImage image : activity.getItems()) {
            assertEquals(LoadStatus.Success, image.getState());
            assertTrue(image.getUrl(), image.getUrl().startsWith(TestHost.backend().getBaseUrl() + "static/draw-"));
        }
        assertTrue(activity.getItems().get(0).isChecked());
        TestHost.assertShown(activity.getBinding().ivDrawImageShow);
        TestHost.assertShown(activity.getBinding().rcDrawImageList.getChildAt(3));
        TestHost.assertShown(activity.getBinding().llDrawSave);
    }

    @Test
    public void unpaidUserIsStoppedByThePointsCheck() throws Exception {
        DrawPromptActivity activity = Robolectric.buildActivity(DrawPromptActivity.class).setup().get();
        ActivityDrawPromptBinding binding = (ActivityDrawPromptBinding) activity.getBinding();
        binding.edtDrawPrompt.setText("a red kite over the sea");
        TestHost.assertShown(binding.edtDrawPrompt);
        TestHost.assertShown(binding.tvDrawConfirm);
        binding.tvDrawConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean asked = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            asked |= fragment instanceof MessageDialog;
        }
        assertTrue(asked);
    }
}
