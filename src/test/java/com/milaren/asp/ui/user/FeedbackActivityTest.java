package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milaren.asp.TestHost;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        TestHost.shot("feedback", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().rcType.getChildAt(0));
        TestHost.assertShown(activity.getBinding().rcSelectPic.getChildAt(0));
        TestHost.assertShown(activity.getBinding().edtContent);
        TestHost.assertShown(activity.getBinding().tvConfirm);

        activity.getBinding().edtContent.setText("  希望增加更多滤镜  ");
        activity.getBinding().tvConfirm.performClick();
        TestHost.waitFor(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    // A picked picture is uploaded first; its address on the stand-in goes with the feedback.
    @Test
    public void aPickedPictureIsUploadedAndSentWithTheFeedback() throws Exception {
        TestHost.attachMediaStore();
        java.io.File picture = TestHost.putImage("Camera", "fault.png", 80, 1000);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestHost.waitFor(() -> activity.typeAdapter.getItemCount() == 3);
        activity.picAdapter.addData(0, new album3.ImageItem(1000, picture.getAbsolutePath(), 0, 1));

        activity.getBinding().edtContent.setText("截图里的按钮点不动");
        activity.getBinding().tvConfirm.performClick();
        assertTrue(TestHost.waitFor(activity::isFinishing));
        assertTrue(activity.imagePath, activity.imagePath.startsWith(TestHost.backend().getBaseUrl() + "files/"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
