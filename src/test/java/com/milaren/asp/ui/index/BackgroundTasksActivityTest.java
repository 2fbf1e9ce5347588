package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.App;
import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;

import model.AdjustParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

// The task list of the signed-in user and its batch download into the album.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTasksActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    @Test
    public void selectedTasksDownloadIntoTheAlbum() throws Exception {
        BackgroundTasksActivity activity = Robolectric.buildActivity(BackgroundTasksActivity.class).setup().get();
        RecyclerView list = activity.getBinding().rcList;
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getData().size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("33", adapter.getData().get(0).getId());
        assertEquals(3, adapter.getData().size());

        ViewGroup right = activity.findViewById(R.id.ll_right);
        right.getChildAt(0).performClick();
        assertEquals("下载", activity.getBinding().tvDelete.getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        activity.getBinding().tvDelete.performClick();

        for (int i = 0; i < 200 && !"已保存1张，失败1张".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("已保存1张，失败1张", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size());
        assertEquals(BackgroundTasksActivity.BackgroundTaskStatus.NORMAL, activity.getBackgroundTaskStatus());
    }

    // A finished HD task's tap loads its original and result and opens the editor on the result.
    @Test
    public void finishedEnhanceTaskOpensTheEditor() throws Exception {
        TestHost.signIn("13800000003", "asp-test-3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundTasksActivity.class).putExtra("type", "enhance");
        BackgroundTasksActivity activity = Robolectric.buildActivity(BackgroundTasksActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().rcList;
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) list.getAdapter();
        TestHost.waitFor(() -> adapter.getData().size() == 1);

        TestHost.clickItem(list, 0, 0);
        Intent started = TestHost.nextStarted(activity);

        assertEquals(PhotoAdjustActivity.class.getName(), started.getComponent().getClassName());
        AdjustParams params = started.getParcelableExtra(PhotoAdjustActivity.KEY_PARAMS);
        assertTrue(params.getPath().endsWith("resultPath.png"));
        assertEquals("0308", App.authCode);
        assertNotNull(App.cacheBitmap);
    }

    // Opened from home (no type), a finished task's tap opens its group's results: a card with its
    // title and picture for each of the group's two tasks, and 保存 puts both in the album.
    @Test
    @Config(qualifiers = TestHost.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishedTaskOpensItsGroupResultsToSave() throws Exception {
        TestHost.signIn("13800000003", "asp-test-3");
        BackgroundTasksActivity activity = Robolectric.buildActivity(BackgroundTasksActivity.class).setup().get();
        RecyclerView list = activity.getBinding().rcList;
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) list.getAdapter();
        TestHost.waitFor(() -> adapter.getData().size() == 2);

        TestHost.clickItem(list, 0, 0);
        Intent started = TestHost.nextStarted(activity);

        assertEquals(SolvoRiaResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("imageUrl").endsWith("task-41-orig.png"));
        SolvoRiaResultActivity results = Robolectric.buildActivity(SolvoRiaResultActivity.class, started).setup().get();
        assertEquals(2, results.cards.size());
        assertTrue(TestHost.waitFor(() -> results.cards.get(0).mergedBitmap != null && results.cards.get(1).mergedBitmap != null));
        // The cards scroll: the user scrolls to each card's row.
        String[] titles = {"画质增强", "场景融合"};
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) results.getBinding().llCardsContainer.getChildAt(i);
            ((View) results.getBinding().llCardsContainer.getParent()).scrollTo(0, row.getTop());
            assertEquals(titles[i], ((TextView) row.getChildAt(0)).getText().toString());
            TestHost.assertShown(row.getChildAt(0));
            TestHost.assertShown(row.getChildAt(1));
        }

        TestHost.assertShown(results.getBinding().tvSaveAll);
        results.getBinding().tvSaveAll.performClick();
        assertTrue(TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size() == 2));
    }

    // Opened on the failed tasks (status -1), the list loads them.
    @Test
    public void openedOnFailedTasksListsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundTasksActivity.class).putExtra("status", "-1");
        BackgroundTasksActivity activity = Robolectric.buildActivity(BackgroundTasksActivity.class, intent).setup().get();
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) activity.getBinding().rcList.getAdapter();
        assertTrue(TestHost.waitFor(() -> adapter.getData().size() == 1));
        assertEquals("33", adapter.getData().get(0).getId());
    }

    @Test
    public void downloadWithoutSelectionOnlyAsksForOne() {
        BackgroundTasksActivity activity = Robolectric.buildActivity(BackgroundTasksActivity.class).setup().get();
        ViewGroup right = activity.findViewById(R.id.ll_right);
        right.getChildAt(0).performClick();
        activity.getBinding().tvDelete.performClick();

        assertEquals("请选择要下载的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(BackgroundTasksActivity.BackgroundTaskStatus.DOWNLOAD, activity.getBackgroundTaskStatus());
    }

    // The more menu's sort by creation time: the chosen order closes the dialog and reloads the list
    // oldest first.
    @Test
    @Config(qualifiers = TestHost.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sortByCreationTimeReloadsOldestFirst() throws Exception {
        BackgroundTasksActivity activity = Robolectric.buildActivity(BackgroundTasksActivity.class).setup().get();
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) activity.getBinding().rcList.getAdapter();
        assertTrue(TestHost.waitFor(() -> adapter.getData().size() == 3));
        assertEquals("33", adapter.getData().get(0).getId());
        // On a phone: the tabs, the menu, the more button and each row's result picture, a
        // thumbnail well under half the list's height.
        TestHost.assertShown(activity.getBinding().tabLayout);
        TestHost.assertShown(activity.getBinding().rcMenu);
        TestHost.assertShown(activity.getBinding().ivMore);
        View picture = activity.getBinding().rcList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_resultUrl);
        TestHost.assertShown(picture);
        assertTrue(picture.getHeight() < activity.getBinding().rcList.getHeight() / 2);
        TestHost.shot("background-tasks", activity.getWindow().getDecorView());

        activity.getBinding().ivMore.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_failed_tasks).performClick();
        BackgroundTasksActivity.SortDialog sort = TestHost.shownFragment(activity, BackgroundTasksActivity.SortDialog.class);
        TestHost.clickItem(sort.requireView().findViewById(R.id.rc_list), 0, 0);

        assertTrue(TestHost.waitFor(() -> "31".equals(adapter.getData().get(0).getId())));
        assertEquals("asc", activity.sortValue);
        assertTrue(sort.isRemoving() || !sort.isAdded());
    }
}
