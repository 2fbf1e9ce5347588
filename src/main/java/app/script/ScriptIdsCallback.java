package app.script;

import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.milaren.asp.R;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.web.DefScriptInterface;

import app.screen.ToastUtil;

/**
 * Result of deleting the 3D shows whose ids the page handed over: on success the page is loaded
 * again so it no longer lists them; a failure shows the server's message.
 */
public final class ScriptIdsCallback extends NetCallback<JsonElement> {
    public final DefScriptInterface scriptInterface;
    public final String ids;

    public ScriptIdsCallback(DefScriptInterface scriptInterface, String ids) {
        super(scriptInterface.getActivity());
        this.scriptInterface = scriptInterface;
        this.ids = ids;
    }

    @Override
    public final void onSuccess(JsonElement data) {
        ToastUtil.show("删除成功");
        WebView webView = scriptInterface.getActivity().findViewById(R.id.new_web);
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public final void onError(String code, String message, NetResponseBody<?> body) {
        showMessage(message);
    }
}
