/*
 * Turns fixes from a LocationFetcher into forwarded callbacks, statistics and jump checks, with
 * deferred work run on one HandlerWrapper. The constructor gathers device parameters into a JSON
 * object, builds the fetcher around the shared listener, starts the sensor proxy thread if none
 * exists and posts an InitTask one second later. Each accepted fix goes to the indoor manager,
 * goes to the LocationRequest callback only while attached is true, is ranked into bestType,
 * passes through the jump detector and re-arms a 20 second timeout. Once posted, statusTask reads
 * and resets bestType every five seconds while running, and stop() clears attached and the pending
 * handler tasks before posting a final request.
 */
package location;

import android.text.TextUtils;

import logging.Logger2;

import app.secure.prefs.StatsReporter;

import app.iod.IodManager;
import app.iod.LocationJumpDetector;

import client.LocationClient;

import app.location2.CachedLocation;

import app.location3.LocationRequest;

import location.command.CommandDispatcher;

import app.sensor.InitCallback;
import app.sensor.SensorProxy;

import app.thread.CallbackHandlerThread;
import app.thread.HandlerWrapper;

import app.sdkinfo.SdkInfo;


import core.CoroutineLauncher;

import threading.AppContext;

import geo.GpsFix;

import app.location7.LocationRequester;

import fetch.LocationFetcher;

import com.amap.location.support.bean.location.AmapLocation;

import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

// 定位提供者
public final class LocationProvider {

    public       int                       state           = 0;
    /**
     * Gates statusTask: when false the task returns without reposting itself, which ends its five
     * second loop.
     */
    public       boolean                   running         = false;
    public       float                     minDistance;
    /**
     * Starts at -1, meaning no ranked fix in the current cycle; it only rises within a cycle and
     * statusTask puts it back to -1.
     */
    public       int                       bestType        = -1;                   // 当前周期内最佳定位来源，Integer.MAX_VALUE 表示室内
    /**
     * Set to true in the constructor and not changed here, so the timeout re-arm at the end of
     * onLocationChanged runs for every gps, network or indoor fix.
     */
    public final boolean                   enabled;                                //可用
    public final HandlerWrapper            handler;                                //线程handler
    public final LocationFetcher           requester;                              // 定位核心器
    /**
     * Receives forwarded events only while attached is true; the constructor stores the
     * LocationClient.Callback it is given here.
     */
    public final LocationRequest           callback;               // 服务位置更新回调
    
    public long lastFixTime;
    /**
     * Gate for every forward to callback; stop() clears it first, so events handled after that
     * point are no longer forwarded.
     */
    public boolean attached = false;
    
