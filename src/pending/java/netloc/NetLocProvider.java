/*
 * Runs network positioning and filters its fixes before listeners see them. The constructor builds
 * a ScanRequest from the JSON params and SdkInfo, creates the LocationController, publishes it in
 * the static CoroutineLauncher.netClient and starts its scheduler once. start() registers the
 * anonymous LocationCallback and stop() removes it. Each fix reaching onLocation passes through
 * the shared TrackFilter, which may swap in the last accepted fix; it is then buffered, tagged
 * "amapnl", dispatched, used to update the indoor flag and counted by location type. checkLocation
 * stops the provider when a fix from another source arrives and autoStop is set.
 */
package netloc;

import android.os.SystemClock;

import threading.AppContext;
import location.buffer.LocationBuffer;
import callback.LocationCallback;
import com.amap.location.support.bean.location.AmapLocation;
import location.command.CommandDispatcher;
import core.CoroutineLauncher;
import app.iod.TrackFilter;
import app.location2.CachedLocation;
import logging.Logger2;
import network.NetworkSettings;
import indoor.location.LocationController;
import indoor.location.LocationScheduler;
import indoor.location.ScanRequest;
import provider.LocationManagerBase;
import location.filter.HandlerRegistry;
import location.filter.JsonKeys;
import location.filter.LocationConfig;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 网络定位的管理类.
 *
 */
public final class NetLocProvider extends LocationManagerBase {

    public final AppContext listener;
    public final ScanRequest requestParams;
    /**
     * The controller built from requestParams; start() and stop() add and remove the callback on
     * it.
     */
    public final LocationController netClient; // 网络定位实现类
    /**
     * Forces the next request to be treated as first; set at construction and whenever
     * SdkInfo.initialized is true at start(), cleared after each request.
     */
    public boolean firstRequest;
    public boolean running;
    public final LocationCallback locationCallback;
    /**
     * Jump filter state shared by the callback thread and stop(); every read or write of its
     * fields is done while holding its monitor.
     */
    public final TrackFilter filter;
    /**
     * Filter state code from the previous callback, starting at -1, so the detailed filter stat is
     * sent only when the code changes.
     */
    public int lastCode;
    public boolean indoor;

