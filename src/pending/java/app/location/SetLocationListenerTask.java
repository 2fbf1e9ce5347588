/*
 * Runnable that stores the given SensorHub as the shared SensorProxy environment. It reads the
 * manager's provider first, so that field must already be set by init.
 */
package app.location;

import app.location6.SensorHub;

import app.sensor.SensorProxy;

import location.LocationProvider;

public final class SetLocationListenerTask implements Runnable {
   public final SensorHub listener;
   public final LocationManager2 manager;

   public SetLocationListenerTask(LocationManager2 lm, SensorHub listener) {
      this.manager = lm;
      this.listener = listener;
   }

   @Override
   public final void run() {
      LocationProvider provider = this.manager.locProvider;
      provider.getClass();
      SensorProxy.INSTANCE.environment = this.listener;
   }
}
