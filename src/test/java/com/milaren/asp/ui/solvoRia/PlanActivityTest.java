package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    // Back asks before leaving; its confirm saves the edited plan (the scene switched on, the own
    // prompt), which the AI chat then runs.
    @Test
    public void planIsKeptAfterBackAndConfirm() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        activity.getBinding().cbScene.setChecked(true);
        activity.getBinding().inPanelScene.edtRefPrompt.setText("海边日落");

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        TestHost.confirmDialog(activity);

        assertTrue(activity.isFinishing());
        assertTrue(AIChatActivity.getPlanConfig().isSceneChecked());
        assertEquals("海边日落", AIChatActivity.getPlanConfig().getSceneCustomPromptText());
    }
}
