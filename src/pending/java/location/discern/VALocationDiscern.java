/*
 * Builds the list of location discern stages once, from a JSON config stored under "VALoc". The
 * constructor parses the config and stops early with no stages when enable is not 1. Otherwise it
 * creates one stage per code in the comma-separated stagy list, then copies the time and test
 * settings into GeoUtils statics. A single instance is created lazily through InstanceHolder.
 */
package location.discern;

import location.SdkServices;
import app.format.FormatA;
import app.format.FormatB;
import app.format.FormatC;
import app.format.FormatD;
import app.format.FormatE;

import logging.Logger2;

import app.task2.Code11Task;
import app.task2.Code12Task;


import location.SdkContext;

import common.StringUtils;


import geo.GeoUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import stage.DiscernStage31;

import org.json.JSONException;
import org.json.JSONObject;

import threading.AppContext;

public final class VALocationDiscern {
    /**
     * Shared scheduler handed to every stage constructor.
     */
    public final AppContext handler = SdkContext.scheduler;
    public final StageGuard guard;
    /**
     * A copy-on-write list, so iteration on other threads sees a snapshot while the list changes.
     */
    public final CopyOnWriteArrayList stages = new CopyOnWriteArrayList();

    public final class StageGuard {
        public StageGuard() {
            new Runnable() {
                @Override
                public final void run() {
                }
            };
        }
    }

    public VALocationDiscern() {
        SdkServices.handlerFactory.createHandlerWrapper(this.handler);
        this.guard = new StageGuard();
        String string = StringUtils.getString("VALoc", "");
        JSONObject jSONObject = null;
        // Text that fails to parse as JSON falls back to an empty object, so every option takes
        // its default.
        try {
            jSONObject = new JSONObject(string);
        } catch (JSONException unused) {
        }
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jSONObject.optInt("enable", 1) != 1) {
            Logger2.info("VALocationDiscern", "config error:false");
            return;
        }
        this.stages.clear();
        // Codes are matched exactly. " 12" or an unknown code is logged and skipped, while a
        // repeated code adds a second instance of that stage.
        for (String str : jSONObject.optString("stagy", "11,12,13,14,15,21,29,31").split(",")) {
            LocationStage locationStage = null;
            switch (str) {
                case "15":
                    locationStage = new FormatE(this.handler);
                    break;
                case "21":
                    locationStage = new FormatC(this.handler);
                    break;
                case "11":
                    locationStage = new Code11Task(this.handler);
                    break;
                case "12":
                    locationStage = new Code12Task(this.handler);
                    break;
                case "13":
                    locationStage = new FormatA(this.handler);
                    break;
                case "14":
                    locationStage = new FormatD(this.handler);
                    break;
                case "29":
                    locationStage = new FormatB(this.handler);
                    break;
                case "31":
                    locationStage = new DiscernStage31(this.handler);
                    break;
            }
            if (locationStage != null) {
                this.stages.add(locationStage);
            } else {
                Logger2.info("VALocationDiscern", "config error:".concat(str));
            }
        }
        if (this.stages.size() < 0) {
            Logger2.warn("VALocationDiscern", "stagy config in 0");
        } else {
            jSONObject.optString("apps", "").split(",");
            // Absent keys keep the current GeoUtils values, because those values are passed as the
            // defaults.
            GeoUtils.retryCount = jSONObject.optInt("time", GeoUtils.retryCount);
            GeoUtils.initialized = jSONObject.optBoolean("test", GeoUtils.initialized);
        }
    }

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder; JVM class initialisation ensures the creation
         * happens once, even under concurrent access.
         */
        public static final VALocationDiscern INSTANCE = new VALocationDiscern();
    }
}
