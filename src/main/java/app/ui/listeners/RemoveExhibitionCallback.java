/*
 * Completes removal of an exhibition entry: after the server call succeeds, the item at the stored
 * adapter position is removed from the activity's list, while on error the server message is shown
 * and the list is left unchanged.
 */
package app.ui.listeners;

import com.milaren.asp.bean.PagedList;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.ExhibitionCompilationActivity;

public final class RemoveExhibitionCallback extends NetCallback<PagedList> {
    public final ExhibitionCompilationActivity activity;
    public final int position;

    public RemoveExhibitionCallback(ExhibitionCompilationActivity exhibitionCompilationActivity, int i) {
        this.activity = exhibitionCompilationActivity;
        this.position = i;
    }

    @Override
    public final void onSuccess(PagedList pagedList) {
        // The position was captured when the request was made, so it must still point at the same
        // item when this success arrives.
        this.activity.getExhibitionAdapter().remove(this.position);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        showMessage(message);
    }
}
