/*
 * Network callback tied to a LifecycleOwner that passes a non-null MyMember to the
 * FeatureUseListener, and on error shows the server message and then reports failure.
 */
package app.authority;

import androidx.lifecycle.LifecycleOwner;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.MyMember;

public final class FeatureUseResponseCallback extends NetCallback<MyMember> {

    public final FeatureUseListener listener;

    @Override
    public final void onSuccess(MyMember result) {
        MyMember me = (MyMember) result;
        // A success with a null member calls neither listener method, so the listener hears
        // nothing.
        if (me != null) {
            listener.onSuccess(me);
        }
    }

    public FeatureUseResponseCallback(LifecycleOwner owner, FeatureUseListener listener) {
        super(owner);
        this.listener = listener;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        showMessage(msg);
        listener.onFailure();
    }
}
