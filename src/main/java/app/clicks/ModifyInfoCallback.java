/*
 * Network callback for a nickname change. On error it shows the message from the server. On
 * success it shows a "modified successfully" toast and writes the new nickname into the session's
 * current user. It then saves that user to preferences and sets the same object back on the
 * LiveData.
 */
package app.clicks;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import app.featureusage.AppPrefsKt;
import app.screen.ToastUtil;

public final class ModifyInfoCallback extends NetCallback<JsonElement> {
    public final SessionViewModel presenter;
    public final String validInput;

    public ModifyInfoCallback(SessionViewModel sessionViewModel, String validInput) {
        this.presenter = sessionViewModel;
        this.validInput = validInput;
    }

    @Override
    public final void onError(String name, String message, NetResponseBody resp) {
        showMessage(message);
    }

    @Override
    public final void onSuccess(JsonElement result) {
        ToastUtil.show("修改成功");
        LoginResult.UserInfo value = this.presenter.getSessionLiveData().getValue();
        if (value != null) {
            // The user object is changed in place, which on its own does not notify LiveData
            // observers.
            value.setNickName(this.validInput);
        }
        MutableLiveData liveData = this.presenter.getSessionLiveData();
        AppPrefsKt.setUser((LoginResult.UserInfo) liveData.getValue());
        // Re-setting the current value forces a dispatch to observers. If the session holds no
        // user, null is saved to preferences and null is set again.
        liveData.setValue(liveData.getValue());
    }
}
