/*
 * Base for indoor locators that filter a stream of locations and post the ones a subclass accepts.
 * The constructor reads timeouts and wifi settings from the "indoorconfig" JSON, and subclasses
 * turn these into the callback's scan and request intervals. start() registers retryCallback with
 * CommandDispatcher and locationCallback with the location dispatcher, and stop() removes both.
 * For each location the callback computes a state and logs it. Only in state 0 does it ask
 * isIndoor(); if the location is accepted, it converts the coordinates, posts the result and
 * reports stat codes.
 */
package app.locator;

import android.os.SystemClock;

import app.location2.CachedLocation;
import app.secure.prefs.StatsReporter;
import logging.Logger2;
import core.CoroutineLauncher;
import geo.GeoMath;
import app.location3.LocationListener;
import location.command.CommandDispatcher;
import location.command.CommandListener;
import positioning.GnssSoftLocator2;
import service.ServiceLocator;
import util.StringUtils;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;

public abstract class AbstractLocator extends GnssSoftLocator2 {

  /**
   * Subclass constructors append a suffix such as "_blue" to this log tag.
   */
  public String tag = "amap_indoor";
  public final int blNaviTimeout;
  public final int blUnnaTimeout;
  public final int wiReqTimeout;
  public final int wiScanTimeout;
  public final String wifiSortStr;

  public AbstractLocator() {
    super();
    // A missing "indoorconfig" entry yields an empty object, so every field takes its default, for
    // example blNaviTimeout 400 and wifiSortStr "rssi".
    JSONObject indoorConfig = ServiceLocator.Holder.instance.optJson("indoorconfig", new JSONObject());
    blNaviTimeout = indoorConfig.optInt("bl_navi_ter", 400);
    blUnnaTimeout = indoorConfig.optInt("bl_unna_ter", 800);
    wiReqTimeout = indoorConfig.optInt("wi_req_ter", 1000);
    wiScanTimeout = indoorConfig.optInt("wi_scan_ter", 1000);
    wifiSortStr = indoorConfig.optString("wifi_sort_str", "rssi");
    // This static value is shared, so each locator constructed overwrites it with the configured
    // window, 5 by default.
    StringUtils.wifiWindow = indoorConfig.optInt("wifi_window", 5);
  }

  @Override
  public final void reset() {

  }

  @Override
  public final void start() {
    Logger2.log(tag, "req amap indoor");
    CommandDispatcher.addListener(retryCallback);
    CoroutineLauncher.locationDispatcher.register(locationCallback, false, CoroutineLauncher.dispatchScheduler);
  }

  @Override
  public final void stop() {
    Logger2.log(tag, "remove amap indoor");
    CommandDispatcher.removeListener(retryCallback);
    CoroutineLauncher.locationDispatcher.unregister(locationCallback);
  }

  public abstract void refresh();

  public abstract boolean isIndoor(CachedLocation location);


  /**
   * Only event 4 triggers refresh(); the mask also returns 4, and any other event that arrives is
   * ignored.
   */
  public final CommandListener retryCallback =
    new CommandListener() {
      @Override
      public long getMask() {
        return 4L;
      }


      @Override
      public void onEvent(int event) {
        switch (event) {
          case 4:
            refresh();
            break;
        }
      }
    };

  public final LocationListener locationCallback = new LocationListener(1024) {
    @Override
    public final void onLocation(CachedLocation location) {
      GnssSoftLocator2 locator = AbstractLocator.this;

      int mode = locator.mode;
      int newState;
      // State 1 means the locator's mode is neither -2 nor CommandDispatcher.appGnss. State 2
      // means the indoor string holds neither "_0_" nor "_<scene>_". Otherwise the state is 0; for
      // example, indoor "_3_5_" with scene 5 contains "_5_" and gives 0.
      if (mode != -2 && mode != CommandDispatcher.appGnss) {
        newState = 1;
      } else if (!locator.indoor.contains("_0_") && !locator.indoor.contains("_" + CommandDispatcher.scene + "_")) {
        newState = 2;
      } else {
        newState = 0;
      }
      long now = SystemClock.elapsedRealtime();
      // Logs on a state change, or otherwise at most about once every 5000 ms, because time only
      // moves forward when a line is logged.
      if (locator.state != newState || now - locator.time > 5000) {
        locator.time = now;
        Logger2.log("AbstractLocator", "get loc:" + StringUtils.describe(location, String.valueOf(newState)));
      }
      locator.state = newState;

      // Any non-zero state reports 102141 and drops the location without calling isIndoor().
      if (newState != 0) {
        StatsReporter.report(102141);
        return;
      }

      int code = 102141;
      // isIndoor() may also rewrite the location, since subclasses set locType and extras before
      // it is wrapped here.
      if (isIndoor(location)) {
        AmapLocation amapLocation = new AmapLocation(location);
        amapLocation.a = "indoor";

        // Index 0 of the result is the converted longitude and index 1 the latitude, stored under
        // gcjlng and gcjlat.
        double[] res = gpsToGCJ02Point2(amapLocation.g, amapLocation.f);
        amapLocation.g(Boolean.TRUE, "hasgcj");
        amapLocation.g(res[1], "gcjlat");
        amapLocation.g(res[0], "gcjlng");
        locator.postResult(amapLocation);

        StatsReporter.report(100207);
        code = 102140;
      }
      StatsReporter.report(code);
    }
  };

