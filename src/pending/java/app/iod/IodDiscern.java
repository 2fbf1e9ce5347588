/*
 * Classifies each location update into an IOD state and confidence pair and writes both onto the
 * location. onInit copies model assets, posts an init task, reads four tuning numbers and calls
 * native IOD init; only a native result of 1 creates the trackers and sets started.
 * onLocationChanged then tries sources in order: a good GPS fix, a recently computed result, the
 * satellite-sample native call, the chip-measurement native call, and finally fixed fallbacks,
 * with parking-cache overrides on top. onLocationPassive feeds GPS fixes to both trackers and to
 * native code, and reset undoes the registrations. Every NativeCore call in this class holds
 * NativeIodBridge.lock.
 */
package app.iod;

import android.os.SystemClock;

import appcontext.AppContext;

import app.assets.AssetCopier;

import cache.CacheStore;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;

import device.DeviceModelUtil;

import ephemeris.EphemerisManager;

import event.EventBus;

import app.gnss.GnssSampleRecord;

import location2.LocationGuarder;

import java.io.File;
import java.util.List;

import app.location2.CachedLocation;

import app.location7.LocationRequester;

import logging.Logger2;

import app.location5.IodModelConfig;

import nativebridge.NativeIodBridge;

import provider.ServiceProvider;

import rtk.RtkConfigProvider;

import app.secure.prefs.StatsReporter;

import task.TaskBase;
import task.TaskRunner;

import app.thread.HandlerFactory;

import utils.StringUtils;

/**
 *  IOD模块
 */
public final class IodDiscern implements IodManager.IodListener {
   /**
    * Set in onInit; the trackers' register methods and the parking request use it, so neither may
    * run before onInit.
    */
   public AppContext context;
   public final boolean chipEnabled; //是否添加底层芯片分析
   public ParkInfoController parkController;

   /**
    * The constructor replaces this default with backTime; a tracker reuses its last result while
    * less than timeoutMs - 200 ms has passed since its startTime.
    */
   public int timeoutMs = 2000;
   /**
    * Read only by isGoodGps, in its strict-mode subType check.
    */
   public final boolean skipFilter;//是否过滤差位置
   /**
    * Passed to EventBus.isCallbackSource when deciding the final state-1 to state-0 override.
    */
   public final String cacheKey;
   /**
    * fixTrack and parkController are created only after a successful native init, so both are
    * non-null whenever started is true; chipTrack also needs chipEnabled and is null-checked at
    * each use.
    */
   public FixTrack fixTrack;
   public ChipTrack chipTrack;
   /**
    * Gates onLocationChanged, onLocationPassive and reset; set only after native init returns 1
    * and cleared by reset.
    */
   public boolean started;
   /**
    * Set through onEnabledChanged; enables the confidence-based downgrade of state 2 inside the
    * fixTrack branch.
    */
   public boolean jumpGuard;//跳变过滤

   /**
    * Latest decided pair, -1 until the first update; only updateIodState writes these, so parking
    * overrides in onLocationChanged never change them.
    */
   public int iodState = -1;
   public int iodConfidence = -1;

   public final EphemerisLoader ephemerisLoader = new EphemerisLoader();
   /**
    * Only stores settings; no assets, native state or listeners are touched until onInit.
    */
   public IodDiscern(int backTime,String cacheKey,boolean chip_track,boolean skipFilter) {
      super();
      this.timeoutMs = backTime;
      this.chipEnabled=chip_track;
      this.skipFilter=skipFilter;
      this.cacheKey=cacheKey;
   }

   @Override
   public void onEnabledChanged(boolean enabled) {
      jumpGuard = enabled;
   }

