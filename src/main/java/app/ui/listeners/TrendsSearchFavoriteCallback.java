/*
 * Completes a favorite toggle for one article in the search results once the server accepts it.
 * The item's favorite flag is inverted and only that row is redrawn.
 */
package app.ui.listeners;

import com.milaren.asp.bean.ArticleItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TrendsSearchActivity;

public final class TrendsSearchFavoriteCallback extends NetCallback<Object> {
    public final TrendsSearchActivity activity;
    public final ArticleItem item;
    public final int position;

    public TrendsSearchFavoriteCallback(TrendsSearchActivity activity, ArticleItem item, int position) {
        super(activity);
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object response) {
        // The flag is flipped only on success, so a failed request leaves the row as it was, apart
        // from the message shown by onError.
        item.setFavorite(!item.isFavorite());
        activity.getCommunityAdapter().notifyItemChanged(position);
    }

    @Override
    public final void onError(String code, String errors, NetResponseBody origin) {
        String errors2 = errors;
        showMessage(errors2);
    }
}
