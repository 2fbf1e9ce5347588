package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.menu.MenuFilterFragment2;
import gpufilter.LutFilter;

// The shooting screens' filter panel (BasePatFilterActivity, on one-key shooting): a LUT lens
// chosen from the backend's outdoor filters at a lowered strength, then a picture taken on
// Robolectric's camera goes through that LUT before it is handed on.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TestHost.ShotImage.class, qualifiers = TestHost.PHONE)
public class PatFilterPictureTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    // One-key shooting opened with its camera's preview running, the filter panel opened and
    // switched to the outdoor filters, and the outdoor lens at position chosen there.
    private OneKeyPatActivity openAndChooseOutdoorLens(int position) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        OneKeyPatActivity activity = Robolectric.buildActivity(OneKeyPatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneKeyPatActivity.class)).setup().get();
        TestHost.surfaceReady(activity.previewView);
        assertTrue(TestHost.waitFor(() -> activity.captureSession != null));

        TestHost.assertShown(activity.findViewById(R.id.tv_showFilter));
        activity.findViewById(R.id.tv_showFilter).performClick();
        MenuFilterFragment2 panel = TestHost.shownFragment(activity, MenuFilterFragment2.class);
        panel.getBinding().tvPatTypeScene.performClick();
        assertTrue(TestHost.waitFor(() -> panel.getOutDoorTabs() != null));
        TabLayout groups = panel.getBinding().includeLayout.tbLayout;
        for (int i = 0; i < groups.getTabCount(); i++) {
            if ("珠宝滤镜".contentEquals(groups.getTabAt(i).getText())) groups.getTabAt(i).select();
        }
        assertTrue(TestHost.waitFor(() -> panel.getAdapter().getData().size() == 3));
        TestHost.clickItem(panel.getBinding().rcList, position, 0);
        return activity;
    }

    @Test
    public void takenPictureGoesThroughTheChosenLutAndIsHandedOn() throws Exception {
        OneKeyPatActivity activity = openAndChooseOutdoorLens(1);
        MenuFilterFragment2 panel = activity.filterPanel;
        ((SeekBar) panel.getBinding().sbfvFilterIntensity.findViewById(R.id.sb_filter_intensity)).setProgress(30);
        assertEquals("202", activity.currentLens.getId());
        assertEquals(30f, activity.lensStrength, 0f);

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));

        LutFilter lut = (LutFilter) activity.pictureFilter.getFilter();
        assertEquals(0.3f, lut.getIntensity(), 0.001f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneKeyBeautifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("PhotoLensDto").contains("\"202\""));
        assertEquals(64, App.cacheBitmap.getWidth());
    }

    // The lens's LUT image is gone from the backend: the picture is handed on as taken.
    @Test
    public void lutThatFailsToLoadHandsThePictureOnAsTaken() throws Exception {
        OneKeyPatActivity activity = openAndChooseOutdoorLens(2);
        assertEquals("203", activity.currentLens.getId());

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));

        assertNull(activity.pictureFilter.getFilter());
        assertEquals(OneKeyBeautifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(64, App.cacheBitmap.getWidth());
    }
}
