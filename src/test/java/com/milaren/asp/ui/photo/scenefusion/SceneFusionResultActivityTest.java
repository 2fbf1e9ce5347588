package com.milaren.asp.ui.photo.scenefusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.authority.FindAuthorityRepository;
import app.authority.SwitchMap;
import app.dialog.UseHintDialog;
import app.dialog.UseTipDialog;
import app.toolbar.DefaultToolbar;
import dialog.MessageDialog;
import scenegraph.BackgroundTaskDialog;

// The scene fusion's result screen as the scene screen opens it (the picture in
// App.cacheSceneBitmap, the template's code): uploaded, submitted and followed on the stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneFusionResultActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        // As the app's start does: the user's free uses of each feature.
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
    }

    private static SceneFusionResultActivity open() {
        // The scene feature's code, as the scene screen's opener sets it (SceneGraphResultHandler).
        App.Companion.setAuthCode("0702");
        Bitmap scene = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.GREEN);
        App.cacheSceneBitmap = scene;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneFusionResultActivity.class)
                .putExtra("path", "temp.png")
                .putExtra("Code", "fusion-1");
        return Robolectric.buildActivity(SceneFusionResultActivity.class, intent).setup().get();
    }

    private static boolean shown(SceneFusionResultActivity activity) {
        return activity.resultPath != null && !activity.resultPath.isEmpty() && activity.getBinding().imageItem.hasImage();
    }

    // The scene is uploaded, its fusion submitted and its status asked until the stand-in made the
    // picture, which shows.
    @Test
    public void fusionIsSubmittedFollowedAndShown() throws Exception {
        SceneFusionResultActivity activity = open();
        assertTrue(TestHost.waitFor(() -> shown(activity)));
        TestHost.shot("scene_fusion_result", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().imageItem);

        assertTrue(activity.resultPath.startsWith(TestHost.backend().getBaseUrl() + "files/tasks/"));
        assertEquals(40, activity.getBinding().imageItem.getSWidth());
    }

    // Making it again costs points the unpaid user hasn't: the price hint shows and the picture
    // stays.
    @Test
    public void regenerateIsStoppedByThePointsCheck() throws Exception {
        SceneFusionResultActivity activity = open();
        TestHost.waitFor(() -> shown(activity));
        String first = activity.resultPath;

        TestHost.assertShown(activity.getBinding().tvSave);
        activity.getBinding().tvSave.performClick();
        UseHintDialog hint = TestHost.shownFragment(activity, UseHintDialog.class);
        assertEquals(20, hint.price);
        assertEquals(first, activity.resultPath);
    }

    // A user holding points (the test's own purchase) confirms the price: the fusion runs again and
    // its new picture shows.
    @Test
    public void paidRegenerateMakesANewPicture() throws Exception {
        TestHost.backend().setPoints("13800000001", 100);
        SceneFusionResultActivity activity = open();
        TestHost.waitFor(() -> shown(activity));
        String first = activity.resultPath;

        activity.getBinding().tvSave.performClick();
        UseTipDialog tip = TestHost.shownFragment(activity, UseTipDialog.class);
        tip.onConfirm.invoke();
        assertEquals("", activity.resultPath);
        assertTrue(TestHost.waitFor(() -> shown(activity) && !first.equals(activity.resultPath)));
        assertNotEquals(first, activity.resultPath);
    }

    // The status asks run out while the task still runs: the busy notice offers the background,
    // the stand-in takes the task's group there, and confirming that closes the screen.
    @Test
    public void busyFusionMovesToTheBackground() throws Exception {
        TestHost.backend().busy = true;
        SceneFusionResultActivity activity = open();
        TestHost.waitFor(() -> activity.getRepository().retryCount > 0);
        // The task has been asked for all but once already.
        activity.getRepository().retryCount = SwitchMap.MAX_RETRIES - 1;
        TestHost.waitFor(() -> message(activity) != null);
        assertTrue(message(activity).params.message.str.toString().startsWith("系统算力繁忙"));

        TestHost.confirmDialog(activity);
        TestHost.waitFor(() -> message(activity) != null && message(activity).params.message.str.toString().startsWith("已转入后台"));
        TestHost.confirmDialog(activity);
        assertTrue(activity.isFinishing());
        assertFalse(shown(activity));
    }

    // While the fusion is made, its progress dialog's button asks whether to go on in the
    // background; confirming takes the task's group there, and the screen closes once that is
    // acknowledged.
    @Test
    public void progressDialogMovesTheFusionToTheBackground() throws Exception {
        TestHost.backend().busy = true;
        SceneFusionResultActivity activity = open();
        BackgroundTaskDialog progress = TestHost.shownFragment(activity, BackgroundTaskDialog.class);
        TestHost.waitFor(() -> activity.getRepository().retryCount > 0);

        TestHost.clickableNode(progress.requireDialog().getWindow().getDecorView(), "转入后台执行")
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        // The question is the dialog's own (its child fragment).
        for (Fragment fragment : progress.getChildFragmentManager().getFragments()) {
            fragment.requireView().findViewById(com.milaren.asp.R.id.tv_determine).performClick();
        }
        TestHost.waitFor(() -> message(activity) != null && message(activity).params.message.str.toString().startsWith("已转入后台"));
        assertFalse(progress.isAdded());
        TestHost.confirmDialog(activity);
        assertTrue(activity.isFinishing());
    }

    // Leaving before the picture is made is confirmed first; the toolbar's history entry opens
    // the fusion history.
    @Test
    public void leavingEarlyIsConfirmedAndHistoryOpens() throws Exception {
        SceneFusionResultActivity activity = open();
        ((DefaultToolbar) activity.getOverlay()).getRightContainer().getChildAt(0).performClick();
        assertEquals(GenerateHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestHost.assertShown(activity.getBinding().tvCancel);
        activity.getBinding().tvCancel.performClick();
        assertFalse(activity.isFinishing());
        TestHost.confirmDialog(activity);
        assertTrue(activity.isFinishing());
    }

    private static MessageDialog<?> message(SceneFusionResultActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && fragment.isAdded()) {
                return (MessageDialog<?>) fragment;
            }
        }
        return null;
    }
}
