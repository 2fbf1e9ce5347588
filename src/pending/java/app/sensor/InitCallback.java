/*
 * Finishes SensorProxy setup once its source's handler is ready. It wraps that handler with the
 * SDK handler factory, stores the result as the proxy's sink, logs, then applies a nonzero pending
 * mode.
 */
package app.sensor;

import location.SdkServices;
import threading.AppContext;
import threading.ConfigKey;
import threading.HandlerReadyListener;
import logging.Logger2;
import app.thread.HandlerFactory;

public final class InitCallback implements HandlerReadyListener {

   public final SensorProxy proxy;


   @Override
   public final void onHandlerReady(AppContext context) {
      SensorProxy sensor = this.proxy;
      ConfigKey configKey = SdkServices.handlerFactory;
      AppContext handler = this.proxy.source.getHandler();
      sensor.sink = ((HandlerFactory)configKey).createHandlerWrapper(handler);
      Logger2.info("sensorpxy", "sensor init");
      // Zero counts as no pending mode and skips applyMode.
      if(this.proxy.pendingMode != 0) {
         SensorProxy pending = this.proxy;
         SensorProxy.applyMode(pending, pending.pendingMode);
      }

   }

   public InitCallback(SensorProxy sensor) {
      this.proxy = sensor;
   }
}
