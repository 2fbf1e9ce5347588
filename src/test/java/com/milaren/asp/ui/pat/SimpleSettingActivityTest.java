package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.featureusage.TimeoutConfig;

// The shooting settings: the picture size read from the backend, a size picked, stored on back.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        TimeoutConfig.instance = null;
    }

    @Test
    public void pickedSizeIsStoredOnTheBackend() throws Exception {
        SimpleSettingActivity activity = Robolectric.buildActivity(SimpleSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleSettingActivity.class)).setup().get();
        TextView size = activity.findViewById(R.id.tv_size);
        TestHost.waitFor(() -> "1080".contentEquals(size.getText()));
        assertEquals("1080", size.getText().toString());

        activity.findViewById(R.id.ll_size).performClick();
        activity.sizePicker.returnData();
        assertEquals("1000*1000", size.getText().toString());

        activity.onBackPressed();
        TestHost.waitFor(() -> "1000*1000".equals(storedSize()));
        assertEquals("1000*1000", storedSize());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(true, shadowOf(activity).getResultIntent().hasExtra("imageCategory"));
    }

    // The photo size the backend holds for the signed-in user.
    private static String storedSize() {
        try {
            return TestHost.call(ApiClient.client.findSetting(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)))
                    .getAsJsonObject().get("photoSize").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
