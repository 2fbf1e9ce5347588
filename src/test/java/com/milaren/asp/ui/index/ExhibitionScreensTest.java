package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityExhibitionCompilationBinding;
import com.milaren.asp.databinding.ActivityExhibitionHallBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The exhibition screens: a user's hall of products, its compilations and a product's privacy,
// against the backend stand-in's products.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitionScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void ownHallListsTheUsersProductsAndItsCountsOpenTheFollowList() throws Exception {
        ExhibitionHallActivity activity = Robolectric.buildActivity(ExhibitionHallActivity.class,
                intent(ExhibitionHallActivity.class).putExtra("user_tag", true)).setup().get();
        ActivityExhibitionHallBinding binding = (ActivityExhibitionHallBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> activity.getUserInfo() != null && activity.getTrendsAdapter().getData().size() > 0));
        // newest first, the user's own two products
        assertEquals("p-5", ((ProductInfo) activity.getTrendsAdapter().getData().get(0)).getId());
        assertEquals(2, activity.getTrendsAdapter().getData().size());
        assertEquals("2", binding.productNum.getText().toString());
        assertEquals("测试用户一", binding.userName.getText().toString());
        assertEquals(View.VISIBLE, binding.myLikes.getVisibility());

        for (View view : new View[]{binding.userName, binding.productNum, binding.myLikes, binding.follow, ((android.view.ViewGroup) activity.findViewById(R.id.trends_list)).getChildAt(0)}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("hall-own", activity.getWindow().getDecorView());
        binding.follow.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendsFanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("user_uid"));
        assertEquals(activity.getLikeCount(), next.getIntExtra("follow_num", -1));
    }

    @Test
    public void aVisitorFollowsAndUnfollowsTheHallsOwner() throws Exception {
        TestHost.signIn("13800000002", "asp-test-2");
        ExhibitionHallActivity activity = Robolectric.buildActivity(ExhibitionHallActivity.class,
                intent(ExhibitionHallActivity.class).putExtra("user_tag", false).putExtra("user_uid", "10001")).setup().get();
        ActivityExhibitionHallBinding binding = (ActivityExhibitionHallBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> activity.getUserInfo() != null && activity.getTrendsAdapter().getData().size() == 2));
        int fans = activity.getFunCount();
        assertEquals(View.VISIBLE, binding.followInterest.getVisibility());

        TestHost.assertShown(binding.followInterest);
        TestHost.shot("hall-visitor", activity.getWindow().getDecorView());
        binding.followInterest.performClick();
        assertTrue(TestHost.waitFor(() -> ((ProductInfo) activity.getTrendsAdapter().getData().get(0)).isFollowed()));
        assertTrue(TestHost.waitFor(() -> fansReloaded(activity, fans + 1)));

        TestHost.assertShown(binding.unfollow);
        binding.unfollow.performClick();
        assertTrue(TestHost.waitFor(() -> !((ProductInfo) activity.getTrendsAdapter().getData().get(0)).isFollowed()));
        assertTrue(TestHost.waitFor(() -> fansReloaded(activity, fans)));
    }

    // A visitor's first page of 10 of the owner's 11 products leaves loading more open.
    @Test
    public void aFirstPageShortOfTheTotalLeavesLoadingMoreOpen() throws Exception {
        ExhibitionHallActivity activity = Robolectric.buildActivity(ExhibitionHallActivity.class,
                intent(ExhibitionHallActivity.class).putExtra("user_tag", false).putExtra("user_uid", "10001")).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.getTrendsAdapter().getData().size() == 2));
        StringBuilder page = new StringBuilder("{\"total\":11,\"list\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":\"p-").append(i).append("\"}");
        }
        new app.ui.listeners.TrendsResponseCallback(activity).onSuccess(
                json.JsonUtil.fromJson(com.milaren.asp.bean.PagedList.class, page.append("]}").toString()));
        assertEquals(10, activity.getTrendsAdapter().getData().size());
        assertEquals(com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete,
                activity.getTrendsAdapter().getLoadMoreModule().getLoadMoreStatus());
    }

    // The button flips at once and its request answers later: the owner's profile is loaded again
    // until it shows the expected fan count.
    private static boolean fansReloaded(ExhibitionHallActivity activity, int fans) {
        if (activity.getFunCount() == fans) {
            return true;
        }
        activity.loadUserInfo("10001");
        return false;
    }

    @Test
    public void aYearsCompilationListsItsMonths() throws Exception {
        ExhibitionCompilationActivity activity = Robolectric.buildActivity(ExhibitionCompilationActivity.class,
                intent(ExhibitionCompilationActivity.class).putExtra("compilation_duration", "2024")
                        .putExtra("compilation_duration_unit", "year")).setup().get();
        ActivityExhibitionCompilationBinding binding = (ActivityExhibitionCompilationBinding) activity.getBinding();
        // 10001's products of 2024: May and June
        assertTrue(TestHost.waitFor(() -> binding.rcCompilationList.getAdapter().getItemCount() == 2));
        TestHost.assertShown(binding.rcCompilationList.getChildAt(0));
        TestHost.shot("compilation", activity.getWindow().getDecorView());
    }

    // A returned edit reloads the month: its one page replaces the list rather than adding to it.
    @Test
    public void aReloadedMonthShowsItsProductsOnce() throws Exception {
        ExhibitionCompilationActivity activity = Robolectric.buildActivity(ExhibitionCompilationActivity.class,
                intent(ExhibitionCompilationActivity.class).putExtra("compilation_duration", "2024-05")
                        .putExtra("compilation_duration_unit", "month")).setup().get();
        adapters.TagImageAdapter adapter = activity.getExhibitionAdapter();
        assertTrue(TestHost.waitFor(() -> adapter.getData().size() == 1));
        int[] redraws = {0};
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // the callback redraws at once, the reloaded answer once more
        activity.refreshResultCallback(adapter).invoke(new androidx.activity.result.ActivityResult(Activity.RESULT_OK, null));
        assertTrue(TestHost.waitFor(() -> redraws[0] >= 2));
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void privacyHandsBackTheChosenVisibility() throws Exception {
        ProductPrivacyActivity activity = Robolectric.buildActivity(ProductPrivacyActivity.class,
                intent(ProductPrivacyActivity.class).putExtra("nowOpenStatus", "open")).setup().get();
        assertEquals("open", activity.openStatus);
        TestHost.assertShown(activity.findViewById(R.id.product_private));
        TestHost.assertShown(activity.findViewById(R.id.private_success));
        TestHost.shot("privacy", activity.getWindow().getDecorView());
        activity.findViewById(R.id.product_private).performClick();
        activity.findViewById(R.id.private_success).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("self", shadowOf(activity).getResultIntent().getStringExtra("openStatus"));
    }
}