   @Override
   public void onInit(AppContext context) {
      this.context = context;
      ((HandlerFactory) ServiceProvider.handlerFactory).createHandlerWrapper(context);

      // 释放模型文件
      if (DeviceModelUtil.sourceType == 8) {
         File moduleFile = new File(System.getProperty("user.dir") + File.separator + IodModelConfig.getIodModelName());
         StringUtils.copyDirectory(moduleFile.getAbsolutePath(), ".");
      }
      String storagePath = StringUtils.rootDir + "/gnss/model/RF";
      // The copy result gates everything native below: false skips init and leaves started false.
      boolean exitsModule = ((AssetCopier) ServiceProvider.assetCopier).copyAssets("model/RF", storagePath);

      if (DeviceModelUtil.sourceType == 8) {
         Logger2.debug("IodDiscern2", "init release model success: " + exitsModule);
      }
      // The task is new, so it is always marked started and posted once through a TaskRunner on
      // its context.
      TaskBase initTask = new IodInitTask(context);
      if (!initTask.started) {
         initTask.started = true;
         initTask.context.post(new TaskRunner(initTask));
      }
      int initState = -1;
      if (exitsModule) {
         // Defaults for native init; an iod_model_settings string with at least four
         // comma-separated numbers replaces them, e.g. "1,2,3,4" gives {1,2,3,4} and extra entries
         // are ignored. A bad number stops parsing there, so earlier entries stay replaced and
         // later ones keep their defaults.
         double[] iodParam = {26.87, 8.56, 28.41, 7.75};
         try {
            String iodJniParam = StringUtils.getConfigString("iod_model_settings", "");
            if (!StringUtils.isEmpty(iodJniParam)) {
               String[] params = iodJniParam.split(",");
               if (params.length >= 4) {
                  iodParam[0] = Double.parseDouble(params[0]);
                  iodParam[1] = Double.parseDouble(params[1]);
                  iodParam[2] = Double.parseDouble(params[2]);
                  iodParam[3] = Double.parseDouble(params[3]);
               }
            }
         } catch (Exception e) {
            // ignore
         }

         // A throw from native init is logged and treated as failure (-1).
         synchronized (NativeIodBridge.lock) {
            try {
               initState = NativeCore.initIod(storagePath, iodParam);
            } catch (Throwable e) {
               Logger2.error("a", e);
               initState = -1;
            }
         }
         // Any value other than 1 leaves the trackers null and started false, so every later
         // location callback returns at once.
         if (1 == initState) {
            fixTrack = new FixTrack();
            parkController = new ParkInfoController();

            if (chipEnabled) {
               chipTrack = new ChipTrack();
            }

            // Lets ready ephemeris files reach native RTK setup through ephemerisLoader; reset
            // removes it again.
            EphemerisManager.getInstance().addListener(ephemerisLoader, context);
            started = true;
         } else {
            Logger2.warn("IodDiscern2", "init : " + initState);
         }

         if (DeviceModelUtil.sourceType == 8) {
            Logger2.debug("IodDiscern2", "init iod success: " + initState);
         }
      } else {
         Logger2.warn("IodDiscern2", "assets is: " + exitsModule);
      }
   }