    public NetLocProvider(JSONObject params, AppContext listener) {
        this.filter = new TrackFilter();
        this.lastCode = -1;
        this.indoor = false;
        this.firstRequest = true;
        this.running = false;
        // The callback reads requestParams only when a fix arrives, which is after the constructor
        // has assigned it.
        locationCallback = new LocationCallback(1)
        {
            @Override
            public final void onLocation(CachedLocation loc) {
                CachedLocation filtered = loc;
                String status = StringUtils.describe(loc);
                // A null or invalid fix skips filtering and dispatch and only records stat 112.
                if ((loc != null) && loc.isValid())
                {
                    // Kept so that after filtering the code can tell whether the output is a
                    // substituted earlier fix, by comparing times.
                    long incomingTime = loc.time;
                    TrackFilter trackfilter = NetLocProvider.this.filter;
                    synchronized(trackfilter)
                    {
                        // 过滤网络定位的抖动和跳点, 被过滤时沿用上一次的位置
                        check:
                        {
                            if (!trackfilter.enabled) {
                                break check;
                            }
                            // Cleared on every fix so lastState only carries a code set by a
                            // rejection in this call.
                            trackfilter.lastState = -1;
                            // The first fix after the filter is enabled starts a 10 second warm-up
                            // and passes through without becoming the reference.
                            if (trackfilter.initTime == 0L) {
                                trackfilter.initTime = SystemClock.elapsedRealtime();
                                break check;
                            }
                            // During the warm-up with no reference yet, fixes pass through
                            // unchanged.
                            if (trackfilter.lastIod == null
                                    && SystemClock.elapsedRealtime() - trackfilter.initTime < 10000L) {
                                break check;
                            }
                            CachedLocation last = trackfilter.lastIod;
                            // With no reference, or when AmapLocation.i is false for either fix,
                            // the new fix is accepted and becomes the reference.
                            if (last == null || !AmapLocation.i(last) || !AmapLocation.i(loc)) {
                                trackfilter.lastTimestamp = SystemClock.elapsedRealtime();
                                trackfilter.lastIod = loc;
                                break check;
                            }
                            // A fix with the same time as the reference and accuracy under 300
                            // passes unchanged without replacing the reference.
                            if (loc.time == last.time && loc.accuracy < 300.0F) {
                                break check;
                            }
                            // A GPS fix, a mode change or a differing non-empty tag resets the
                            // reference to the new fix instead of comparing the two.
                            if (loc.provider.equals("gps") || loc.mode != last.mode
                                    || !(StringUtils.isEmpty(loc.tag) || loc.tag.equals(last.tag))) {
                                trackfilter.lastTimestamp = SystemClock.elapsedRealtime();
                                trackfilter.lastIod = loc;
                                break check;
                            }
                            double distance = last.distanceTo(loc);
                            float oldAccuracy = last.accuracy;
                            float newAccuracy = loc.accuracy;
                            float accuracyDelta = newAccuracy - oldAccuracy;
                            long now = SystemClock.elapsedRealtime();
                            long dt = now - trackfilter.lastTimestamp;
                            // Accuracy falling from 100 or better to 300 or worse, or staying at
                            // 300 or worse, is handled here. Example: old 80, new 500; the first
                            // such fix stamps lastUpdate, and the output is the reference unless
                            // 30 s have passed since the last accepted fix.
                            if (oldAccuracy <= 100.0F && newAccuracy >= 300.0F
                                    || oldAccuracy >= 300.0F && newAccuracy >= 300.0F) {
                                // 精度变差或持续较差时延迟上报
                                if (trackfilter.lastUpdate == 0L) {
                                    Logger2.info("locfilter", "acc become low or continue low"
                                            + last.toShortString() + ",new:" + loc.toShortString());
                                    trackfilter.lastUpdate = now;
                                } else if (now - trackfilter.lastUpdate > 30000L) {
                                    Logger2.info("locfilter", "delay report new loc" + loc.toShortString());
                                    trackfilter.lastTimestamp = now;
                                    trackfilter.lastIod = loc;
                                    trackfilter.lastUpdate = 0L;
                                    break check;
                                }
                                if (dt >= 30000L) {
                                    trackfilter.lastTimestamp = now;
                                    trackfilter.lastIod = loc;
                                    trackfilter.lastUpdate = 0L;
                                } else {
                                    Logger2.info("locfilter", "time invaild:" + dt);
                                    trackfilter.lastState = 1;
                                }
                                // Equals loc when the 30 s branch above just accepted it,
                                // otherwise the older reference.
                                filtered = trackfilter.lastIod;
                                break check;
                            }
                            // Recovery from poor accuracy: new under 150 after old at 300 or worse
                            // is accepted at once regardless of distance.
                            if (newAccuracy < 150.0F && oldAccuracy >= 300.0F) {
                                trackfilter.lastTimestamp = now;
                                trackfilter.lastIod = loc;
                                trackfilter.lastUpdate = 0L;
                                break check;
                            }
                            // Any fix with accuracy under 300 ends a pending low-accuracy delay.
                            if (newAccuracy < 300.0F) {
                                trackfilter.lastUpdate = 0L;
                            }
                            boolean reject;
                            // Movement between 0.1 and 10 m is treated as jitter and rejected
                            // unless accuracy improved by more than 300 and at least halved.
                            // Example: old 500, new 150 gives delta -350 and ratio 3.3, so it is
                            // accepted; old 200, new 50 gives delta -150, so it is rejected with
                            // state 2.
                            if (distance < 10.0 && distance > 0.1) {
                                Logger2.info("locfilter", "little shake:" + distance + "m");
                                if (accuracyDelta >= -300.0F) {
                                    trackfilter.lastState = 2;
                                    reject = true;
                                } else if (newAccuracy != 0.0F && oldAccuracy / newAccuracy >= 2.0F) {
                                    reject = false;
                                } else {
                                    trackfilter.lastState = 3;
                                    reject = true;
                                }
                            } else if (distance >= 300.0) {
                                if (dt >= 30000L) {
                                    reject = false;
                                } else {
                                    Logger2.info("locfilter", "big shake in short time" + distance + ",old:"
                                            + last.toShortString() + ",new:" + loc.toShortString());
                                    trackfilter.lastState = 4;
                                    reject = true;
                                }
                            } else {
                                // 速度, 单位 km/h
                                int speed;
                                if (dt > 0L) {
                                    // dt is cut to whole seconds, so 100 m over 5000 ms gives 72
                                    // and is accepted, while 100 m over 2000 ms gives 180 and is
                                    // rejected with state 5. Under 1000 ms the divisor is 0, so a
                                    // nonzero distance gives an infinite quotient that casts to
                                    // Integer.MAX_VALUE.
                                    speed = (int) (distance * 3.6 / (dt / 1000L));
                                } else {
                                    speed = Integer.MAX_VALUE;
                                }
                                if (speed < 130) {
                                    reject = false;
                                } else {
                                    Logger2.info("locfilter", "fast move speed:" + speed + ",dt:" + dt + ",old:"
                                            + last.toShortString() + ",new:" + loc.toShortString());
                                    trackfilter.lastState = 5;
                                    reject = true;
                                }
                            }
                            // A rejected fix is replaced by the reference, which keeps its
                            // timestamp; an accepted one becomes the new reference.
                            if (reject) {
                                filtered = last;
                            } else {
                                trackfilter.lastTimestamp = now;
                                trackfilter.lastIod = loc;
                            }
                        }
                    }
                    int i;
                    int locType;

                    synchronized(trackfilter)
                    {
                        // The state code is read back under the lock because stop() may reset the
                        // filter from another thread.
                        i = trackfilter.lastState;
                    }

                    // A time mismatch means the filter substituted an earlier fix, which is marked
                    // as such before being re-dispatched.
                    if(filtered != null && filtered.time != incomingTime)
                    {
                        filtered.isLast = true;
                        filtered.filterOther = true;
                        StatsReporter.report(100231);
                        Logger2.info("netloc", (new StringBuilder("net loc filter shake:")).append(status).toString());
                        if(i != NetLocProvider.this.lastCode)
                            StatsReporter.report(110113, (new StringBuffer("code:")).append(i).append("|").append(status).append("|").append(StringUtils.describe(filtered)).toString().getBytes());
                    }
                    // Updated on every valid fix, including unfiltered ones where it is -1, so a
                    // later change of code is reported again.
                    NetLocProvider.this.lastCode = i;
                    LocationBuffer.getInstance().add(filtered);
                    // checkLocation relies on this tag to tell this provider's own fixes from
                    // those of other sources.
                    filtered.r = "amapnl";

                    NetLocProvider.this.dispatchLocation(filtered);

                    // 更新室内状态
                    boolean indoorNow = "-1".equals(filtered.buildingId) && "3".equals(filtered.indoorFlag);
                    if (indoorNow != NetLocProvider.this.indoor) {
                        NetLocProvider.this.requestParams.config.indoor = indoorNow;
                        Logger2.info("SdkLocationStrategy", "updateIndoorStatus:" + indoorNow);
                        NetLocProvider.this.indoor = indoorNow;
                    }

                    locType = filtered.getLocationType();

                    // Types 2 and 3 send their own stat and then the shared 107; type 1 sends 108
                    // and type 4 sends 100044. Any other type returns without a type stat.
                    switch(locType)
                    {
                        case 1:
                            i = 108;
                            break;

                        case 2:
                            i = 100042;
                            StatsReporter.report(i);
                            i = 107;
                            break;

                        case 3:
                            i = 100048;
                            StatsReporter.report(i);
                            i = 107;
                            break;

                        case 4:
                            i = 100044;
                            break;
                        default:
                            return ;
                    }
                    StatsReporter.report(i);
                } else
                {
                    StatsReporter.report(112);
                    Logger2.info("netloc", (new StringBuilder("receive wrong net loc:")).append(status).toString());
                }
            }

        }
        ;
        this.listener = listener;
        requestParams = new ScanRequest();
        requestParams.sourceTag = SdkInfo.getBuildNumber();
        requestParams.sourceId = SdkInfo.getCacheKey();
        // For sourceType 0 a fixed source name is used instead of the channel.
        requestParams.sourceName = SdkInfo.sourceType == 0 ? "AmapSS_v2.0_R131029" : SdkInfo.getChannel();
        requestParams.sourceType = SdkInfo.getAppId();
        // Only source types 0, 3 and 8 get a holder with the request parameter maps; for the rest
        // holder stays unset.
        if (SdkInfo.sourceType == 0 || SdkInfo.sourceType == 3 || SdkInfo.sourceType == 8) {
            requestParams.holder = new ScanRequest.Holder();

            // pids collects fixed named parameters; spids receives whatever aosextra keys remain
            // after the known ones are moved out.
            HashMap<String, String> pids = new HashMap<String, String>(100);
            HashMap<String, String> spids = new HashMap<String, String>(100);
            // An exception anywhere in this block stops collection, and the registry is still
            // built from whatever was put so far.
            try {
                String[] dis = { "p", "v", "e", "d", "c", "u", "u2", "u3" };
                String[] busi = { "channel", "cifa", "from" };
                // 通过反射获取网络参数
                String session;
                // A session in params wins; otherwise the static getter is tried, and any failure
                // or null result leaves the session null.
                if (JsonKeys.hasKey("session", params)) {
                    session = params.getString("session");
                } else {
                    Object value;
                    try {
                        value = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getSession");
                    } catch (Exception ignored) {
                        value = null;
                    }
                    session = value == null ? null : String.valueOf(value);
                }
                Object spmValue;
                try {
                    spmValue = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getSpm");
                } catch (Exception ignored) {
                    spmValue = null;
                }
                String spm = spmValue != null ? String.valueOf(spmValue) : null;
                String stepid = JsonKeys.hasKey("stepid", params) ? params.getString("stepid") : "Unknown";
                String tid = JsonKeys.hasKey("tid", params) ? params.getString("tid") : "";
                String appkey = "";
                // Known di-prefixed and business keys are moved out of aosextra into params, so
                // they are read below like top-level values. Example: aosextra {"dip":"a","x":"b"}
                // ends with params.dip "a" and spids {x:"b"}.
                if (JsonKeys.hasKey("aosextra", params)) {
                    JSONObject xdata = params.getJSONObject("aosextra");
                    for (int i = 0; i < dis.length; i++) {
                        String key = dis[i];
                        key = "di" + key;
                        if (JsonKeys.hasKey(key, xdata)) {
                            params.put(key, xdata.get(key));
                            xdata.remove(key);
                        }
                    }
                    for (int i = 0; i < 3; i++) {
                        String key = busi[i];
                        if (JsonKeys.hasKey(key, xdata)) {
                            params.put(key, xdata.get(key));
                            xdata.remove(key);
                        }
                    }

                    Iterator<String> it = xdata.keys();
                    while (it != null && it.hasNext()) {
                        String key = it.next();
                        spids.put(key, xdata.getString(key));
                    }

                    // A tid inside aosextra overrides the top-level one; tid and appkey are not
                    // removed, so they also appear in spids.
                    if (xdata.has("tid")) {
                        tid = xdata.optString("tid");
                    }
                    appkey = xdata.optString("appkey");
                }

                // optString yields an empty string for any absent key, so every pids entry except
                // session and spm is non-null.
                String dip = params.optString("dip");
                String div = params.optString("div");
                String die = params.optString("die");
                String did = params.optString("did");
                String dic = params.optString("dic");

                String diu = params.optString("diu");
                String diu2 = params.optString("diu2");
                String diu3 = params.optString("diu3");
                String channel = params.optString("channel");
                String cifa = params.optString("cifa");
                String from = params.optString("from");

                String dibv = "";
                if (params.has("dibv")) {
                    dibv = params.optString("dibv");
                }

                // loc_scene is kept in a static shared with other code, and pids takes that static
                // value even when params has no loc_scene.
                if (params.has("loc_scene")) {
                    CoroutineLauncher.locScene = params.optString("loc_scene", "0");
                }

                if (params.has("drive_mode")) {
                    params.optString("drive_mode", "-1");
                }

                pids.put("session", session);
                pids.put("spm", spm);
                pids.put("dip", dip);
                pids.put("div", div);
                pids.put("dibv", dibv);
                pids.put("die", die);
                pids.put("did", did);
                pids.put("dic", dic);

                pids.put("diu", diu);
                pids.put("diu2", diu2);
                pids.put("diu3", diu3);
                pids.put("channel", channel);
                pids.put("cifa", cifa);
                pids.put("from", from);

                pids.put("tid", tid);
                pids.put("stepid", stepid);
                pids.put("appkey", appkey);
                pids.put("loc_scene", CoroutineLauncher.locScene);

                pids.put("adiu", params.optString("adiu"));
                pids.put("autodiv", params.optString("autodiv"));
            } catch (Exception e) {

            }
            HandlerRegistry handler = new HandlerRegistry(pids, spids);
            requestParams.holder.handle = handler;
        }
        NetworkSettings networkSet = new NetworkSettings();
        SdkInfo.getVersion();
        SdkInfo.getProduct();
        SdkInfo.getPlatform();
        SdkInfo.getVendor();
        networkSet.sourceType = SdkInfo.sourceType;
        networkSet.enabled = true;
        requestParams.network = networkSet;
        requestParams.config = new LocationConfig();
        ScanRequest.Flags flags = requestParams.flags;
        LocationConfig settings = requestParams.config;
        //配置请求参数
        try {
            // The first key that cannot be read as its type, for example a cacheEnable that is
            // neither a boolean nor "true" or "false", throws and leaves every later setting at
            // its default.
            if(JsonKeys.hasKey("multi", params))
                flags.multi = "1".equals(params.getString("multi"));
            if(JsonKeys.hasKey("reversegeo", params))
                flags.reverseGeo = "1".equals(params.getString("reversegeo"));
            // The overseas flag is global and is only ever set to true here.
            if(JsonKeys.hasKey("isoverseas", params) && params.optInt("isoverseas", 0) == 1)
                StringUtils.isOverseas = true;
            if(JsonKeys.hasKey("cacheEnable", params))
                settings.cacheEnabled = params.getBoolean("cacheEnable");
            if(JsonKeys.hasKey("wifiScanEnabledOnColdBootFirstRequest", params))
                settings.coldBootWifiScanEnabled = params.getBoolean("wifiScanEnabledOnColdBootFirstRequest");
            if(JsonKeys.hasKey("wifiScanEnable", params))
                settings.wifiScanEnabled = params.getBoolean("wifiScanEnable");
        } catch (Exception e) {
        }
        netClient = new LocationController(requestParams);
        CoroutineLauncher.netClient = netClient;
        LocationController controller = netClient;
        // Under the controller's lock the scheduler is created and started only if none exists
        // yet.
        synchronized (controller) {

            Logger2.info("nlclient", "nl init");
            if(controller.scheduler == null){
                controller.scheduler = new LocationScheduler(requestParams);
                controller.scheduler.startLocation();
            }
        }
    }

