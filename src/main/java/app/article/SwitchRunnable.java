/*
 * Forwards a load-more request to one of three screens chosen by kind. The article and tutorial
 * lists run their own page request, while the generation history screen has its page number
 * advanced here before loading.
 */
package app.article;

import app.clicks.TutorialListFragment;

import com.milaren.asp.ui.photo.scenefusion.GenerateHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import livedata.SimpleVersionedLiveData;

// kind selects which screen gets asked for more data.
public final class SwitchRunnable implements OnLoadMoreListener {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadMore() {
        int currentKind = kind;
        Object targetValue = this.target;
        switch (currentKind) {
            case 0:
                ArticleListFragment articleListFragment = (ArticleListFragment) targetValue;
                Intrinsics.checkNotNullParameter(articleListFragment, "this$0");
                // The fragment loads with its own page field, which this call does not change.
                articleListFragment.loadArticles();
                return;
            case 1:
                TutorialListFragment tutorialListFragment = (TutorialListFragment) targetValue;
                SimpleVersionedLiveData<Integer> selectedCategory = TutorialListFragment.SELECTED_CATEGORY;
                Intrinsics.checkNotNullParameter(tutorialListFragment, "this$0");
                tutorialListFragment.requestPage();
                return;
            // Used for every kind other than 0 and 1.
            default:
                GenerateHistoryActivity generateHistoryActivity = (GenerateHistoryActivity) targetValue;
                Intrinsics.checkNotNullParameter(generateHistoryActivity, "this$0");
                // The field is increased before loading, so a page number of 1 becomes 2 and page
                // 2 is requested.
                int pageNumber = generateHistoryActivity.pageNumber;
                generateHistoryActivity.pageNumber = pageNumber + 1;
                generateHistoryActivity.loadHistory(pageNumber + 1);
                return;
        }
    }
}
