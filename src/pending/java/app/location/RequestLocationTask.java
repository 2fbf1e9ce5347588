/*
 * Runnable that carries a caller's location request. When run, it passes the request to the
 * manager's location provider under the provider's lock and logs the attached state.
 */
package app.location;

import app.sensor.SensorProxy;

import logging.Logger2;

import location.LocationProvider;

public final class RequestLocationTask implements Runnable {
   public final float distance;
   public final int priority;
   public final LocationManager2 manager;
   public final long interval;
   public final boolean once;

   public RequestLocationTask(LocationManager2 lm, int priority, long interval, float distance, boolean once) {
      this.manager = lm;
      this.priority = priority;
      this.interval = interval;
      this.distance = distance;
      this.once = once;
   }

   @Override
   public final void run() {
      LocationManager2 lm = this.manager;
      LocationProvider provider = lm.locProvider;
      // map the caller's priority onto the provider's request mode
      int priority;
      // Caller priorities 1 and 2 swap to 2 and 1, 3 and 4 both become 7, and anything else
      // becomes 0. For example, priority 3 asks the provider for mode 7.
      switch(this.priority) {
      case 1:
         priority = 2;
         break;
      case 2:
         priority = 1;
         break;
      case 3:
         priority = 7;
         break;
      case 4:
         priority = 7;
         break;
      default:
         priority = 0;
      }

      long interval = this.interval;
      float distance = this.distance;
      boolean once = this.once;
      boolean connected = lm.hasLocation;
      synchronized(provider) {
         provider.attached = true;
         provider.providerManager.policy.settings.callback.getClass();
         provider.requestLocation(distance, priority, interval);
         // A one-shot request also switches the sensor proxy to mode 2; repeating requests leave
         // its mode unchanged.
         if (once) {
            SensorProxy.INSTANCE.requestMode(2);
         }

         String message = "requestFromMain:" + provider.attached + ",false";
         Logger2.info("locprovider", message);
      }
   }
}