   @Override
   public void onLocationChanged(AmapLocation location) {
      // Returns before a successful init, or whenever AmapLocation.i(location) is false.
      if (!started || !AmapLocation.i(location)) {
         return;
      }

      int state = -1;
      int confidence = -1;
      // Elapsed realtime is used because the trackers' lastTime values from onLocationPassive use
      // the same clock, so the differences below are comparable.
      long currentTimeMillis = SystemClock.elapsedRealtime();
      String provider = location.a;

      // A good GPS fix settles the state at 2 with confidence 100, pushes it to the HMM, and stops
      // the parking request and both trackers; no other source is consulted.
      if (isGoodGps(location)) {
         updateIodState(currentTimeMillis, 2, 100, true);
         parkController.unregister();
         if (fixTrack.active) {
            fixTrack.active = false;
            fixTrack.unregister();
         }
         if (chipTrack != null && chipTrack.active) {
            chipTrack.active = false;
            chipTrack.unregister();
         }
         state = 2;
         confidence = 100;
      } else {
         boolean fixTrackHandled = false;
         // The satellite tracker is registered on the first location that is not a good GPS fix
         // and stays registered until a good fix or reset.
         if (!fixTrack.active) {
            fixTrack.active = true;
            fixTrack.register();
         }

         // With timeoutMs 2000, a location within 1800 ms of fixTrack.startTime reuses iodState
         // and iodConfidence without any new computation.
         boolean isWithinCacheWindow = (currentTimeMillis - fixTrack.startTime) <= (timeoutMs - 200);
         if (isWithinCacheWindow) {
            fixTrackHandled = true;
         } else if (fixTrack.lastLocation != null
                 && currentTimeMillis - fixTrack.lastTime <= timeoutMs
                 && isGoodGps(fixTrack.lastLocation)) {
            // Reached when the last passively received GPS fix is good and no older than
            // timeoutMs; it yields 2/100 and restarts the reuse window.
            updateIodState(currentTimeMillis, 2, 100, true);
            fixTrack.startTime = currentTimeMillis;
            fixTrackHandled = true;
         } else if (((LocationRequester) ServiceProvider.locationProviders.getLocationService()).getGnssSamples() != null) {
            // Native getIod fills index 0 with the state and index 1 with the confidence; if it
            // throws, both stay -1 and -1 becomes the stored pair.
            int[] scene = new int[]{-1, -1};
            List<GnssSampleRecord> gnssSamples = ((LocationRequester) ServiceProvider.locationProviders.getLocationService()).getGnssSamples();
            NativeIodBridge bridge = (NativeIodBridge) ServiceProvider.nativeBridge;
            synchronized (NativeIodBridge.lock) {
               try {
                  NativeCore.getIod(gnssSamples, currentTimeMillis, scene, bridge.getIodMode());
               } catch (Throwable e) {
                  Logger2.error("a", e);
               }
            }
            // Native-computed results are stored with updateHmm false, so only fixed decisions are
            // pushed back into the HMM.
            updateIodState(currentTimeMillis, scene[0], scene[1], false);
            fixTrack.startTime = currentTimeMillis;
            fixTrackHandled = true;
         }

         if (fixTrackHandled) {
            state = iodState;
            confidence = iodConfidence;
            // 如果fixtrack以及判别出来了，需要关闭chiptrack
            if (chipTrack != null && chipTrack.active) {
               chipTrack.active = false;
               chipTrack.unregister();
            }

            // 过滤跳变信号
            if (jumpGuard
                    && (EventBus.bindService == 7
                    || EventBus.bindService == 4)
                    && state == 2
                    && confidence < 80
                    && location.i < 1.4) {
               // With the guard on and bindService 7 or 4, a state-2 result below confidence 80
               // becomes 1/104 when location.i is under 1.4; because this goes through
               // updateIodState, the stored pair changes too.
               state = 1;
               confidence = 104;
               updateIodState(currentTimeMillis, state, confidence, true);
            }

            // 停车场定位获取
            CachedLocation cacheLocation = ServiceProvider.locationCache.getLastLocation();
            // Parking overrides apply here only to states 0 and 1: a parkInfo entry gives 5/70,
            // retype 3 with resubtype 2 gives 3/90, and with resubtype 4 gives 4/90. They change
            // only the reported pair, not iodState.
            if ((state == 1 || state == 0) && cacheLocation != null) {
               String retype = cacheLocation.retype;
               String resubstype = cacheLocation.resubtype;
               if (cacheLocation.containsKey("parkInfo")) {
                  state = 5;
                  confidence = 70;
               } else if ("3".equals(retype) && "2".equals(resubstype)) {
                  state = 3;
                  confidence = 90;
               } else if ("3".equals(retype) && "4".equals(resubstype)) {
                  state = 4;
                  confidence = 90;
               }
            }
         } else {
            // A gps-provider location that fixTrack could not settle gets no further work, so
            // state stays -1 and every output below becomes -1.
            if (!"gps".equals(provider)) {
               boolean countHandle = false;
               // Mirrors the fixTrack path with GNSS measurements: the same reuse window, then a
               // fresh native computation.
               if (chipTrack != null) {
                  boolean chipTrackHandled = false;
                  if (!chipTrack.active) {
                     chipTrack.active = true;
                     chipTrack.register();
                  }

                  boolean chipCacheWindow = (currentTimeMillis - chipTrack.startTime) <= (timeoutMs - 200);
                  if (chipCacheWindow) {
                     chipTrackHandled = true;
                  } else {
                     Object[] gnssData = ((LocationRequester) ServiceProvider.locationProviders.getLocationService()).getGnssData();
                     // Needs at least two gnssData entries, a measurement list and a clock, plus a
                     // passive GPS fix in chipTrack.lastLocation for the position arguments;
                     // without them the code falls through to the fallbacks.
                     if (gnssData != null && gnssData.length >= 2 && chipTrack.lastLocation != null) {
                        int[] chipScene = new int[]{-1, -1};
                        ((NativeIodBridge) ServiceProvider.nativeBridge).computeIod(
                                (List) gnssData[0],
                                (AmapGnssClock) gnssData[1],
                                currentTimeMillis,
                                chipTrack.lastLocation.f,
                                chipTrack.lastLocation.g,
                                chipTrack.lastLocation.h,
                                chipScene
                        );
                        // Like the satellite path, the chip result is stored without an HMM
                        // update.
                        updateIodState(currentTimeMillis, chipScene[0], chipScene[1], false);
                        chipTrack.startTime = currentTimeMillis;
                        chipTrackHandled = true;
                     }
                  }

                  if (chipTrackHandled) {
                     state = iodState;
                     confidence = iodConfidence;
                     countHandle = true;
                  }
               }

               // Fallbacks when no tracker produced a result: bound service other than 7 with the
               // limiter allowing gives 2/103, anything else gives 1/50; both are pushed to the
               // HMM.
               if (!countHandle) {
                  if (EventBus.serviceBound
                          && EventBus.bindService != 7
                          && LocationGuarder.getInstance().limiter.isAllowed()) {
                     state = 2;
                     confidence = 103;
                     updateIodState(currentTimeMillis, state, confidence, true);
                  } else {
                     state = 1;
                     confidence = 50;
                     updateIodState(currentTimeMillis, state, confidence, true);
                  }
               }

               // 停车场定位获取
               CachedLocation cacheLocation = ServiceProvider.locationCache.getLastLocation();
               // Unlike the fixTrack branch, this parking override applies to every state except
               // 2, including -1 returned by the chip computation.
               if (state != 2 && cacheLocation != null) {
                  String retype = cacheLocation.retype;
                  String resubstype = cacheLocation.resubtype;
                  if (cacheLocation.containsKey("parkInfo")) {
                     state = 5;
                     confidence = 70;
                  } else if ("3".equals(retype) && "2".equals(resubstype)) {
                     state = 3;
                     confidence = 90;
                  } else if ("3".equals(retype) && "4".equals(resubstype)) {
                     state = 4;
                     confidence = 90;
                  }
               }
            }
         }
      }

      // A state 1 becomes 0/105 when cacheKey is a callback source and the limiter allows it; this
      // runs after every branch, so it can replace a fallback or computed 1.
      if (state == 1
              && EventBus.isCallbackSource(cacheKey)
              && LocationGuarder.getInstance().limiter.isAllowed()) {
         state = 0;
         confidence = 105;
         updateIodState(currentTimeMillis, state, confidence, true);
      }

      // State -1 forces all outputs to -1, and state 0 is written as -1 into both extras. Fields v
      // and w carry iodState and iodConfidence, so after a parking override the extras may show
      // 5/70 while v and w still hold, for example, 1/50.
      int outScene = state == -1 ? -1 : state;
      int outConfidence = state == -1 ? -1 : confidence;
      location.g(outScene == 0 ? -1 : outScene, "scence");
      location.g(outScene == 0 ? -1 : outConfidence, "confidence");
      location.v = state == -1 ? -1 : iodState;
      location.w = state == -1 ? -1 : iodConfidence;

      //通知内部回调
      EventBus.handleCommand("cmdappiod", iodState, iodConfidence);

      // 停车场信息透传，必要时请求停车场定位
      if (!(location instanceof CachedLocation)) {
         // A non-cached location takes the cached location's x field and any parkInfo bytes from
         // it.
         CachedLocation cacheLocation = ServiceProvider.locationCache.getLastLocation();
         if (cacheLocation != null) {
            location.x = cacheLocation.x;
            byte[] bytes = (byte[]) cacheLocation.a("parkInfo");
            if (bytes != null) {
               location.g(bytes, "parkInfo");
            }
         } else if ((iodState == 1 || iodState == 0) && !parkController.registered) {
            // With no cached location and iodState 0 or 1, a repeating parking request is made
            // once; it needs the location service started, RTK config enabled and
            // EventBus.enabled, and otherwise only a stat is reported. registered blocks repeat
            // requests until unregister.
            boolean canRequest;
            if (!((LocationRequester) ServiceProvider.locationProviders.getLocationService()).isStarted()) {
               StatsReporter.report(100832);
               canRequest = false;
            } else if (((RtkConfigProvider) ServiceProvider.locationProviders.getRtkConfig()).isEnabled() && EventBus.enabled) {
               canRequest = true;
            } else {
               StatsReporter.report(100830);
               canRequest = false;
            }
            if (canRequest) {
               ServiceProvider.locationCache.requestLocation(parkController.listener, false, context);
               parkController.registered = true;
            }
         }

         // Settled state 2 ends any parking request, and cached locations below always end it.
         if (iodState == 2) {
            parkController.unregister();
         }
      } else {
         parkController.unregister();
      }

      // Only updates that produced a state store "iodState,iodConfidence" in CacheStore, e.g.
      // "1,50".
      if (state != -1) {
         String iodValue = iodState + "," + iodConfidence;
         CacheStore.values.put("iod", iodValue);
      }
   }

