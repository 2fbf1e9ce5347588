package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The scene panel lists the stand-in's scene subjects (with the own-picture tab put in at 1);
    // the first subject has templates, so it is selected and its templates are listed.
    @Test
    public void sceneSubjectsComeFromTheBackend() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> !activity.subjects.isEmpty());
        assertEquals(5, activity.subjects.size());
        assertEquals(5, activity.tabAdapter.getItemCount());
        assertEquals("收藏", activity.subjects.get(activity.tabAdapter.selectedPos).getName());
        assertEquals(1, activity.itemAdapter.getItemCount());
    }
}
