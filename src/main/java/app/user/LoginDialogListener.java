package app.user;

import android.content.DialogInterface;
import android.view.View;

import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.LoginMultiClickCoroutineKt;
import com.milaren.asp.ui.web.DefScriptInterface;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import app.geo.Enums;
import app.script.ScriptIdsCallback;

/**
 * Dialog listener whose extra is a View for action 0 and an id string otherwise.
 */
public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Object target;

    public final Object extra;


    public LoginDialogListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                LoginActivity activity = (LoginActivity) this.target;
                View view = (View) this.extra;
                // The rules flag (loading3) is set before the retry starts, so the retried click
                // goes straight to login instead of showing this dialog again.
                dialog.dismiss();
                ((LoginViewModel) activity.getViewModel()).getLoading3().setValue(Boolean.TRUE);
                // Runs on a background dispatcher rather than the main thread.
                LoginMultiClickCoroutineKt.launchLoginMultiClick(activity, view);
                return;
            }
            default: {
                DefScriptInterface scriptInterface = (DefScriptInterface) this.target;
                String str = (String) this.extra;
                ScriptIdsCallback callback = new ScriptIdsCallback(scriptInterface, str);
                // The ids string from extra goes as the ids field together with a fixed appId; the
                // confirmed dialog deletes those 3D shows (navigateDel3dAlbums).
                ApiClient.client.deleteBatch3DShows(RequestParams.buildSignedParams(Enums.buildParams("asp_app", "appId", str, "ids"), false, null,
                        3)).enqueue(callback);
                return;
            }
        }
    }
}