    public final void checkLocation(AmapLocation location) {
        // A fix not tagged "amapnl" came from another source; with autoStop set, this provider
        // stops so it does not keep running in parallel.
        if (location != null && !"amapnl".equals(location.r)) {
            if (autoStop) {
                stop();
            }
        }
    }

    @Override
    public final void start() {
        // The running flag makes repeated calls a no-op until stop() runs.
        if (!running) {
            running = true;
            LocationCallback loc = locationCallback;
            loc.interval = (int) interval;
            loc.singleShot = false;
            // The timeout shortens from 10 s to 3 s while the driving assistant is on.
            loc.minInterval = 3000;
            if (!CommandDispatcher.drivingAssistantOn) {
                loc.timeout = 10000;
            } else {
                loc.timeout = 3000;
            }
            if (SdkInfo.initialized) {
                firstRequest = true;
            }
            // The callback settings above must be set before this request, which hands the
            // callback to the controller.
            netClient.request(locationCallback, firstRequest, listener);
            firstRequest = false;
            Logger2.info("netloc", "req net update");
        }
    }

    @Override
    public final void stop() {
        if (running) {
            running = false;
            netClient.remove(locationCallback);
            // Clearing the reference and timers makes the next run start filtering afresh;
            // initTime is left as is, so the 10 second warm-up does not repeat.
            TrackFilter trackfilter = filter;
            synchronized(trackfilter)
            {
                trackfilter.lastIod = null;
                trackfilter.lastTimestamp = 0L;
                trackfilter.lastUpdate = 0L;
            }
        }
    }

    @Override
    public final void release() {

    }

}
