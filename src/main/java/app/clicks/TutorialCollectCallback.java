/*
 * Handles the server reply to a favorite toggle made from TutorialListFragment. On success it
 * flips the item's local flag, removes or redraws the row, and broadcasts the fragment's
 * tutorialId through SELECTED_CATEGORY. On error it only shows the message.
 */
package app.clicks;

import com.milaren.asp.R;
import com.milaren.asp.bean.ArticleItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.google.gson.JsonElement;

public final class TutorialCollectCallback extends NetCallback<JsonElement> {
    public final TutorialListFragment fragment;
    public final ArticleItem item;
    public final int position;

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement response = (JsonElement) data;
        this.item.setFavorite(!this.item.isFavorite());
        TutorialListFragment tutorialListFragment = this.fragment;
        // Only the favorites list (tutorialId 1) removes an item that is no longer a favorite,
        // installing the empty layout if none remain. Any other list keeps the row and redraws it
        // at position.
        if (tutorialListFragment.tutorialId == 1 && !this.item.isFavorite()) {
            tutorialListFragment.adapter.remove(this.item);
            if (tutorialListFragment.adapter.getItemCount() == 0) {
                tutorialListFragment.adapter.setEmptyView(R.layout.layout_favorite_toggle_callback_1cd);
            }
        } else {
            tutorialListFragment.adapter.notifyItemChanged(this.position);
        }

        // Posting the id makes other TutorialListFragment instances reload. For example, the
        // favorites tab posts 1, so a tab with id 3 reloads from the start, while the tab that
        // posted ignores its own id.
        TutorialListFragment.SELECTED_CATEGORY.postValue(tutorialListFragment.tutorialId);
    }

    public TutorialCollectCallback(TutorialListFragment tutorialListFragment, ArticleItem articleItem, int position) {
        super(tutorialListFragment);
        this.fragment = tutorialListFragment;
        this.item = articleItem;
        this.position = position;
    }

    @Override
    public final void onError(String errorCode, String errorMessage, NetResponseBody body) {
        this.showMessage(errorMessage);
    }
}
