/*
 * On a successful MaterialBean response, saves it as JSON under the Material key in
 * PreferenceStore, using the application context of the AppConfig singleton, then forwards the
 * bean to the optional delegate; errors go to the delegate unchanged.
 */
package app.authority;

import android.content.Context;
import json.JsonUtil;
import prefs.PreferenceStore;
import com.easy.core.AppConfig;
import com.milaren.asp.bean.MaterialBean;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import kotlin.Unit;

public final class FeatureUseSaveCallback extends NetCallback<MaterialBean> {

    public final NetCallback<MaterialBean> delegate;

    @Override
    public final void onSuccess(MaterialBean result) {
        MaterialBean material = result;
        // A null response is stored as an empty string, so an earlier saved value is overwritten
        // rather than kept.
        String json = material == null ? "" : JsonUtil.toJson(material);
        PreferenceStore store = PreferenceStore.INSTANCE;
        // Lazily create the shared config singleton
        if (AppConfig.instance == null) {
            // Double-checked creation: the second null test inside the lock stops two threads from
            // each making an AppConfig.
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        AppConfig config = AppConfig.instance;
        Context applicationContext = config.getApplication().getApplicationContext();
        // Saved before the delegate runs, so the delegate can read the new value back from the
        // store.
        store.put(applicationContext, "Material", json);
        NetCallback<MaterialBean> delegate = this.delegate;
        if (delegate != null) {
            delegate.onSuccess(material);
        }
    }

    public FeatureUseSaveCallback(NetCallback<MaterialBean> delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> raw) {
        NetCallback<MaterialBean> delegate = this.delegate;
        if (delegate != null) {
            delegate.onError(code, msg, raw);
        }
    }
}
