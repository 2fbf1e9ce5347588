/*
 * Network callback that, on success, stores the returned newcomer detail as the user-center
 * fragment's user info and then refreshes its promotion area.
 */
package app.clicks;

import com.milaren.asp.bean.NewcomerDetail;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class IndexDataCallback extends NetCallback<NewcomerDetail> {
    public final UserCenterFragment fragment;

    public IndexDataCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(NewcomerDetail object) {
        NewcomerDetail result = (NewcomerDetail) object;
        fragment.setUserInfo(result);
        fragment.refreshPromotion();
    }

    /**
     * Left empty, so a failed request leaves the fragment as it was and shows nothing.
     */
    @Override
    public final void onError(String code, String message, NetResponseBody<?> body) {

    }
}
