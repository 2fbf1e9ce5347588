package app.sensor;

import app.callback.CallbackFactory;
import app.core.CoroutineLauncher;
import threading.AppContext;
import app.service.ConfigKey;
import app.service.InitListener;
import logging.Logger2;
import app.thread.HandlerFactory;

/**
 * Runs once the handler thread is ready; it creates the task queue sensor events are delivered on,
 * then applies any mode requested before that queue existed.
 */
public final class InitCallback implements InitListener {

   public final SensorProxy proxy;


   @Override
   public final void onInit(AppContext context) {
      SensorProxy sensor = this.proxy;
      ConfigKey configKey = CoroutineLauncher.handlerConfig;
      AppContext handler = this.proxy.source.getHandler();
      // A non-null sink is what makes requestMode post mode changes instead of only storing them.
      sensor.sink = CallbackFactory.create((HandlerFactory)configKey, handler, null);
      Logger2.info("sensorpxy", "sensor init");
      // A pending mode of 0 means there is nothing to apply.
      if(this.proxy.pendingMode != 0) {
         SensorProxy pending = this.proxy;
         SensorProxy.applyMode(pending, pending.pendingMode);
      }

   }

   public InitCallback(SensorProxy sensor) {
      this.proxy = sensor;
   }
}
