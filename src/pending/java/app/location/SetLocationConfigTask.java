/*
 * Runnable that hands a ProviderInfo to the provider's GPS locator as its satellite callback; when
 * that locator is null, instanceof fails and nothing is set.
 */
package app.location;

import app.heartbeat.GpsLocator;

import app.location6.ProviderInfo;

public final class SetLocationConfigTask implements Runnable {
   public final LocationManager2 manager;
   public final ProviderInfo config;

   public SetLocationConfigTask(LocationManager2 lm, ProviderInfo config) {
      this.manager = lm;
      this.config = config;
   }

   @Override
   public final void run() {
      GpsLocator gpsProvider = this.manager.locProvider.providerManager.gpsProvider;
      if (gpsProvider instanceof GpsLocator) {
         gpsProvider.satelliteCallback = this.config;
      }

   }
}
