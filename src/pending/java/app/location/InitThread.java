/*
 * Background HandlerThread named alocmain that performs the SDK's startup once its looper is
 * prepared. It publishes the context, identity strings and InitConfig options into static holders
 * such as SdkInfo and SdkContext, then builds the shared service singletons. It also starts the
 * worker pair, the remote-config session and, unless offline, the data collector. Only at the end
 * does it mark the LocationManager2 initialized and signal the registered listener, so calls gated
 * on checkInitialized are refused until this whole sequence has run.
 */
package app.location;

import location.SdkServices;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.a0_2;

import app.assets.AssetCopier;

import app.config2.ConfigHolder;

import app.gateway.ConfigRefreshTask;
import app.gateway.GatewayRouter;
import app.gateway.RemoteConfigManager;

import app.location.db.DbHelperProvider;

import app.location5.TextTransformer;

import app.location6.InitReceiver;
import app.location6.MessageWrapper;

import app.secure.prefs.StatsReporter;

import app.sdkinfo.SdkInfo;

import logging.Logger2;

import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import app.thread.HandlerWrapper.LooperCallbackHandler;
import app.thread.LooperScheduler;

import core.CoroutineLauncher;
import location.SdkContext;

import crash.upload.CrashDatabase;

import factory.ProviderFactory;

import location.LocationProvider;

import location.command.CommandDispatcher;

import location.security.NativeSecurity;

import logging.LogWriter;

import prefs.CommonPrefs;

import app.listener.ListenerRegistry;

import runtime.RuntimeServices;

import threading.AppContext;

import services.DataCollector;
import services.ServiceLocator;

import state.StateCallback;

import store.KeyValueStore;

import prefs.PrefStore;
import store.StoreProvider;

import util.StringUtils;

import worker.CloudConfigListener;
import worker.PrimaryWorker;
import worker.SecondaryWorker;
import worker.WorkerManager;

/**
 * Holds the manager, context and options given at construction; all work happens in
 * onLooperPrepared, which Android calls on the new thread before its message loop starts.
 */
public final class InitThread extends HandlerThread {
   public final Context context;
   public final InitConfig options;
   public final LocationManager2 locationManager;

   public InitThread(LocationManager2 lm, Context ctx, InitConfig cfg) {
      super("alocmain");
      this.locationManager = lm;
      this.context = ctx;
      this.options = cfg;
   }