   @Override
   public void onLocationHint(AmapLocation location, boolean isGps) {
   }

   @Override
   public void onLocationPassive(AmapLocation location) {
      // Only GPS fixes after a successful init are recorded; these fixes feed the good-fix window
      // check and the chip computation in onLocationChanged.
      if (started && AmapLocation.i(location) && "gps".equals(location.a)) {
         fixTrack.lastLocation = location;
         fixTrack.lastTime = SystemClock.elapsedRealtime();

         if (chipTrack != null) {
            chipTrack.lastTime = SystemClock.elapsedRealtime();
            chipTrack.lastLocation = location;
         }

         long time = location.d;
         long elapsedRealtime = SystemClock.elapsedRealtime();
         synchronized (NativeIodBridge.lock) {
            try {
               NativeCore.sendChipGps(
                       time,
                       elapsedRealtime,
                       location.f,
                       location.g,
                       location.h,
                       location.i,
                       location.j,
                       location.k
               );
            } catch (Throwable e) {
               Logger2.error("a", e);
            }
         }
      }
   }

   /**
    * Overwrites the shared pair first; with updateHmm it also inserts the pair into the native
    * HMM, and a native failure is only logged, keeping the new pair.
    */
   public final void updateIodState(long time, int state, int confidence, boolean updateHmm) {
      iodState = state;
      iodConfidence = confidence;
      if (updateHmm) {
         synchronized (NativeIodBridge.lock) {
            try {
               NativeCore.inset_iod_2_hmm(time, state, confidence);
            } catch (Throwable e) {
               Logger2.error("a", e);
            }
         }
      }
   }

