package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milaren.asp.TestHost;

import java.io.File;
import java.nio.file.Files;

import album3.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The feedback types come from the stand-in; the first is preselected and the typed text is
    // sent with it.
    @Test
    public void feedbackIsSentWithTheChosenType() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestHost.waitFor(() -> activity.typeAdapter.getItemCount() == 3);
        assertEquals(3, activity.typeAdapter.getItemCount());

        activity.getBinding().edtContent.setText("  希望增加更多滤镜  ");
        activity.getBinding().tvConfirm.performClick();
        TestHost.waitFor(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    // A chosen picture is uploaded first; its url goes with the feedback.
    @Test
    public void chosenPictureIsUploadedWithTheFeedback() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestHost.waitFor(() -> activity.typeAdapter.getItemCount() == 3);
        File picture = new File(activity.getCacheDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        activity.picAdapter.addData(0, new ImageItem(0, picture.getPath(), 0, 1));

        activity.getBinding().edtContent.setText("截图里的按钮点不动");
        activity.getBinding().tvConfirm.performClick();
        TestHost.waitFor(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.imagePath, activity.imagePath.matches("http://127\\.0\\.0\\.1:\\d+/files/\\w+-shot\\.png"));
    }
}