   @Override
   public final void onLooperPrepared() {
      long start = SystemClock.elapsedRealtime();
      // Assigned first so the manager gets a Handler bound to this thread's looper before any
      // later setup runs.
      this.locationManager.handler = new Handler(this.getLooper());
      Context ctx = this.context;
      InitConfig opt = this.options;
      Looper looper = this.getLooper();
      CommandDispatcher.initialized = false;
      if (ctx != null) {
         SdkContext.appContext = ctx.getApplicationContext();
      }

      SdkContext.context = ctx;
      SdkServices.handlerFactory = new HandlerFactory();
      String dir = ctx.getFilesDir().getAbsolutePath();
      ctx.getExternalFilesDir((String)null);
      StringUtils.filesDir = dir;
      SdkInfo.appId = "15.20.00.121";
      String packageName = ctx.getPackageName();
      if (packageName != null) {
         SdkInfo.channel = packageName;
      }

      RemoteConfigManager configInstance = RemoteConfigManager.instance;
      SdkInfo.userAgent = "v75";
      // Source type defaults to 6 and becomes 12 for foreground use; RemoteConfigManager is later
      // enabled for any value but 3, so both choices enable it.
      SdkInfo.sourceType = 6;
      if (opt.foreground) {
         SdkInfo.sourceType = 12;
      }

      // Mode 2 maps to WANXIANG; 1 and any other value map to STANDARD.
      int modeValue = opt.mode;
      String mode = "STANDARD";
      if (modeValue == 2) {
         mode = "WANXIANG";
      }

      SdkInfo.locationMode = mode;
      SdkInfo.setAdiuId(opt.uuid);
      SdkInfo.setTrackingId(opt.channel);
      String oaid = opt.oaid;
      // The oaid is taken only when non-empty and changed, and the in-memory value is updated even
      // if persisting fails.
      if (!SdkInfo.isEmpty(oaid) && !oaid.equals(SdkInfo.oaidValue)) {
         // Persisting happens only if sdkInstance is already set (it is assigned further down in
         // this method) and StringUtils.isInvalid does not reject the value; write exceptions are
         // swallowed so startup continues.
         if (SdkInfo.sdkInstance != null && !StringUtils.isInvalid(oaid)) {
            try {
               KeyValueStore cmn = CommonPrefs.getCache();
               String key = TextTransformer.encode(oaid);
               ((PrefStore)cmn).putString("oaid", key);
               ((PrefStore)CommonPrefs.getCache()).commit();
            } catch (Exception e) {
            }
         }

         SdkInfo.oaidValue = oaid;
      }

      // License and app key overwrite the stored values only when supplied; null leaves earlier
      // values in place.
      if (opt.license != null) {
         SdkInfo.buildNumber = opt.license;
      }

      if (opt.appKey != null) {
         SdkInfo.cacheKey = opt.appKey;
      }

      CoroutineLauncher.assetCopier = new AssetCopier();
      CommonPrefs.Host initializer = new CommonPrefs.Host();
      SdkInfo.sdkInstance = new CommonPrefs(initializer);
      CoroutineLauncher.nativeSecurity = new NativeSecurity();
      CoroutineLauncher.storeProvider = new StoreProvider(0);
      SdkServices.dbHelperProvider = new DbHelperProvider();
      CoroutineLauncher.runtimeServices = new RuntimeServices();
      SdkServices.providerFactory = new ProviderFactory();
      Logger2.writer = new LogWriter(4, opt.dataConfig);
      // This scheduler is what the worker handler and the cloud-config listener below run on, so
      // it has to exist before the WorkerManager block.
      SdkContext.scheduler = new LooperScheduler(looper);
      SdkServices.providerFactory.getClass();
      StatsReporter.sink = new a0_2(4);
      CoroutineLauncher.gatewayRouter = new GatewayRouter(opt.cloudConfig);
      // The started flag, checked under the WorkerManager's monitor, makes worker creation happen
      // once; a later init leaves the existing workers running.
      WorkerManager cc = WorkerManager.getInstance();
      synchronized(cc) {
         if (!cc.started) {
            SdkServices.handlerFactory.getClass();
            cc.handler = new HandlerWrapper(SdkContext.scheduler, null);
            cc.primary = new PrimaryWorker(cc.handler);
            cc.secondary = new SecondaryWorker(cc.handler);
            cc.primary.start();
            cc.secondary.start();
            ServiceLocator.ConfigAccessor.INSTANCE.register(new CloudConfigListener(cc), SdkContext.scheduler);
            cc.started = true;
         }
      }

      StatsReporter.report(100228);
      // The message handler runs on this same looper; PauseTask later reaches the phone status
      // reporter through its delegate.
      this.locationManager.taskHandler = new MessageWrapper(this.getLooper());
      this.locationManager.taskHandler.start();
      ServiceLocator cloud = ServiceLocator.ConfigAccessor.INSTANCE;
      StatsReporter.report(110126, ("basic cloud: " + cloud.toString()).getBytes());
      LocationManager2 manager = this.locationManager;
      // The provider reports into the manager's mainCallback, which forwards to any
      // caller-registered callback.
      manager.locProvider = new LocationProvider(manager.mainCallback, SdkServices.handlerFactory.getScheduler());
      manager.locProvider.getClass();
      RemoteConfigManager mgr = RemoteConfigManager.getInstance();
      AppContext scheduler = SdkServices.handlerFactory.getScheduler();
      // A missing RemoteConfigManager aborts init here with NullPointerException, before
      // initialized is set, so the manager stays unusable.
      if (mgr == null) {
         throw new NullPointerException();
      } else {
         mgr.enabled = SdkInfo.sourceType != 3;
         if (mgr.enabled) {
            RemoteConfigManager.ConfigSession sess = mgr.session;
            // With a session present it is started, and its Source becomes the global config
            // source.
            if (sess != null) {
               sess.start();
               sess = mgr.session;
               ConfigHolder.configSource = sess.new Source();
            }
         }

         Looper callbackLooper;
         // Callbacks run on the scheduler's looper when it is a LooperScheduler, otherwise on the
         // main looper.
         if (scheduler instanceof LooperScheduler) {
            callbackLooper = ((LooperScheduler)scheduler).looper;
         } else {
            callbackLooper = null;
         }

         if (callbackLooper == null) {
            callbackLooper = Looper.getMainLooper();
         }

         LooperCallbackHandler handler = new LooperCallbackHandler(callbackLooper, (Handler.Callback)null);
         ConfigRefreshTask refreshTask = new ConfigRefreshTask(mgr);
         // The first config refresh runs 15 seconds later, and is not posted if the scheduler is
         // missing or shut down.
         if (scheduler != null && !scheduler.isShutdown()) {
            handler.postDelayed(refreshTask, 15000L);
         }

         cloud.register(mgr.configTask, scheduler);
         // In offline mode no collector is made. Otherwise a DataCollector is created only if none
         // exists yet, using the geo flag, with its first run scheduled at 2500; ResumeTask uses
         // the same running check to restart it.
         if (!opt.offlineEnabled) {
            boolean flag = opt.geoEnabled;
            AppContext collectorScheduler = SdkServices.handlerFactory.getScheduler();
            if (StringUtils.collector == null) {
               StringUtils.collector = new DataCollector(collectorScheduler, flag);
               DataCollector dataCollector = StringUtils.collector;
               synchronized(dataCollector) {
                  if (!dataCollector.running) {
                     dataCollector.running = true;
                     dataCollector.schedule(2500L);
                  }
               }
            }
         }

         // Set only after all the steps above succeed; the log line masks appKey and license as
         // *** when present.
         this.locationManager.initialized = true;
         Logger2.record("alocmain", "init and consume：" + (SystemClock.elapsedRealtime() - start) + ",uuid:" + opt.uuid + ",appkey:" + (opt.appKey == null ? null : "***") + ",license:" + (opt.license == null ? null : "***"));
         LocationDelegate l = this.locationManager.listener;
         // The listener's target is marked ready and notified, and only then is the listener
         // published to ListenerRegistry.
         if (l != null) {
            StateCallback stateCallback = (StateCallback)l;
            ((InitReceiver)stateCallback.target).ready = true;
            ((InitReceiver)stateCallback.target).notifyReady();
            ListenerRegistry.listener = l;
         }

      }
   }
}
