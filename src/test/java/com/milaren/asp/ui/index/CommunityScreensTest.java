package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityTrendsDetailBinding;
import com.milaren.asp.databinding.ActivityTrendsSearchBinding;
import com.milaren.asp.databinding.FragmentCommunityBinding;
import com.milaren.asp.ui.index.fragment.CommunityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.clicks.TrendsFanFragment;
import app.dialog.ShareDialog;
import app.clicks.TutorialListFragment;
import dialog.MessageDialog;
import prefs.PreferenceStore;

// The community and trend screens, against the backend stand-in's articles, products, follows and
// notices. Account 13800000001 follows 10002, likes p-2 and has two notices in the seed.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void communityListsTheHotArticlesAndSearchOpensInCommunityMode() throws Exception {
        CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class, intent(CommunityActivity.class)).setup().get();
        assertTrue(TestHost.waitFor(() -> {
            TutorialListFragment list = fragment(activity, TutorialListFragment.class);
            return list != null && list.adapter.getData().size() == 4;
        }));

        FragmentCommunityBinding community = (FragmentCommunityBinding) activity.getBinding();
        for (View view : new View[]{community.find, community.llTutorialSelected, community.llTutorialCollection, community.tutorialInfo}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("community", activity.getWindow().getDecorView());
        ((FragmentCommunityBinding) activity.getBinding()).find.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendsSearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("communityTag", false));
    }

    @Test
    public void communitySearchShowsTheMatchesAndKeepsTheKeyword() throws Exception {
        TrendsSearchActivity activity = Robolectric.buildActivity(TrendsSearchActivity.class,
                intent(TrendsSearchActivity.class).putExtra("communityTag", true)).setup().get();
        ActivityTrendsSearchBinding binding = (ActivityTrendsSearchBinding) activity.getBinding();
        binding.searchInfo.setText("陶艺");
        TestHost.assertShown(binding.searchButton);
        binding.searchButton.performClick();
        assertTrue(TestHost.waitFor(() -> activity.getCommunityAdapter().getData().size() == 2));
        TestHost.assertShown(binding.searchTrends.getChildAt(0));
        TestHost.shot("community-search", activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, binding.searchTrends.getVisibility());
        assertEquals("[\"陶艺\"]", PreferenceStore.get(activity, "communityHistory", ""));
    }

    // A trends search row's like is sent and counted on the row; a second tap takes it back.
    @Test
    public void trendsSearchLikeIsCountedOnTheRow() throws Exception {
        TrendsSearchActivity activity = trendsFound("陶杯");
        ProductInfo cup = (ProductInfo) activity.trendsAdapter.getData().get(0);
        int likes = cup.getLikeNum();
        RecyclerView list = ((ActivityTrendsSearchBinding) activity.getBinding()).searchTrends;

        TestHost.shot("trends-search", activity.getWindow().getDecorView());
        TestHost.clickItem(list, 0, R.id.dianzan);
        assertTrue(TestHost.waitFor(cup::isFavorite));
        assertEquals(likes + 1, cup.getLikeNum());
        TestHost.clickItem(list, 0, R.id.dianzan);
        assertTrue(TestHost.waitFor(() -> !cup.isFavorite()));
        assertEquals(likes, cup.getLikeNum());
    }

    // A trends search row's share offers the product's link with its picture; the text is copied.
    @Test
    public void trendsSearchShareOffersTheProductLink() throws Exception {
        TrendsSearchActivity activity = trendsFound("陶杯");

        TestHost.clickItem(((ActivityTrendsSearchBinding) activity.getBinding()).searchTrends, 0, R.id.iv_share);

        ShareDialog share = TestHost.shownFragment(activity, ShareDialog.class);
        assertTrue(share.subtitle.endsWith("uid=10002&productId=p-1"));
        assertTrue(share.shareBitmap != null);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("手工陶杯，釉色温润", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // A trends search row's author is unfollowed after the confirm and followed again, each through
    // the stand-in; the row shows the state.
    @Test
    public void trendsSearchUnfollowsAfterTheConfirmAndFollowsAgain() throws Exception {
        // the seed's follow of 10002, which another test here takes back
        TestHost.call(com.milaren.asp.net.ApiClient.client.followFriend(
                app.geo.Enums.buildParams("10002", "uid", "0", "status").buildSignedParams()));
        TrendsSearchActivity activity = trendsFound("陶杯");
        ProductInfo cup = (ProductInfo) activity.trendsAdapter.getData().get(0);
        assertTrue(cup.isFollowed());
        RecyclerView list = ((ActivityTrendsSearchBinding) activity.getBinding()).searchTrends;
        com.milaren.asp.net.RequestParams params = new com.milaren.asp.net.RequestParams();
        params.put("10002", "uid");

        TestHost.clickItem(list, 0, R.id.follow_true);
        TestHost.confirmDialog(activity);
        assertTrue(TestHost.waitFor(() -> !cup.isFollowed()));
        assertEquals(0, TestHost.call(com.milaren.asp.net.ApiClient.client.listFriendFans(params.buildSignedParams()))
                .getAsJsonObject().getAsJsonArray("list").size());

        TestHost.clickItem(list, 0, R.id.follow_false);
        assertTrue(TestHost.waitFor(cup::isFollowed));
        assertTrue(TestHost.waitFor(() -> !activity.getLoadingDialog().isShowing()));
        assertEquals(1, TestHost.call(com.milaren.asp.net.ApiClient.client.listFriendFans(params.buildSignedParams()))
                .getAsJsonObject().getAsJsonArray("list").size());
    }

    private static TrendsSearchActivity trendsFound(String keyword) throws InterruptedException {
        TrendsSearchActivity activity = Robolectric.buildActivity(TrendsSearchActivity.class,
                intent(TrendsSearchActivity.class)).setup().get();
        ActivityTrendsSearchBinding binding = (ActivityTrendsSearchBinding) activity.getBinding();
        binding.searchInfo.setText(keyword);
        TestHost.assertShown(binding.searchButton);
        binding.searchButton.performClick();
        assertTrue(TestHost.waitFor(() -> activity.trendsAdapter.getData().size() == 1));
        return activity;
    }

    @Test
    public void anEmptyKeywordSearchesNothing() throws Exception {
        TrendsSearchActivity activity = Robolectric.buildActivity(TrendsSearchActivity.class,
                intent(TrendsSearchActivity.class)).setup().get();
        ActivityTrendsSearchBinding binding = (ActivityTrendsSearchBinding) activity.getBinding();
        binding.searchButton.performClick();
        assertFalse(activity.getLoadingDialog().isShowing());
        assertEquals("", PreferenceStore.get(activity, "history", ""));
    }

    @Test
    public void trendDetailShowsTheProductAndEditOpensThePublishScreen() throws Exception {
        TrendsDetailActivity activity = Robolectric.buildActivity(TrendsDetailActivity.class,
                intent(TrendsDetailActivity.class).putExtra("item", "p-4")).setup().get();
        ActivityTrendsDetailBinding binding = (ActivityTrendsDetailBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> activity.trend != null));
        assertEquals("测试用户一", binding.userName.getText().toString());
        assertEquals("价格：￥88.00", binding.productPrice.getText().toString());

        for (View view : new View[]{binding.userName, binding.productPrice, binding.tvUpdate}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("trend-detail", activity.getWindow().getDecorView());
        binding.tvUpdate.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p-4", next.getStringExtra("id"));
        assertEquals("typeUpdate", next.getStringExtra("type"));
    }

    // The own trend's delete is not taken for a like.
    @Test
    public void trendDetailsDeleteLeavesTheLikeAlone() throws Exception {
        TrendsDetailActivity activity = Robolectric.buildActivity(TrendsDetailActivity.class,
                intent(TrendsDetailActivity.class).putExtra("item", "p-4")).setup().get();
        ActivityTrendsDetailBinding binding = (ActivityTrendsDetailBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> activity.trend != null));
        String likes = binding.dianzanNum.getText().toString();

        TestHost.assertShown(binding.delete);
        binding.delete.performClick();
        assertEquals(likes, binding.dianzanNum.getText().toString());
        assertFalse(activity.trend.isFavorite());
    }

    @Test
    public void fanListShowsTheUsersFans() throws Exception {
        TrendsFanActivity activity = Robolectric.buildActivity(TrendsFanActivity.class,
                intent(TrendsFanActivity.class).putExtra("fan_num", 1).putExtra("follow_num", 0).putExtra("item", 1)
                        .putExtra("user_info", "测试用户二").putExtra("user_uid", "10002")).setup().get();
        // the fans tab (item 1) lists 10001, who follows 10002
        TrendsFanFragment[] fans = new TrendsFanFragment[1];
        assertTrue(TestHost.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TrendsFanFragment && f.getArguments().getInt("key") == 1) {
                    fans[0] = (TrendsFanFragment) f;
                }
            }
            return fans[0] != null && fans[0].getAdapter().getData().size() == 1;
        }));
        TestHost.assertShown(activity.findViewById(R.id.follow_num_1));
        TestHost.assertShown(((RecyclerView) fans[0].requireView().findViewById(R.id.rc_list)).getChildAt(0));
        TestHost.shot("fans", activity.getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView list = fans[0].requireView().findViewById(R.id.rc_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("测试用户一", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("粉丝 1", ((android.widget.TextView) activity.findViewById(R.id.fan_num)).getText().toString());
    }

    @Test
    public void unfollowingFromTheOwnFollowListGoesThroughTheStandIn() throws Exception {
        TrendsFanActivity activity = Robolectric.buildActivity(TrendsFanActivity.class,
                intent(TrendsFanActivity.class).putExtra("fan_num", 0).putExtra("follow_num", 1).putExtra("item", 0)
                        .putExtra("user_info", "测试用户一").putExtra("user_uid", "10001")).setup().get();
        TrendsFanFragment[] shown = new TrendsFanFragment[1];
        assertTrue(TestHost.waitFor(() -> (shown[0] = fragment(activity, TrendsFanFragment.class)) != null
                && shown[0].getAdapter().getData().size() == 1));
        TrendsFanFragment follows = shown[0];
        TestHost.clickItem(follows.requireView().findViewById(R.id.rc_list), 0, R.id.tvExist);
        for (Fragment f : follows.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageDialog) f.requireView().findViewById(R.id.tv_determine).performClick();
        }
        assertTrue(TestHost.waitFor(() -> follows.getAdapter().getData().isEmpty()));
        assertEquals("关注 0", ((android.widget.TextView) activity.findViewById(R.id.follow_num)).getText().toString());
        com.milaren.asp.net.RequestParams params = new com.milaren.asp.net.RequestParams();
        params.put("10002", "uid");
        assertEquals(0, TestHost.call(com.milaren.asp.net.ApiClient.client.listFriendFans(params.buildSignedParams()))
                .getAsJsonObject().getAsJsonArray("list").size());
    }

    @Test
    public void myLikesListTheLikedProductsAndUnlikingRemovesOne() throws Exception {
        TrendsMyLikesActivity activity = Robolectric.buildActivity(TrendsMyLikesActivity.class, intent(TrendsMyLikesActivity.class)).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.adapter.getData().size() > 0));
        int liked = activity.adapter.getData().size();

        TestHost.assertShown(activity.getRecyclerView().getChildAt(0).findViewById(R.id.ll_like));
        TestHost.shot("my-likes", activity.getWindow().getDecorView());
        TestHost.clickItem(activity.getRecyclerView(), 0, R.id.ll_like);
        assertTrue(TestHost.waitFor(() -> activity.adapter.getData().size() == liked - 1));
    }

    @Test
    public void noticesOpenTheirTrendAndClearingEmptiesThem() throws Exception {
        TrendNoticeActivity activity = Robolectric.buildActivity(TrendNoticeActivity.class, intent(TrendNoticeActivity.class)).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.adapter.getData().size() == 2));
        TestHost.assertShown(((RecyclerView) activity.findViewById(R.id.rc_list)).getChildAt(0));
        TestHost.shot("notices", activity.getWindow().getDecorView());
        // a notice opens the trend it tells of
        TestHost.clickItem((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rc_list), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p-4", detail.getStringExtra("item"));

        java.util.ArrayList<View> clear = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(clear, "清空", View.FIND_VIEWS_WITH_TEXT);
        clear.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MessageDialog<?> dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialog) dialog = (MessageDialog<?>) f;
        }
        dialog.params.positiveListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestHost.waitFor(() -> activity.adapter.getData().isEmpty()));
    }
}