  // Shifts a WGS-84 longitude/latitude pair to GCJ-02; points outside the covered range come back unchanged.
  private static double[] gpsToGCJ02Point2(double lng, double lat) {
    // Points outside this longitude/latitude box come back in a new array with the inputs
    // unchanged, for example (140.0, 30.0).
    if (lng < 73.0 || lng > 136.0 || lat < 3.0 || lat > 54.0) {
      return new double[]{lng, lat};
    }
    // dx and dy are offsets from the point (105, 35), and every term below is built from them.
    double dx = lng - 105.0;
    double dy = lat - 35.0;
    double dx2 = dx * dx;
    double dy2 = dy * dy;
    double dxy = dx * dy;
    double sqrtAbsDx = Math.sqrt(Math.abs(dx));
    double sinSixPiX = Math.sin(18.84955592153876 * dx);

    // series approximation of sin(2 * PI * dx)
    double angle = dx * 6.283185307179586;
    boolean negative;
    if (angle < 0.0) {
      angle = -angle;
      negative = true;
    } else {
      negative = false;
    }
    // Reduces the angle into [0, 2π), then folds values above π down by π with a sign flip, since
    // sin(x − π) = −sin x. For example, dx 0.75 gives an angle of about 4.712, which folds to
    // about 1.571 with negative set, so the result is near −1.
    double reduced = angle - (int) (angle / 6.283185307179586) * 6.283185307179586;
    if (reduced > 3.141592653589793) {
      reduced -= 3.141592653589793;
      negative = !negative;
    }
    double partial3 = reduced - GeoMath.pow(reduced, 3) / 6.0;
    double partial7 = GeoMath.pow(reduced, 5) / 120.0 + partial3 - GeoMath.pow(reduced, 7) / 5040.0;
    double partial9 = GeoMath.pow(reduced, 9) / 362880.0 + partial7;
    double partial11 = partial9 - GeoMath.pow(partial9, 11) / 3.99168E07;
    double partial15 = GeoMath.pow(partial9, 13) / 6.2270208E09 + partial11 - GeoMath.pow(partial9, 15) / 1.307674368E12;
    double sinTwoPiX = negative ? -partial15 : partial15;

    double sinPiX = Math.sin(dx * 3.141592653589793);
    double sinPiX3 = Math.sin(dx * 1.047197551196598);
    double sinPiX12 = Math.sin(dx * 0.2617993877991494);
    double sinPiX30 = Math.sin(dx * 0.1047197551196598);
    double sinPiY = Math.sin(3.141592653589793 * dy);
    double sinPiY3 = Math.sin(1.047197551196598 * dy);
    double sinPiY12 = Math.sin(0.2617993877991494 * dy);
    double sinPiY30 = Math.sin(0.1047197551196598 * dy);
    // The same wave term feeds both the longitude and latitude offsets.
    double wave = (sinSixPiX + sinTwoPiX) * 13.33333333333333;
    double dxyTenth = dxy * 0.1;
    double lngOffset = (sinPiX30 * 2.0 + sinPiX12) * 100.0 + ((sinPiX3 * 2.0 + sinPiX) * 13.33333333333333
        + (0.1 * sqrtAbsDx + (dx2 * 0.1 + (dy * 2.0 + (dx * 1.0 + 300.0)) + dxyTenth) + 0.0 + wave));
    double latOffset = (sinPiY30 * 2.0 + sinPiY12) * 106.6666666666667 + ((sinPiY3 * 2.0 + sinPiY) * 13.33333333333333
        + (sqrtAbsDx * 0.2 + (dy2 * 0.2 + (dy * 3.0 + (dx * 2.0 + -100.0)) + dxyTenth) + 0.0 + wave));

    // bilinear interpolation in the correction grid
    double gridValue = 0.0;
    // For non-negative values, adding 0.5 before the int cast rounds each index to the nearest
    // grid node.
    int col = (int) ((lng - 72.004) * 1.200048001920077 + 0.5);
    int row = (int) ((55.8271 - lat) * 1.200048001920077 + 0.5);
    // Outside the grid's column and row bounds gridValue stays 0, so only the analytic offsets
    // apply.
    if (col >= 0 && col <= 79 && row >= 0 && row <= 66) {
      int prevRow = row - 1;
      double[] grid = GeoMath.correctionGrid;
      // The grid is stored row-major with 80 values per row. The four corners come from rows
      // prevRow and row and from columns col and col+1.
      int prevRowBase = prevRow * 80;
      double topLeft = grid[col + prevRowBase];
      int nextCol = col + 1;
      double topRight = grid[prevRowBase + nextCol];
      int rowBase = row * 80;
      double bottomLeft = grid[col + rowBase];
      double bottomRight = grid[nextCol + rowBase];
      double fx = (lng - ((col - 1) * 0.8333 + 72.004)) / 0.8333;
      double fxInv = 1.0 - fx;
      double fy = (55.8271 - prevRow * 0.8333 - lat) / 0.8333;
      double fyInv = 1.0 - fy;
      // Bilinear blend: the four weights sum to 1, so a point with fx and fy both 0 takes topLeft
      // alone.
      gridValue = topLeft * fxInv * fyInv + topRight * fx * fyInv + bottomLeft * fxInv * fy + bottomRight * fx * fy;
    }
    // The grid value is scaled by 0.001 and added equally to both offsets.
    double gridOffset = gridValue * 0.001;
    double dLng = lngOffset + gridOffset;
    double dLat = latOffset + gridOffset;
    // The offsets are scaled by a latitude-dependent factor built from sinLat and divided by fixed
    // radii. They are then converted from radians to degrees and added to the input point.
    double radLat = lat * 0.0174532925199433;
    double sinLat = Math.sin(radLat);
    double cosLat = Math.cos(radLat);
    double magic = 1.0 - 0.00669342 * sinLat * sinLat;
    double sqrtMagic = Math.sqrt(magic);
    return new double[]{dLng * sqrtMagic / (cosLat * 6.378245E06) / 0.0174532925199433 + lng,
        dLat * sqrtMagic * magic / 6.3355527273521E06 / 0.0174532925199433 + lat};
  }
}
