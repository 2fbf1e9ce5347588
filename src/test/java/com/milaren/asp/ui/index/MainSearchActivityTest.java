package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ArticleItem;
import com.milaren.asp.databinding.ActivityMainSearchBinding;
import com.milaren.asp.repository.ToolkitV8RepositoryKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import prefs.PreferenceStore;

// The search screen as the home index opens it (a plain Intent), against the stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainSearchActivityTest {

    @Before
    public void setUp() throws IOException {
        TestHost.attachCoreProvider();
        TestHost.backend();
        ToolkitV8RepositoryKt.cachedHomeV8 = null;
    }

    @Test
    public void searchStoresHistoryAndShowsResults() throws Exception {
        PreferenceStore.INSTANCE.put(RuntimeEnvironment.getApplication(), "history", "[\"拼图\"]");
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup().get();
        ActivityMainSearchBinding binding = activity.getBinding();
        assertEquals(1, binding.historicalSearch.getChildCount());

        TestHost.assertShown(binding.searchInfo);
        TestHost.assertShown(binding.historicalSearch);
        binding.searchInfo.setText(" 美颜 ");
        TestHost.assertShown(binding.searchButton);
        binding.searchButton.performClick();
        for (int i = 0; i < 100 && (activity.trendsAdapter.getData().isEmpty() || activity.mainSearchAdapter.getData().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The stand-in's one matching article, and the toolkit's one matching tool.
        TestHost.assertShown(binding.searchMain.getChildAt(0));
        TestHost.assertShown(binding.searchTrends.getChildAt(0));
        TestHost.shot("main-search", activity.getWindow().getDecorView());
        assertEquals(1, activity.trendsAdapter.getData().size());
        assertEquals(1, activity.mainSearchAdapter.getData().size());
        assertEquals("[\"美颜\",\"拼图\"]", PreferenceStore.INSTANCE.get(activity, "history", ""));
        assertEquals(2, binding.historicalSearch.getChildCount());
    }

    // A found article's collect is sent and marked on its row; a second tap takes it back.
    @Test
    public void collectingAFoundArticleMarksItsRow() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup().get();
        activity.getBinding().searchInfo.setText("美颜");
        activity.getBinding().searchButton.performClick();
        assertTrue(TestHost.waitFor(() -> activity.trendsAdapter.getData().size() == 1));
        ArticleItem article = (ArticleItem) activity.trendsAdapter.getData().get(0);
        boolean collected = article.isFavorite();

        TestHost.assertShown(activity.getBinding().searchTrends.getChildAt(0).findViewById(R.id.ll_tutorial_collection));
        TestHost.shot("main-search-found", activity.getWindow().getDecorView());
        TestHost.clickItem(activity.getBinding().searchTrends, 0, R.id.ll_tutorial_collection);
        assertTrue(TestHost.waitFor(() -> article.isFavorite() != collected));
        TestHost.clickItem(activity.getBinding().searchTrends, 0, R.id.ll_tutorial_collection);
        assertTrue(TestHost.waitFor(() -> article.isFavorite() == collected));
    }

    @Test
    public void aFailedSearchShowsTheEmptyResultsAndTheServersMessage() throws Exception {
        TestHost.backend().failing.add("/photo/community/hotList.htm");
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup().get();
        activity.getBinding().searchInfo.setText("美颜");
        activity.getBinding().searchButton.performClick();
        assertTrue(TestHost.waitFor(() -> activity.trendsAdapter.hasEmptyView()));
        assertEquals(View.VISIBLE, activity.getBinding().searchTrends.getVisibility());
        assertEquals(0, activity.trendsAdapter.getData().size());
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    // With no saved history the keyboard's search key still searches.
    @Test
    public void keyboardSearchKeySearchesWithoutHistory() throws Exception {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup().get();
        activity.getBinding().searchInfo.setText("美颜");
        activity.getBinding().searchInfo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestHost.waitFor(() -> activity.trendsAdapter.getData().size() == 1));
        assertEquals("[\"美颜\"]", PreferenceStore.INSTANCE.get(activity, "history", ""));
    }

    @Test
    public void emptyKeywordOnlyAsks() {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup().get();
        activity.getBinding().searchInfo.setText("  ");
        activity.getBinding().searchButton.performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceStore.INSTANCE.get(activity, "history", ""));
    }
}