   /**
    * Example: a gps location with k 8 and i 3.0 passes outside strict mode, while k 12 or i 2.5
    * fails; null and non-gps locations fail before any field is read.
    */
   public final boolean isGoodGps(AmapLocation location) {
      // The thresholds are accuracy k at most 10 and i at least 2.8. In strict mode with
      // skipFilter set, fixes whose subType is 770 are rejected.
      return location != null && "gps".equals(location.a)
              && location.k <= 10.0
              && location.i >= 2.8
              && (!StatsReporter.isStrictMode() || location.subType != 770 || !skipFilter);
   }

   /**
    * After a successful init, removes the ephemeris listener, the parking request and any active
    * tracker, then clears started so later callbacks return early.
    */
   @Override
   public void reset() {
      // The trackers are unregistered here but left in place. A later onInit may create new
      // ones.
      if (!started) {
         return;
      }
      EphemerisManager.getInstance().removeListener(ephemerisLoader);
      parkController.unregister();
      if (fixTrack.active) {
         fixTrack.active = false;
         fixTrack.unregister();
      }
      if (chipTrack != null && chipTrack.active) {
         chipTrack.active = false;
         chipTrack.unregister();
      }
      started = false;
   }

   /**
    * Callers keep active in step, setting it before register and clearing it before unregister, so
    * each listener is added and removed at most once per cycle.
    */
   public final class FixTrack extends TrackState {
      public final FixListener listener = new FixListener();

      public final void register() {
         ((LocationRequester) ServiceProvider.locationProviders.getLocationService()).addSatelliteListener(listener, context);
      }

      public final void unregister() {
         ((LocationRequester) ServiceProvider.locationProviders.getLocationService()).removeSatelliteListener(listener);
      }
   }

   /**
    * Same pattern as FixTrack, but subscribes a ChipGnssListener to raw GNSS measurements.
    */
   public final class ChipTrack extends TrackState {
      public final ChipGnssListener listener = new ChipGnssListener();

      public final void register() {
         ((LocationRequester) ServiceProvider.locationProviders.getLocationService()).addGnssListener(listener, context);
      }

      public final void unregister() {
         ((LocationRequester) ServiceProvider.locationProviders.getLocationService()).removeGnssListener(listener);
      }
   }

   /**
    * unregister does nothing while registered is false, so onLocationChanged can call it on every
    * update; registered is set only after a parking request is made.
    */
   public final class ParkInfoController {
      public boolean registered;
      public final ParkLocationListener listener = new ParkLocationListener();

      public ParkInfoController() {
         // Requests repeat every 3000 ms instead of firing once.
         listener.intervalMs = 3000;
         listener.singleShot = false;
      }

      public final void unregister() {
         if (!registered) {
            return;
         }
         ServiceProvider.locationCache.removeListener(listener);
         registered = false;
      }
   }

   /**
    * startTime is when the tracker last produced a result (the base of the reuse window);
    * lastLocation and lastTime hold the latest passive GPS fix.
    */
   public abstract class TrackState {
      public boolean active;
      public long startTime;
      public AmapLocation lastLocation;
      public long lastTime;
   }

   @Override
   public void onEnd() {
   }
}
