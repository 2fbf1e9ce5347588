package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.PlanCache;
import app.authority.FindAuthorityRepository;
import app.dialog.UseTipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

// The AI chat's plan run (refinement and white background, the default plan) on the backend
// stand-in: the photo uploaded, each step's task submitted, polled and its result shown.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIChatTaskTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        // The default plan: refinement and white background.
        app.authority.PlanCache.savePlan(new PlanCache(0));
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        App.cacheBitmap = photo;
    }

    // A user holding points (the test's own purchase) taps generate: the balance is reloaded, the
    // price tip confirmed, and both plan steps finish with the stand-in's results.
    // The plan it saved (a static cache) stays with this test: the next one starts on the default
    // plan.
    @After
    public void tearDown() {
        app.authority.PlanCache.savePlan(new PlanCache(0));
    }

    @Test
    public void paidGenerationShowsEachStepsResult() throws Exception {
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
        TestHost.backend().setPoints("13800000001", 100);
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();

        activity.getBinding().llContent.getChildAt(3).performClick();
        UseTipDialog tip = TestHost.shownFragment(activity, UseTipDialog.class);
        assertEquals(20, tip.price);
        tip.onConfirm.invoke();
        assertTrue(activity.generating);
        TestHost.waitFor(() -> !activity.generating);

        assertEquals(30, activity.states.get("AI精修图").bitmap.getHeight());
        assertEquals(40, activity.states.get("纯色底图").bitmap.getWidth());
        assertEquals("已完成 2/2", ((TextView) activity.getBinding().llContent.getChildAt(2)).getText().toString());
    }

    // The scene switched on and a scene template picked on the plan screen, the plan saved on
    // leaving it: the chat's run then refines the photo and puts the refined one into the scene.
    @Test
    public void planScreensSceneIsGenerated() throws Exception {
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestHost.waitFor(() -> plan.itemAdapter.getItemCount() > 0);
        plan.getBinding().cbScene.setChecked(true);
        TestHost.clickItem(plan.getBinding().inPanelScene.rcList, 0, 0);
        PlanActivity.onExitConfirmed(plan, null);
        assertTrue(app.authority.PlanCache.cachedPlan.isSceneChecked());

        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        TextView status = (TextView) activity.getBinding().llContent.getChildAt(2);
        TestHost.waitFor(() -> "已完成 3/3".equals(status.getText().toString()));

        assertEquals(3, activity.buildRequestParams().size());
        assertEquals(40, activity.states.get("AI精修图").bitmap.getWidth());
        assertEquals(40, activity.states.get("AI场景图").bitmap.getWidth());
        // The refined and white-background results stay done when the scene task starts later.
        assertEquals("已完成 3/3", status.getText().toString());
        for (String key : new String[] {"AI精修图", "纯色底图", "AI场景图"}) {
            assertEquals(key, 1000, activity.states.get(key).progress);
        }
    }

    // A subject on a dark background, the plan's white background on (its preset white): the
    // cut-out comes back laid on white, the subject kept; with transparency chosen it stays cut out.
    @Test
    public void whiteBackgroundIsLaidBehindTheCutOut() throws Exception {
        subjectOnDarkGrey();
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        TestHost.waitFor(() -> !activity.generating);
        assertEquals(Color.WHITE, activity.states.get("纯色底图").bitmap.getPixel(0, 0));
        assertEquals(Color.GREEN, activity.states.get("纯色底图").bitmap.getPixel(20, 15));

        app.authority.PlanCache.savePlan(PlanCache.copy(new PlanCache(0), null, false, false, false, 0, 0, null, null, null, null, null,
                0, 0, 0, 0, 0, null, null, null, null, false, true, null, null, null, null, null, null, (1 << 30) - 1 - (1 << 21)));
        AIChatActivity transparent = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(transparent);
        TestHost.waitFor(() -> !transparent.generating);
        assertEquals(Color.TRANSPARENT, transparent.states.get("滤镜原图").bitmap.getPixel(0, 0));
    }

    // A photo wider than the refinement service's limit: the stand-in fails that task when polled,
    // so its card shows as failed, while the white-background step still finishes.
    @Test
    public void failedTaskShowsAsFailedCard() throws Exception {
        App.cacheBitmap = Bitmap.createBitmap(5000, 10, Bitmap.Config.ARGB_8888);
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        TestHost.waitFor(() -> !activity.generating);

        assertTrue(activity.states.get("AI精修图").isFailed);
        assertEquals("AI精修图生成失败", activity.states.get("AI精修图").message);
        assertEquals(5000, activity.states.get("纯色底图").bitmap.getWidth());
    }

    // Leaving the screen while the tasks are polled cancels the run: no further poll, no result.
    @Test
    public void leavingCancelsThePolling() throws Exception {
        ActivityController<AIChatActivity> controller = Robolectric.buildActivity(AIChatActivity.class).setup();
        AIChatActivity activity = controller.get();
        AIChatActivity.onPointsConfirmed(activity);
        AtomicInteger rounds = new AtomicInteger();
        activity.planTaskUtils.onPollTask = () -> {
            rounds.incrementAndGet();
            return Unit.INSTANCE;
        };
        TestHost.waitFor(() -> rounds.get() > 0);
        kotlinx.coroutines.Job screen = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        controller.pause().stop().destroy();
        // A poll that passed its check on a worker just before leaving may still count itself:
        // the polls so far are counted once the screen's coroutines have ended.
        TestHost.waitFor(screen::isCompleted);
        int polled = rounds.get();
        Thread.sleep(1500);

        assertTrue(activity.planTaskUtils.isCancelled());
        assertEquals(polled, rounds.get());
        assertNull(activity.states.get("AI精修图").bitmap);
        assertFalse(activity.generating);
    }

    // A card's step run again (as a failed card's tap does) reports through that step's own
    // callback: the white background's also keeps its picture as the subject's mask, the scene's
    // fills the scene card.
    @Test
    public void retriedMaskAndSceneStepsFillTheirCards() throws Exception {
        app.authority.PlanCache.savePlan(PlanCache.copy(new PlanCache(0), null, false, true, true, 0, 0, null, null, null, null, null,
                0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, (1 << 30) - 1 - (1 << 1) - (1 << 3)));
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        TestHost.waitFor(() -> !activity.generating);
        assertNull(activity.maskBitmap);

        Bitmap maskBefore = activity.states.get("纯色底图").bitmap;
        activity.retryImage("纯色底图");
        TestHost.waitFor(() -> !activity.generating);
        assertNotSame(maskBefore, activity.states.get("纯色底图").bitmap);
        assertEquals(40, activity.states.get("纯色底图").bitmap.getWidth());
        assertEquals(40, activity.maskBitmap.getWidth());

        Bitmap sceneBefore = activity.states.get("AI场景图").bitmap;
        activity.retryImage("AI场景图");
        TestHost.waitFor(() -> !activity.generating);
        assertNotSame(sceneBefore, activity.states.get("AI场景图").bitmap);
        assertEquals(40, activity.states.get("AI场景图").bitmap.getWidth());
        assertEquals(1000, activity.states.get("AI场景图").progress);
    }

    // Back while the plan runs asks first; confirming interrupts the run and leaves the chat,
    // telling the result screen that nothing was kept.
    @Test
    public void backWhileGeneratingAsksThenInterrupts() throws Exception {
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class,
                new android.content.Intent().putExtra("extra_return_to_fine_result", true)).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        TestHost.shownFragment(activity, dialog.MessageDialog.class);
        TestHost.confirmDialog(activity);

        assertTrue(activity.planTaskUtils.isCancelled());
        assertFalse(activity.generating);
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    // A finished result chosen in the card bar opens in the editor once its use is granted: the
    // editor reads it from the app's cache, for the editing feature (0205).
    @Test
    public void editOpensTheChosenResultInTheEditor() throws Exception {
        // No feature's use pending, as after a start (an earlier test may leave the chat's own).
        App.mUsePermissions = new com.milaren.asp.bean.UsePermissions();
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        TestHost.waitFor(() -> !activity.generating);
        android.view.ViewGroup cards = (android.view.ViewGroup) activity.getBinding().llContent.getChildAt(1);
        cards.getChildAt(1).performClick();
        activity.getBinding().llContent.getChildAt(5).performClick();

        TestHost.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        android.content.Intent editor = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.milaren.asp.ui.photo.PhotoAdjustActivity.class.getName(), editor.getComponent().getClassName());
        model.AdjustParams params = editor.getParcelableExtra(com.milaren.asp.ui.photo.PhotoAdjustActivity.KEY_PARAMS);
        assertEquals("cacheBitmap", params.getPath());
        assertEquals("0205", params.getCategoryCode());
        assertTrue(App.cacheBitmap == activity.states.get("AI精修图").bitmap);
    }

    // 开始生成 tapped again while the run goes on (the service kept busy) offers to move it to the
    // background; confirmed, the chat hands its tasks over as one group and closes after its notice.
    // The background tasks screen opened from home lists the group as making, finished on a later
    // listing; a tap opens its results, the cut-out on the plan's white, and 保存 puts both in the album.
    @Test
    public void movedToBackgroundComesBackToSave() throws Exception {
        subjectOnDarkGrey();
        TestHost.backend().busy = true;
        ActivityController<AIChatActivity> controller = Robolectric.buildActivity(AIChatActivity.class).setup();
        AIChatActivity activity = controller.get();
        AIChatActivity.onPointsConfirmed(activity);
        TestHost.waitFor(() -> activity.taskGids.size() == 2);
        activity.getBinding().llContent.getChildAt(3).performClick();
        assertEquals("确认是否转入后台运行？", TestHost.shownFragment(activity, MessageDialog.class).params.message.str);
        TestHost.confirmDialog(activity);
        MessageDialog<?> notice = TestHost.shownFragment(activity, MessageDialog.class);
        assertEquals("已转入后台执行，可在【后台任务】中查看", notice == null ? ShadowToast.getTextOfLatestToast() : notice.params.message.str);
        TestHost.confirmDialog(activity);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        TestHost.backend().busy = false;

        BackgroundTasksActivity tasks = Robolectric.buildActivity(BackgroundTasksActivity.class).setup().get();
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) tasks.getBinding().rcList.getAdapter();
        assertTrue(TestHost.waitFor(() -> adapter.getData().size() == 1));
        assertEquals(1, (int) adapter.getData().get(0).getStatus());
        tasks.reload(false);
        assertTrue(TestHost.waitFor(() -> adapter.getData().get(0).getStatus() == 100));
        TestHost.clickItem(tasks.getBinding().rcList, 0, 0);
        Intent started = TestHost.nextStarted(tasks);
        SolvoRiaResultActivity results = Robolectric.buildActivity(SolvoRiaResultActivity.class, started).setup().get();
        assertEquals(2, results.cards.size());
        assertTrue(TestHost.waitFor(() -> results.cards.stream().allMatch(card -> card.mergedBitmap != null)));
        SolvoRiaResultActivity.ResultCard white = results.cards.stream().filter(card -> "纯色底图".equals(card.title)).findFirst().get();
        assertEquals(Color.WHITE, white.mergedBitmap.getPixel(0, 0));
        assertEquals(Color.GREEN, white.mergedBitmap.getPixel(20, 15));

        results.getBinding().tvSaveAll.performClick();
        assertTrue(TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size() == 2));
    }

    // The photo: a green subject (10,10 to 30,20) on dark grey.
    private static void subjectOnDarkGrey() {
        App.cacheBitmap.eraseColor(Color.DKGRAY);
        android.graphics.Paint green = new android.graphics.Paint();
        green.setColor(Color.GREEN);
        new android.graphics.Canvas(App.cacheBitmap).drawRect(10, 10, 30, 20, green);
    }

    // A tap on the shown result opens the preview of every picture the cards hold (the source
    // and both results), at the chosen card's place.
    @Test
    public void shownResultOpensThePreviewAtItsCard() throws Exception {
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        AIChatActivity.onPointsConfirmed(activity);
        TestHost.waitFor(() -> !activity.generating);
        android.view.ViewGroup cards = (android.view.ViewGroup) activity.getBinding().llContent.getChildAt(1);
        cards.getChildAt(2).performClick();
        ((android.view.ViewGroup) activity.getBinding().llContent.getChildAt(0)).getChildAt(0).performClick();

        android.content.Intent preview = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("position", -1));
        java.util.List<Bitmap> shown = com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.Companion.getSourceBitmaps();
        assertEquals(3, shown.size());
        assertTrue(shown.get(2) == activity.states.get(((TextView) cards.getChildAt(2)).getText().toString()).bitmap);
    }
}
