/*
 * Network callback for the favorite request of TutorialDetailActivity. On success it flips the
 * favorite flag of the activity's current tutorial and refreshes the favorite display. On error it
 * shows the returned message.
 */
package app.ui.listeners;

import com.google.gson.JsonElement;
import com.milaren.asp.bean.ArticleItem2;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TutorialDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏
 */
public final class FavoriteToggleCallback extends NetCallback<JsonElement> {
    public final TutorialDetailActivity activity;

    public FavoriteToggleCallback(TutorialDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement resp = (JsonElement) data;

        TutorialDetailActivity t = this.activity;
        ArticleItem2 article1 = t.getTutorial();
        // Both reads need the tutorial to be loaded; a null tutorial throws here. The response
        // body is never inspected, because a successful call alone toggles the flag.
        Intrinsics.checkNotNull(article1);
        ArticleItem2 article2 = t.getTutorial();
        Intrinsics.checkNotNull(article2);
        article1.setFavorite(!article2.isFavorite());

        t.refreshFavorite();
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody body) {
        showMessage(msg);
    }
}
