/*
 * Network callback for a product delete started from ExhibitionHallActivity. On success it drops
 * the row at the stored adapter position and reloads the compilations; on error it only shows the
 * server message.
 */
package app.clicks;

import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity;

public final class ExhibitionHallCallback extends NetCallback<JsonElement> {
    public final ExhibitionHallActivity activity;
    public final int position;

    @Override
    public final void onSuccess(JsonElement data) {
        Object response = data;
        // The row is removed locally before any reload, so the list changes at once. If that
        // leaves the adapter with no data, the activity's empty state is also turned on.
        this.activity.hallAdapter.removeAt(this.position);
        if (this.activity.hallAdapter.getData().size() == 0) {
            this.activity.setEmptyState(true);
        } else {
            this.activity.loadCompilations();
        }
        this.activity.loadCompilations();
    }

    public ExhibitionHallCallback(ExhibitionHallActivity exhibitionHallActivity, int position) {
        super();
        this.activity = exhibitionHallActivity;
        this.position = position;
    }

    @Override
    public final void onError(String errorCode, String errorMessage, NetResponseBody body) {
        this.showMessage(errorMessage);
    }
}
