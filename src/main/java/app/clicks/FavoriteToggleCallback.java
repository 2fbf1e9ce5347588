/*
 * Handles the server reply to a favorite toggle made from TutorialHotListFragment. On success it
 * flips the item's local favorite flag and redraws its row in the fragment's adapter. On error it
 * shows the server message and leaves the flag unchanged.
 */
package app.clicks;

import com.milaren.asp.R;
import com.milaren.asp.bean.ArticleItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.google.gson.JsonElement;

public final class FavoriteToggleCallback extends NetCallback<JsonElement> {
    public final TutorialHotListFragment fragment;
    public final ArticleItem item;
    public final int position;

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement response = data;
        // The flag is flipped only after the server confirms, so a failed request leaves the row
        // as it was.
        this.item.setFavorite(!this.item.isFavorite());
        boolean favorite = this.item.isFavorite();
        TutorialHotListFragment tutorialHotListFragment = this.fragment;
        if (!favorite) {
            tutorialHotListFragment.adapter.notifyItemChanged(this.position);
            // When the item is now unfavorited and the adapter reports no items, the shared empty
            // layout is installed; a newly favorited item only gets its row redrawn.
            if (tutorialHotListFragment.adapter.getItemCount() == 0) {
                tutorialHotListFragment.adapter.setEmptyView(R.layout.layout_favorite_toggle_callback_1cd);
            }
        } else {
            tutorialHotListFragment.adapter.notifyItemChanged(this.position);
        }
    }

    public FavoriteToggleCallback(TutorialHotListFragment tutorialHotListFragment, ArticleItem articleItem, int position) {
        super(tutorialHotListFragment);
        this.fragment = tutorialHotListFragment;
        this.item = articleItem;
        this.position = position;
    }

    @Override
    public final void onError(String errorCode, String errorMessage, NetResponseBody<?> body) {
        this.showMessage(errorMessage);
    }
}
