/*
 * Counts parking-location results: each non-null result reports one statistic, and a result whose
 * location type is 1 reports a second one.
 */
package app.iod;

import cache.LocationCallback;

import app.location2.CachedLocation;

import app.secure.prefs.StatsReporter;

public final class ParkLocationListener extends LocationCallback {

    public ParkLocationListener() {
        super(32);
    }

    @Override
    public final void onLocationResult(CachedLocation result) {
      if(result!=null){
          StatsReporter.report(100824);
          if(result.getLocationType()==1){
              StatsReporter.report(100825);
          }
}
    }
}
