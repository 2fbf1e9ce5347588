/*
 * Rebuilds the listener held by the IodManager singleton from the "inout" config object. It resets
 * any existing listener and reads iod, interval, rgm, filter_ins and osd_scene. It then picks
 * IodDiscern when iod is true and IodLocator otherwise. Finally it stores the new listener and
 * initializes it with the app context.
 */
package location;

import config.ServiceLocator;
import threading.AppContext;
import app.iod.IodDiscern;
import app.iod.IodLocator;
import app.iod.IodManager;
import org.json.JSONObject;

/**
 *
 * 本类的功能其实就是读取配置的“inout”字段，其为JSONObject。
 * 进而获取相关参数，作为参数启用室内外识别引擎。
 *
 */
public final class LocationConfigUpdater implements Runnable {

    public final AppContext callback;
    public final boolean enabled;

    public LocationConfigUpdater(AppContext callback) {
        this.callback = callback;
        enabled = true;
    }

    @Override
    final public void run() {

        IodManager manager = IodManager.getInstance();
        if (!enabled) {
            return;
        }
        //重置室内外识别监听器
        if (manager.listener != null) {
            // The old listener is reset before it is replaced, so it stops acting on stale
            // settings.
            manager.listener.reset();
        }
        JSONObject computes = ServiceLocator.ConfigAccessor.instance.getJsonObject("inout", new JSONObject());
        final boolean iod = computes.optBoolean("iod", false);
        // Missing keys fall back to defaults: an interval of 2000, rgm off, filter_ins on and an
        // empty scene.
        final int interval = computes.optInt("interval", 2000);
        final boolean rgm = computes.optBoolean("rgm", false);
        final boolean instanced = computes.optBoolean("filter_ins", true);
        String scene = computes.optString("osd_scene", "");
        IodManager.IodListener listener;
        if (iod) {
            listener = new IodDiscern(interval, scene, rgm, instanced);
        } else {
            listener = new IodLocator(interval, scene, rgm, instanced);
        }
        manager.listener = listener;
        //根据最新数据产生室内外识别
        manager.listener.onInit(callback);
    }
}
