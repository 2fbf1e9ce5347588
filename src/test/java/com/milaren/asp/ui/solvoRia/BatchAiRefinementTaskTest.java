package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.index.MainActivity;
import app.authority.FindAuthorityRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class BatchAiRefinementTaskTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
    }

    // From home's 0427 two photos are picked in the album; a user holding points (the test's own
    // purchase) starts the batch: the move to background confirmed, each photo uploaded, its
    // refinement task accepted by the stand-in and moved to the background tasks; the notice's
    // confirm closes the screen. Home's 后台任务 lists the two tasks making; opened again, they are
    // finished, and a tap opens the results with the refined picture, which 保存 puts in the album.
    @Test
    public void paidBatchFromHomeComesBackFromTheBackgroundTasks() throws Exception {
        TestHost.backend().setPoints("13800000001", 100);
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Camera", "b.png", 80, 2000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(new ContestNavigator().navigate(home, "0427", null));
        Intent pick = shadowOf(home).getNextStartedActivity();
        SelectPhotoNewActivity picker = Robolectric.buildActivity(SelectPhotoNewActivity.class, pick).setup().get();
        assertTrue(TestHost.waitFor(() -> picker.getPhotoAdapter().getItemCount() == 3));
        TestHost.clickItem(picker.getBinding().rcList, 1, 0);
        TestHost.clickItem(picker.getBinding().rcList, 2, 0);
        picker.getBinding().tvDefine.performClick();
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        BatchAiRefinementActivity activity = Robolectric.buildActivity(BatchAiRefinementActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(2, activity.taskList.size());

        activity.getBinding().llStartRefinement.performClick();
        assertNotNull(TestHost.shownFragment(activity, MessageDialog.class));
        TestHost.confirmDialog(activity);
        // Once all are submitted, a notice tells where the refinement goes on; its confirm closes the screen.
        TestHost.waitFor(() -> notice(activity) != null);
        assertNotNull(notice(activity));
        assertTrue(!activity.isFinishing());
        TestHost.confirmDialog(activity);
        TestHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        // Home's 后台任务: both tasks making, and a tap says so.
        BackgroundTasksActivity making = openBackgroundTasks(home, "1");
        TestHost.clickItem(making.getBinding().rcList, 0, 0);
        // The tap's toast, whichever the screens' answers showed around it (the tap lets them run).
        assertTrue(ShadowToast.showedToast("制作中"));
        // Opened again, both are finished: a tap opens the results of the uploaded photo with the refined picture.
        BackgroundTasksActivity finished = openBackgroundTasks(home, "100");
        String result = finished.getTaskAdapter().getItem(0).getRespObject().getResultUrl();
        TestHost.clickItem(finished.getBinding().rcList, 0, 0);
        Intent started = TestHost.nextStarted(finished);
        assertEquals(SolvoRiaResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("imageUrl").contains("/files/AIBeautifySrc/"));
        SolvoRiaResultActivity results = Robolectric.buildActivity(SolvoRiaResultActivity.class, started).setup().get();
        assertEquals(1, results.cards.size());
        assertEquals("AI精修图", results.cards.get(0).title);
        assertEquals(result, results.cards.get(0).imageUrl);
        int inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size();
        results.getBinding().tvSaveAll.performClick();
        assertTrue(TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size() == inserts + 1));
    }

    // The background tasks screen as home's 后台任务 opens it, once its two rows show status.
    private static BackgroundTasksActivity openBackgroundTasks(MainActivity home, String status) throws InterruptedException {
        home.getBinding().viewBackgroundTask.performClick();
        BackgroundTasksActivity tasks = Robolectric.buildActivity(BackgroundTasksActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestHost.waitFor(() -> tasks.getTaskAdapter().getData().size() == 2);
        for (int i = 0; i < 2; i++) {
            ApiTaskListItem task = tasks.getTaskAdapter().getItem(i);
            assertEquals(task.getId() + "==" + status, ((TextView) tasks.getBinding().rcList.findViewHolderForAdapterPosition(i)
                    .itemView.findViewById(com.milaren.asp.R.id.tv_status)).getText().toString());
        }
        return tasks;
    }

    private static MessageDialog<?> notice(BatchAiRefinementActivity activity) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && fragment.isVisible()
                    && "已转入后台执行，可在【后台任务】中查看".equals(((MessageDialog<?>) fragment).params.message.str)) {
                return (MessageDialog<?>) fragment;
            }
        }
        return null;
    }
}
