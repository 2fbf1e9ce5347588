package com.milaren.asp.ui.CredentialPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.CredentialItem2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.dispatch.CredentialFragment;
import json.JsonUtil;

// ID photos on the backend stand-in: the first type's sizes listed, and the size tapped handed on
// to the notice screen, which shows it.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
public class SelectCredentialActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void chosenSizeIsHandedToTheNoticeScreen() throws Exception {
        SelectCredentialActivity activity = Robolectric.buildActivity(SelectCredentialActivity.class).setup().get();
        CredentialFragment fragment = TestHost.shownFragment(activity, CredentialFragment.class);
        assertNotNull(fragment);
        assertTrue(TestHost.waitFor(() -> fragment.adapter.getItemCount() == 2));

        TestHost.assertShown(activity.getBinding().rcList);
        TestHost.assertShown(fragment.getBinding().rcList.getChildAt(0));
        TestHost.clickItem(fragment.getBinding().rcList, 0, 0);

        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(CredentialNoticeActivity.class.getName(), notice.getComponent().getClassName());
        CredentialItem2 item = JsonUtil.fromJson(CredentialItem2.class, notice.getStringExtra("item"));
        assertEquals("1inch", item.getCode());
        CredentialNoticeActivity shown = Robolectric.buildActivity(CredentialNoticeActivity.class, notice).setup().get();
        assertEquals("295*413px", shown.getBinding().tvPixel.getText().toString());
    }
}
