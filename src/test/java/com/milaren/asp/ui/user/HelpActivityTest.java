package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.web.WebActivity;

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
public class HelpActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // The after-sale row opens the common questions page; the phone row dials the number shown.
    @Test
    public void rowsOpenTheQuestionsAndTheDialer() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TestHost.shot("help", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().llAfterSale);
        TestHost.assertShown(activity.getBinding().llPhone);
        activity.getBinding().llAfterSale.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pages.example/photo/help.html", page.getStringExtra(activity.getString(R.string.key_page_url)));

        activity.getBinding().llPhone.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getBinding().tvPhone.getText(), dial.getData().toString());
    }
}
