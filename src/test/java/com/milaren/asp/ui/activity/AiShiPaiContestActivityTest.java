package com.milaren.asp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.pat.MultiplePatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.contest.ContestBridgeIntents;

// The contest screen as the web page's bridge opens it: the app album's photos from the media store,
// and the one-tap shoot entry started for the same request.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
public class AiShiPaiContestActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void listsTheAlbumsPhotosAndStartsTheEntryForTheRequest() throws Exception {
        TestHost.putImage("爱饰拍", "a.png", 80, 1000);
        TestHost.putImage("爱饰拍", "b.png", 80, 2000);
        TestHost.putImage("Camera", "c.png", 80, 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiShiPaiContestActivity.class);
        ContestBridgeIntents.putBridgeExtras(intent, "req-1");
        AiShiPaiContestActivity activity = Robolectric.buildActivity(AiShiPaiContestActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.getPhotoAdapter().getItemCount() == 2));

        TestHost.assertShown(activity.getBinding().rvPhoto.findViewHolderForAdapterPosition(1).itemView.findViewById(com.milaren.asp.R.id.iv_head));
        TestHost.assertShown(activity.getBinding().llOneKeyPat);
        activity.getBinding().llOneKeyPat.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiplePatActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isAiShiPaiContest", false));
        assertEquals("req-1", started.getStringExtra("aiShiPaiContestWebBridgeRequestId"));
    }
}
