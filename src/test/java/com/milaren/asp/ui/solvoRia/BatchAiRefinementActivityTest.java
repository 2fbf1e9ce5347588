package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import app.authority.FindAuthorityRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.ArrayList;

import app.dialog.UseHintDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class BatchAiRefinementActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
        // As the app's start does: the user's free uses of each feature.
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
    }

    // Decoding a file under native graphics needs java.io opened to Robolectric, so this test keeps
    // the default graphics and writes its photos with ImageIO.
    // Two picked photos open the batch as the picker's handler sends them; starting costs 20
    // points a photo, which the unpaid user hasn't: the hint shows and nothing is submitted.
    @Test
    public void unpaidUserIsStoppedByPointsCheck() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "batch" + i + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchAiRefinementActivity.class);
        intent.putStringArrayListExtra("list", paths);
        BatchAiRefinementActivity activity = Robolectric.buildActivity(BatchAiRefinementActivity.class, intent).setup().get();
        assertEquals(40, activity.taskList.get(0).width);
        assertEquals("开始精修(2张)", activity.getBinding().tvStartRefinement.getText().toString());
        assertEquals("40", activity.getBinding().tvStartPrice.getText().toString());

        TestHost.assertShown(activity.getBinding().rvThumbs.findViewHolderForAdapterPosition(1).itemView);
        TestHost.assertShown(activity.getBinding().llStartRefinement);
        activity.getBinding().llStartRefinement.performClick();
        TestHost.waitFor(() -> hint(activity) != null);
        assertEquals(40, hint(activity).price);
        assertNull(activity.job);
    }

    // The delete button stands over the selected photo while more than one is left; its confirm
    // drops that photo, and with one left the button goes.
    @Test
    public void deletedPhotoLeavesTheBatch() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "del" + i + ".png");
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchAiRefinementActivity.class);
        intent.putStringArrayListExtra("list", paths);
        BatchAiRefinementActivity activity = Robolectric.buildActivity(BatchAiRefinementActivity.class, intent).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, activity.getBinding().tvDelete.getVisibility());

        TestHost.assertShown(activity.getBinding().tvDelete);
        activity.getBinding().tvDelete.performClick();
        TestHost.confirmDialog(activity);
        TestHost.waitFor(() -> activity.getBinding().tvDelete.getVisibility() == android.view.View.GONE);
        assertEquals(1, activity.taskList.size());
        assertEquals(41, activity.taskList.get(0).width);
        assertEquals(android.view.View.GONE, activity.getBinding().tvDelete.getVisibility());
        assertEquals("开始精修(1张)", activity.getBinding().tvStartRefinement.getText().toString());
    }

    // The model list is the stand-in's AI art templates, each with the description of its value;
    // a plan without a model takes the first one.
    @Test
    public void modelsComeFromTheArtTemplates() throws Exception {
        com.milaren.asp.bean.PlanCache saved = app.authority.PlanCache.cachedPlan;
        app.authority.PlanCache.savePlan(new com.milaren.asp.bean.PlanCache(0));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "model.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchAiRefinementActivity.class);
        intent.putStringArrayListExtra("list", paths);
        BatchAiRefinementActivity activity = Robolectric.buildActivity(BatchAiRefinementActivity.class, intent).setup().get();
        TestHost.waitFor(() -> !activity.batchItems.isEmpty());
        com.milaren.asp.bean.PlanCache plan = activity.getPlan();
        TestHost.assertShown(activity.getBinding().panelRefinement.tvModelName);
        app.authority.PlanCache.savePlan(saved);

        assertEquals(2, activity.batchItems.size());
        assertEquals("保留金属光泽", activity.batchItems.get(1).desc);
        assertEquals("art-1", plan.getRefinementModelCode());
        assertEquals("通用精修", activity.getBinding().panelRefinement.tvModelName.getText().toString());
    }

    // 高 picked on the plan screen is the batch's 高 too: both read the plan's level on one scale.
    @Test
    public void planScreensHighLevelIsTheBatchsHigh() throws Exception {
        com.milaren.asp.bean.PlanCache saved = app.authority.PlanCache.cachedPlan;
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
        plan.getBinding().layoutRefinementContent.performClick();
        TestHost.assertShown(plan.getBinding().inPanelRefinement.viewHigh);
        plan.getBinding().inPanelRefinement.viewHigh.performClick();
        PlanActivity.onExitConfirmed(plan, null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "level.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchAiRefinementActivity.class);
        intent.putStringArrayListExtra("list", paths);
        BatchAiRefinementActivity activity = Robolectric.buildActivity(BatchAiRefinementActivity.class, intent).setup().get();
        boolean high = activity.getBinding().panelRefinement.viewHigh.isSelected();
        app.authority.PlanCache.savePlan(saved);

        assertEquals(true, high);
    }

    private static UseHintDialog hint(BatchAiRefinementActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UseHintDialog) {
                return (UseHintDialog) fragment;
            }
        }
        return null;
    }
}
