/*
 * Process-wide singleton that holds the location provider and the state shared by the init thread
 * and the queued tasks. Its mainCallback is the provider's sink. It records the latest fix, and
 * the latest one whose a field is gps, in CommandDispatcher, marks hasLocation, reports stats and
 * forwards events to the optional caller callback. Methods that need setup call checkInitialized,
 * which becomes true only after InitThread finishes.
 */
package app.location;

import android.os.Handler;

import app.location3.LocationRequest;

import app.location6.MessageWrapper;

import app.secure.prefs.StatsReporter;

import app.sdkinfo.SdkInfo;

import logging.Logger2;

import com.amap.location.support.bean.location.AmapLocation;

import location.LocationProvider;

import location.command.CommandDispatcher;

import util.StringUtils;

public final class LocationManager2 {
   public static final Object lock = new Object();
   /**
    * Volatile and double-checked in getInstance so other threads never see a partly built
    * instance.
    */
   public static volatile LocationManager2 instance;
   public LocationProvider locProvider;
   /**
    * Caller's callback; while null, events are only recorded and logged.
    */
   public LocationRequest callback;
   public Handler handler;
   public volatile boolean initialized;
   public LocationDelegate listener;
   public volatile boolean hasLocation;
   public MessageWrapper taskHandler;
   public InitThread initThread;
   public final LocationRequest mainCallback = new LocationRequest("alocmain") {
      @Override
      public final void onLocationAdded(final AmapLocation loc) {
         if (loc != null) {
            LocationRequest callback = LocationManager2.this.callback;
            if (callback != null) {
               if (SdkInfo.sourceType == 0) {
                  callback.onLocation(loc);
               } else {
                  callback.onLocationAdded(loc);
               }
            }

            Logger2.info("alocmain", "get sub-loc callback:" + LocationManager2.describeLocation(LocationManager2.this, loc));
         }

      }

      @Override
      public final void onLocation(AmapLocation location) {
         if (location != null) {
            LocationManager2.this.hasLocation = true;
            CommandDispatcher.currentLocation = location;
            // Only fixes whose a field equals "gps" become previousLocation, so it can lag
            // currentLocation when other sources report.
            if ("gps".equals(location.a)) {
               CommandDispatcher.previousLocation = location;
            }

            LocationRequest cb = LocationManager2.this.callback;
            if (cb != null) {
               cb.onLocation(location);
            }

            StatsReporter.report(100767);
            byte[] extra = ("get main-loc callback:" + StringUtils.format(location, "")).getBytes();
            // The stat upload is skipped when no sink is set.
            if (StatsReporter.sink != null) {
               StatsReporter.sink.b(110123, 60000, extra);
            }

            Logger2.info("alocmain", "get main-loc callback:" + LocationManager2.describeLocation(LocationManager2.this, location));
         }

      }

      @Override
      public final void onProviderEnabled(String provider) {
         LocationRequest cb = LocationManager2.this.callback;
         if (cb != null) {
            cb.onProviderEnabled(provider);
         }

      }

      @Override
      public final void onProviderDisabled(String provider) {
         LocationRequest cb = LocationManager2.this.callback;
         if (cb != null) {
            cb.onProviderDisabled(provider);
         }

      }

      @Override
      public final void onProviderStatus(int status, String provider) {
         LocationRequest cb = LocationManager2.this.callback;
         if (cb != null) {
            cb.onProviderStatus(status, provider);
         }

      }
   };

   /**
    * Builds the log text from the summary, a fixed " drive:false", and the gcjlat and gcjlng
    * extras (0.0 when absent) only when hasgcj parses as true. Any read or parse error counts as
    * false, and a null location yields an empty string.
    */
   public static String describeLocation(LocationManager2 lm, AmapLocation location) {
      String desc = "";
      if (location != null) {
         StringBuilder sb = new StringBuilder(StringUtils.summarize(location));
         sb.append(" drive:").append(false);
         // the "hasgcj" extra is stored as text and parsed under the location's lock
         boolean hasGcj = false;
         synchronized(location) {
            if (location.f("hasgcj")) {
               try {
                  Object value = location.B.get("hasgcj");
                  if (value != null) {
                     hasGcj = Boolean.parseBoolean(value.toString());
                  }
               } catch (Exception e) {
               }
            }
         }

         if (hasGcj) {
            sb.append(" gcjlat:").append(location.b("gcjlat", 0.0D));
            sb.append(" gcjlng:").append(location.b("gcjlng", 0.0D));
         }

         desc = sb.toString();
      }

      return desc;
   }

   /**
    * Sets SdkInfo.language only after init; before that the call is logged as an error and
    * ignored.
    */
   public final void setExtra(String v) {
      if (this.checkInitialized()) {
         SdkInfo.language = v;
      }

   }

   public static LocationManager2 getInstance() {
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new LocationManager2();
            }
         }
      }

      return instance;
   }

   /**
    * Returns the flag and logs an error when it is false, so callers can simply branch on the
    * result.
    */
   public final boolean checkInitialized() {
      if (!this.initialized) {
         Logger2.error("alocmain", "invoke error as not init");
      }

      return this.initialized;
   }
}