    // 位置更新回调
    public final LocationListener listener = new LocationListener() {
        @Override
        public final void onLocationChanged(AmapLocation loc) {
        	
        	/* 位置获取器回调位置对象空判断 */
            if (!AmapLocation.i(loc)) {
                // Fixes rejected by AmapLocation.i are dropped before the indoor manager,
                // callback, statistics or timeout see them, so a run of rejected fixes lets the 20
                // second timeout fire.
                Logger2.warn("locprovider", "outdoor loc is null");
                return;
            }

            // 室内定位更新【通过iod触发】
            IodManager instance = IodManager.getInstance();
            // The indoor manager gets every accepted fix whether or not this provider is attached.
            IodManager.IodListener iodListener = instance.listener;
            if (iodListener != null) {
                iodListener.onLocationPassive(loc);
            }
            
            CopyOnWriteArraySet listeners = CommandDispatcher.listeners;

            // 已附加时回调位置更新
            if (LocationProvider.this.attached){
                LocationProvider.this.callback.onLocation(loc);
            }
            
            // 定位计数
            if (loc != null && "gps".equals(loc.a) && loc.b == 0) {
                if (LocationProvider.this.attached) {
                    if (CommandDispatcher.initialized) {
                        StatsReporter.report(102214);
                    } else {
                        StatsReporter.report(102209);
                    }
                    if (CommandDispatcher.scene == 5) {
                        if (CommandDispatcher.initialized) {
                            StatsReporter.report(102314);
                        } else {
                            StatsReporter.report(102309);
                        }
                    }
                }
            }
            
            // Only these three providers update the rank, run the jump detector and re-arm the
            // timeout; any other provider is forwarded and counted above but otherwise ignored.
            String provider = loc.a;
            if ("gps".equals(provider) || "network".equals(provider) || "indoor".equals(provider)) {
                // gps & network & indoor
                int bestSource = LocationProvider.this.bestType;
                // Once an indoor fix has set the rank to Integer.MAX_VALUE, ranking stops until
                // statusTask resets it, since nothing can rank higher.
                if (bestSource != Integer.MAX_VALUE) {
                    int bestType = 0;
                    
                    if ("indoor".equals(provider)) {
                        bestType = Integer.MAX_VALUE;
                    } else if ("gps".equals(provider)) {
                        // GPS 定位为5
                        bestType = 5;
                    } else if (loc instanceof CachedLocation) {
                    	// Network fixes are ranked by cached type: 1 gives 4, 2 gives 1, 3 gives
                    	// 2, 4 gives 3; any other type, or a network fix that is not a
                    	// CachedLocation, keeps rank 0.
                    	int locType = ((CachedLocation) loc).getLocationType();
                        if(locType == 1) {
                            bestType = 4;
                        } else if(locType == 2) {
                            bestType = 1;
                        } else if(locType == 3) {
                            bestType = 2;
                        } else if(locType == 4) {
                            bestType = 3;
                        }
                    } else {
                        Logger2.warn("locprovider", "unknow provider " + provider);
                    }
                    
                    // Only a higher rank replaces the stored one. Example: a cached type 2 fix
                    // stores 1, a gps fix then stores 5, and a later cached type 1 fix with rank 4
                    // leaves it at 5.
                    if (LocationProvider.this.bestType < bestType) {
                        LocationProvider.this.bestType = bestType;
                    }
                }
                
                // 位置跳变检测
                if (LocationJumpDetector.instance == null) {
                    // Lazy creation: the second check inside the lock keeps two threads that both
                    // saw null from each installing a detector.
                    Object lock = LocationJumpDetector.lock;
                    synchronized (lock) {
                        if (LocationJumpDetector.instance == null) {
                            LocationJumpDetector.instance = new LocationJumpDetector();
                        }
                    }
                }
                LocationJumpDetector detector = LocationJumpDetector.instance;
                // Locking the detector keeps its lastLocation and prevLocation pair consistent
                // between threads; the labeled block lets the straight-path branch leave early,
                // and any exception abandons the check silently with the fields as they stood at
                // that moment.
                synchronized (detector) {
                    jumpCheck: {
                        try {
                            loc.g(loc.d, "jumpTime");
                            AmapLocation last = detector.lastLocation;
                            // With no earlier fix the current one just becomes lastLocation and
                            // nothing is compared.
                            if (last != null) {
                                AmapLocation prev = detector.prevLocation;
                                GpsFix reference;
                                if (prev != null) {
                                    reference = prev;
                                } else {
                                    reference = last;
                                }
                                // The pending prevLocation is the reference when present, else
                                // lastLocation; both coordinates are scaled by 1e7 and truncated,
                                // so values differing only past the seventh decimal match:
                                // 39.12345678 and 39.12345671 both give 391234567.
                                int refLat = (int) (reference.f * 1.0E7D);
                                int refLon = (int) (reference.g * 1.0E7D);
                                int curLat = (int) (loc.f * 1.0E7D);
                                int curLon = (int) (loc.g * 1.0E7D);
                                
                                boolean samePoint = false;
                                if (refLat == curLat && refLon == curLon) {
                                    samePoint = true;
                                }

                                // An unchanged point calls g on the reference and leaves
                                // lastLocation and prevLocation as they are.
                                if (samePoint) {
                                    reference.g(loc.d, "jumpTime");
                                } else {
                                    if (prev != null) {
                                        // With a pending fix, a true isStraightPath(last, prev,
                                        // loc) sends a statistic chosen by the pending fix's type
                                        // (1 to 6, other types none), records the jump from it,
                                        // makes loc the new lastLocation and empties the pending
                                        // slot.
                                        if (LocationJumpDetector.isStraightPath(last, prev, loc)) {
                                            int stat_type = LocationJumpDetector.getLocationType(detector.prevLocation);
                                            switch (stat_type) {
                                            case 1:
                                                StatsReporter.report(100200);
                                                break;

                                            case 2:
                                                StatsReporter.report(100201);
                                                break;

                                            case 3:
                                                StatsReporter.report(100202);
                                                break;

                                            case 4:
                                                StatsReporter.report(100203);
                                                break;

                                            case 5:
                                                StatsReporter.report(100204);
                                                break;

                                            case 6:
                                                StatsReporter.report(100205);
                                                break;
                                            default:
                                                break;
                                            }
                                            detector.recordJump(detector.prevLocation, loc);
                                            detector.lastLocation = loc;
                                            detector.prevLocation = null;
                                            break jumpCheck;
                                        }
                                        // Otherwise the pending fix is promoted to lastLocation,
                                        // so the speed test below compares loc against it rather
                                        // than the older fix.
                                        detector.lastLocation = detector.prevLocation;
                                        detector.prevLocation = null;
                                    }

                                    // When isSpeedPlausible(lastLocation, loc) is true, loc is
                                    // parked as the pending fix and recorded, to be judged against
                                    // the next fix in the straight-path branch; when false, loc
                                    // simply becomes lastLocation.
                                    if (LocationJumpDetector.isSpeedPlausible(detector.lastLocation, loc)) {
                                        detector.prevLocation = loc;
                                        detector.recordJump(detector.lastLocation, loc);
                                    } else {
                                        detector.lastLocation = loc;
                                    }
                                }
                            } else {
                                detector.lastLocation = loc;
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
                
                // 重置定位超时任务
                if (LocationProvider.this.enabled) {
                    // Removing before reposting leaves at most one timeout queued, so timeoutTask
                    // runs only after 20 seconds with no gps, network or indoor fix.
                    LocationProvider.this.handler.removeCallbacks(LocationProvider.this.timeoutTask);
                    LocationProvider.this.handler.postDelayed(LocationProvider.this.timeoutTask, 20000L);
                }
            }
        }
        
        @Override
        public final void onProviderDisabled(String provider) {
            if (LocationProvider.this.attached) {
                LocationProvider.this.callback.onProviderDisabled(provider);
            }
            // Sent whether or not attached, with the provider name in the payload as bytes in the
            // platform default charset.
            StatsReporter.report(110146, ("provider disable:" + provider).getBytes());
        }

        @Override
        public final void onProviderEnabled(String provider) {
            if (LocationProvider.this.attached) {
                LocationProvider.this.callback.onProviderEnabled(provider);
            }
            // Same pattern as onProviderDisabled: forward only while attached, report always.
            StatsReporter.report(110145, ("provider enable:" + provider).getBytes());
        }
        
        @Override
        public final void onStatusChanged(int status, String provider) {
            // 定位状态回调，已附加时转给 LocationRequest
            if (LocationProvider.this.attached){
                // timeoutTask also arrives here, passing status 0 with "loc-timeout" in place of a
                // provider name.
                LocationProvider.this.callback.onProviderStatus(status, provider);
            }
        }
        
        @Override
        public final void onIndoorLocation(AmapLocation loc) {
            // Indoor results go to onLocationAdded and skip ranking, the jump detector and the
            // timeout re-arm.
            if (LocationProvider.this.attached) {
                LocationProvider.this.callback.onLocationAdded(loc);
            }
        }
    };
    
    public final Runnable timeoutTask = new Runnable() {  // 定位超时
        @Override
        public final void run() {
            // Any throwable from the listener or the forwarded callback is swallowed so it does
            // not escape the handler task.
            try {
            	// 以状态0通知定位超时
                LocationProvider.this.listener.onStatusChanged(0, "loc-timeout");
            } catch (Throwable e) {
            }
        }
    };
    public final Runnable statusTask = new Runnable() { // 定时上报定位来源统计
        @Override
        public final void run() {
            if (!LocationProvider.this.running) {
                return;
            } else {
                // Sends one statistic per cycle for the best source seen: ranks -1 to 5 each have
                // their own code, Integer.MAX_VALUE has another, and any other value sends none.
                int type = LocationProvider.this.bestType;
                if (type != Integer.MAX_VALUE) {
                    switch (type) {
                    case -1:
                    	StatsReporter.report(100109);
                        break;
                    case 0:
                        StatsReporter.report(100112);
                        break;
                    case 1:
                    	StatsReporter.report(100106);
                        break;
                    case 2:
                    	StatsReporter.report(100107);
                        break;
                    case 3:
                    	StatsReporter.report(100108);
                        break;
                    case 4:
                    	StatsReporter.report(100105);
                        break;
                    case 5:
                    	StatsReporter.report(100104);
                        break;
                    default:
                        break;
                    }
                } else {
                	StatsReporter.report(100111);
                }

                // An extra statistic is sent when the supplied requester reports enabled but the
                // cycle's rank is not 5; an indoor fix after a gps fix also lands here, since it
                // raises the rank past 5.
                if (((LocationRequester) CoroutineLauncher.requesterSupplier.get()).isEnabled() && LocationProvider.this.bestType != 5) {
                	StatsReporter.report(100214);
                }

                // Reset before reposting so each cycle starts at -1; a cycle with no ranked fix
                // then reports the -1 code.
                LocationProvider.this.bestType = -1;
                LocationProvider.this.handler.postDelayed(this, 5000L);
            }
        }
    };

    public LocationProvider(LocationClient.Callback callback, AppContext context) {
        // Created first; the InitTask posted at the end of the constructor and the timeout re-arm
        // in the listener both use it.
        this.handler = SdkServices.handlerFactory.createHandlerWrapper(context);
        this.enabled = true;
        this.callback = callback;
        
        // 设备id采集
        if (TextUtils.isEmpty(SdkInfo.getAdiuId())) {
            Object adiu = null;
            try {
                adiu = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getAdiu");
            } catch (Exception e) {
            }
            SdkInfo.setAdiuId(adiu == null ? "" : String.valueOf(adiu));
        }
        // 终端id采集 TaobaoID
        if (TextUtils.isEmpty(SdkInfo.getTrackingId())) {
        	Object tmpid = null;
            try {
            	tmpid = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getTaobaoID");
            } catch (Exception e) {
            }
            SdkInfo.setTrackingId(tmpid == null ? "" : String.valueOf(tmpid));
        }        
        // The object starts empty, so every optString check below sees "" and every has check is
        // false, and each key ends up set; failed lookups fall back to "" or, for channel,
        // defaultchannel.
        JSONObject params = new JSONObject();
        
        try {
            if (TextUtils.isEmpty(params.optString("adiu", ""))) {
                params.put("adiu", SdkInfo.getAdiuId());
            }

            if (TextUtils.isEmpty(params.optString("diu", ""))) {
                params.put("diu", SdkInfo.getSessionId());
            }

            if (TextUtils.isEmpty(params.optString("tid", ""))) {
                params.put("tid", SdkInfo.getTrackingId());
            }

            if (TextUtils.isEmpty(params.optString("channel", ""))) {
            	Object channel = null;
                try {
                	channel = CoroutineLauncher.invokeStatic("com.autonavi.server.aos.serverkey", "getAosChannel");
                } catch (Exception e) {
                }
                params.put("channel", channel == null ? "defaultchannel" : String.valueOf(channel));
            }

            if (TextUtils.isEmpty(params.optString("dip", ""))) {
            	Object dip = null;
                try {
                	dip = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDip");
                } catch (Exception e) {
                }
                // An exception from encoding jumps to the outer catch, leaving this and all later
                // keys unset while the fetcher is still built.
                params.put("dip", URLEncoder.encode(dip == null ? "" : String.valueOf(dip), "UTF-8"));
            }

            if (TextUtils.isEmpty(params.optString("div", ""))) {
            	Object div = null;
                try {
                	div = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDiv");
                } catch (Exception e) {
                }
                params.put("div", URLEncoder.encode(div == null ? "" : String.valueOf(div), "UTF-8"));
            }

            if (TextUtils.isEmpty(params.optString("dibv", ""))) {
            	Object dibv = null;
                try {
                	dibv = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDibv");
                } catch (Exception e) {
                }
                params.put("dibv", URLEncoder.encode(dibv == null ? "" : String.valueOf(dibv), "UTF-8"));
            }

            if (TextUtils.isEmpty(params.optString("dic", ""))) {
            	Object dic = null;
                try {
                	dic = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDic");
                } catch (Exception e) {
                }
                params.put("dic", URLEncoder.encode(dic == null ? "" : String.valueOf(dic), "UTF-8"));
            }
            
            /* mac地址 */
            if (TextUtils.isEmpty(params.optString("diu2", ""))) {
                Object diu2 = null;
                try {
                	diu2 = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getMac");
                } catch (Exception e) {
                }
                params.put("diu2", URLEncoder.encode(diu2 == null ? "" : String.valueOf(diu2), "UTF-8"));
            }
            
            if (TextUtils.isEmpty(params.optString("diu3", ""))) {
            	Object diu3 = null;
                try {
                	diu3 = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getIsn");
                } catch (Exception e) {
                }
                params.put("diu3", URLEncoder.encode(diu3 == null ? "" : String.valueOf(diu3), "UTF-8"));
            }

            if (TextUtils.isEmpty(params.optString("cifa", ""))) {
            	Object cifa = null;
                try {
                	cifa = CoroutineLauncher.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getCifa");
                } catch (Exception e) {
                }
                params.put("cifa", cifa == null ? "" : String.valueOf(cifa));
            }

            if (!params.has("die")) {
                params.put("die", "Unknown");
            }

            if (!params.has("did")) {
                params.put("did", "Unknown");
            }

            if (!params.has("from")) {
                params.put("from", "Unknown");
            }

            // These three are set unconditionally; the keys around them are set only when absent,
            // which on this fresh object means each time.
            params.put("netloc", "0");
            params.put("gpsstatus", "0");
            params.put("nbssid", "0");
            if (!params.has("reversegeo")) {
                params.put("reversegeo", "0");
            }

            if (!params.has("wait1stwifi")) {
                params.put("wait1stwifi", "0");
            }
            if (!params.has("autoup")) {
                params.put("autoup", "1");
            }
            if (!params.has("fetchoffdatamobile")) {
                params.put("fetchoffdatamobile", "1");
            }
            if (!params.has("enableofflineloc")) {
                params.put("enableofflineloc", "1");
            }
            params.put("upcolmobile", 1);
            params.put("enablegetreq", 1);
            if (!params.has("loc_scene")) {
                params.put("loc_scene", "0");
            }            
        } catch(Exception ex) {
        }
        
        
        // 创建定位请求器，设置定位服务请求参数
        this.requester = new LocationFetcher(this.listener, params, context);
        
        // 启动传感器代理线程
        SensorProxy sensorProxy = SensorProxy.instance;
        // Locking the proxy lets only the first construction start the sensorpxy thread; later
        // ones find thread set and skip.
        synchronized (sensorProxy) {
            if (sensorProxy.thread == null) {
                InitCallback initCallback = new InitCallback(sensorProxy);
                (sensorProxy.thread = new CallbackHandlerThread("sensorpxy", 0, initCallback)).start();
            }
        }
        
        // 延迟1秒执行初始化任务
        this.handler.postDelayed(new InitTask(context), 1000L);
    }

    // 定位请求逻辑
    public final void requestLocation(float minDis, int source, long mill) {
        // Valid sources are 0 to 7 except 4, which is refused on its own. Example: -1 or 8 throws,
        // 0 passes and is what stop() uses. Accepted requests run later on the handler through
        // EditFragmentBase with the source, interval and distance.
        if (source < 0 || source > 7) {
            throw new IllegalArgumentException("wrong location type:" + source);
        } else if (source == 4) {
            throw new IllegalArgumentException("type indoor is not used alone");
        } else {
            EditFragmentBase task = new EditFragmentBase(this, source, mill, minDis);
            this.handler.post(task);
        }
    }

    /**
     * Order matters: attached is cleared first to stop forwarding, pending handler tasks are
     * removed, and only then is the source 0 request posted so it is not removed with them; the
     * indoor listener is then stopped and the sensor proxy set to mode 0, and the log always shows
     * attached as false.
     */
    public final synchronized void stop() {
        this.attached = false;
        this.handler.removeAllCallbacks();
        this.requestLocation(0.0F, 0, 0L);
        IodManager instance = IodManager.getInstance();
        IodManager.IodListener iodListener = instance.listener;
        if (iodListener != null) {
            iodListener.stop();
        }
        SensorProxy.instance.requestMode(0);
        Logger2.info("locprovider", "removeFromMain:" + this.attached + ",false");
    }
}
