package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadPreviewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The modify button opens the photo picker for one picture with the camera offered; cancelling closes.
    @Test
    public void modifyOpensThePickerForOnePhoto() throws Exception {
        HeadPreviewActivity activity = Robolectric.buildActivity(HeadPreviewActivity.class).setup().get();
        TestHost.shot("head_preview", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().ivHead);
        TestHost.assertShown(activity.getBinding().tvModify);
        TestHost.assertShown(activity.getBinding().tvCancel);
        activity.getBinding().tvModify.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPhotoNewActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("1", picker.getStringExtra("selectType"));
        assertTrue(picker.getBooleanExtra("isShowCamera", false));

        activity.getBinding().tvCancel.performClick();
        assertTrue(activity.isFinishing());
    }
}
