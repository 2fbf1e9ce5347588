/*
 * Network callback for a like toggle in the search results: on success it flips the item's
 * favorite flag and redraws just that row, and on error it only shows the message.
 */
package app.ui.listeners;

import com.google.gson.JsonElement;
import com.milaren.asp.bean.ArticleItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.MainSearchActivity;

public final class LikeToggleCallback extends NetCallback<JsonElement> {
    public final MainSearchActivity activity;
    public final ArticleItem toggleItem;
    public final int position;

    public LikeToggleCallback(MainSearchActivity activity, ArticleItem toggleItem, int position) {
        super(activity);
        this.activity = activity;
        this.toggleItem = toggleItem;
        this.position = position;
    }

    @Override
    public final void onSuccess(JsonElement o) {
        // The response body is not read; the new state is the inverse of the item's current flag.
        toggleItem.setFavorite(!toggleItem.isFavorite());
        activity.trendsAdapter.notifyItemChanged(position);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        showMessage(message);
    }
}
