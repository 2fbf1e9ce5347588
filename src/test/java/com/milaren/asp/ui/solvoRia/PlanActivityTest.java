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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class PlanActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The scene panel lists the stand-in's scene subjects (with the own-picture tab put in at 1);
    // the first subject has templates, so it is selected and its templates are listed.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sceneSubjectsComeFromTheBackend() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> !activity.subjects.isEmpty());
        TestHost.shot("plan", activity.getWindow().getDecorView());
        activity.getBinding().layoutSceneContent.performClick();
        TestHost.assertShown(activity.getBinding().inPanelScene.rcList);
        TestHost.shot("plan_scene", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().inPanelScene.rcList.getChildAt(0));
        assertEquals(5, activity.subjects.size());
        assertEquals(5, activity.tabAdapter.getItemCount());
        assertEquals("收藏", activity.subjects.get(activity.tabAdapter.selectedPos).getName());
        assertEquals(1, activity.itemAdapter.getItemCount());
    }

    // A scene answer without subjects leaves the scene panel without tabs or templates.
    @Test
    public void anAnswerWithoutSubjectsListsNoScenes() throws Exception {
        TestHost.backend().failing.add("/photo/basic/resource/get.htm");
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> !activity.getLoadingDialog().isShowing());
        new app.solvoria.PlanResponseCallback(activity).onSuccess(
                json.JsonUtil.fromJson(com.milaren.asp.bean.SubjectsBody.class, "{\"subjects\":[]}"));
        assertEquals(0, activity.tabAdapter.getItemCount());
        assertEquals(0, activity.itemAdapter.getItemCount());
    }

    // The white-background panel lists the stand-in's picture colours; a plan without a colour
    // gets the white one chosen and marked.
    @Test
    public void colourListChoosesWhiteForAPlanWithoutColour() throws Exception {
        com.milaren.asp.bean.PlanCache plan = new com.milaren.asp.bean.PlanCache(0);
        app.authority.PlanCache.savePlan(com.milaren.asp.bean.PlanCache.copy(plan, null, false, false, false, 0, 0, null, null, null, null, null,
                0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, (1 << 30) - 1 - (1 << 18)));
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> activity.colorAdapter.getItemCount() > 0);
        app.authority.PlanCache.savePlan(plan);

        assertEquals(3, activity.colorAdapter.getItemCount());
        assertEquals("#FFFFFF", activity.colorAdapter.selectedKey);
        assertEquals("白色", activity.planCache.getWhiteBgPresetColorName());
        assertEquals("#FFFFFF", activity.planCache.getWhiteBgPresetColorValue());
    }

    // A tapped colour becomes the plan's white-background colour and is the one marked.
    @Test
    public void tappedColourIsThePlansBackground() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> activity.colorAdapter.getItemCount() > 0);
        activity.getBinding().layoutWhiteBgContent.performClick();
        activity.getBinding().inPanelWhiteBg.rcList.scrollToPosition(2);
        TestHost.assertShown(activity.getBinding().inPanelWhiteBg.rcList);
        TestHost.assertShown(activity.getBinding().inPanelWhiteBg.rcList.findViewHolderForAdapterPosition(2).itemView);
        TestHost.clickItem(activity.getBinding().inPanelWhiteBg.rcList, 2, 0);

        assertEquals("红色", activity.planCache.getWhiteBgPresetColorName());
        assertEquals("#D9001B", activity.planCache.getWhiteBgPresetColorValue());
        assertEquals("#D9001B", activity.colorAdapter.selectedKey);
    }

    // The scene panel's taps: a subject tab lists its templates and a tapped template becomes the
    // plan's scene; the own-picture tab shows the upload block, whose tap opens the picker.
    @Test
    public void tappedTemplateIsThePlansSceneAndTheOwnPictureTabOpensThePicker() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> !activity.subjects.isEmpty());
        activity.getBinding().layoutSceneContent.performClick();
        TestHost.assertShown(activity.getBinding().inPanelScene.rcTab);
        TestHost.assertShown(activity.getBinding().inPanelScene.rcTab.findViewHolderForAdapterPosition(2).itemView);
        TestHost.clickItem(activity.getBinding().inPanelScene.rcTab, 2, 0);
        assertEquals(2, activity.itemAdapter.getItemCount());
        TestHost.clickItem(activity.getBinding().inPanelScene.rcList, 1, 0);
        assertEquals("fs-2", activity.planCache.getSceneSelectedCode());
        assertEquals("书房", activity.planCache.getSceneSelectedName());
        assertEquals(1, activity.itemAdapter.selectedPos);

        TestHost.clickItem(activity.getBinding().inPanelScene.rcTab, 1, 0);
        assertEquals("custom", activity.planCache.getSceneMode());
        assertEquals(android.view.View.VISIBLE, activity.getBinding().inPanelScene.llCustom.getVisibility());
        TestHost.assertShown(activity.getBinding().inPanelScene.llUpdate);
        activity.getBinding().inPanelScene.llUpdate.performClick();
        assertEquals(com.milaren.asp.ui.album.SelectPhotoNewActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Back asks before leaving; its confirm saves the edited plan (the scene switched on, the own
    // prompt), which the AI chat then runs.
    @Test
    public void planIsKeptAfterBackAndConfirm() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.assertShown(activity.getBinding().cbScene);
        activity.getBinding().cbScene.setChecked(true);
        activity.getBinding().inPanelScene.edtRefPrompt.setText("海边日落");

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        TestHost.confirmDialog(activity);

        assertTrue(activity.isFinishing());
        assertTrue(AIChatActivity.getPlanConfig().isSceneChecked());
        assertEquals("海边日落", AIChatActivity.getPlanConfig().getSceneCustomPromptText());
    }

    // The star on a scene template of another subject adds it on the server and to the favourites
    // subject, marked as a favourite.
    @Test
    public void starredTemplateJoinsTheFavourites() throws Exception {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> !activity.subjects.isEmpty());
        activity.getBinding().inPanelScene.rcTab.scrollToPosition(2);
        TestHost.clickItem(activity.getBinding().inPanelScene.rcTab, 2, 0);
        TestHost.clickItem(activity.getBinding().inPanelScene.rcList, 0, com.milaren.asp.R.id.iv_collect);

        TestHost.waitFor(() -> activity.subjects.get(0).getItems().size() == 2);
        com.milaren.asp.bean.SubjectsItem starred = activity.subjects.get(0).getItems().get(1);
        assertEquals("客厅", starred.getName());
        assertEquals(1, starred.getIsFavorite());
    }
}
