/*
 * Holds one location result with cache metadata and a set of string fields, and converts it to and
 * from a JSON object tagged "v10". toBaseJson writes the core values, toJson adds the rest, and
 * fromJson accepts only that tag, sending coordinates, speed, bearing, the coord flag and cens
 * back through the apply and parse methods so stored and fresh values follow the same rounding and
 * range rules. isValid and getLocationType classify a record, and fromMainCell derives a second
 * record from the mainCell string.
 */
package app.location2;

import android.location.LocationManager;

import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;

public final class CachedLocation extends AmapLocation {

    /**
     * The default "new" makes getLocationType return 1; fromJson instead defaults a missing
     * mCacheType to empty, which maps to 0.
     */
    public String cacheType = "new";

    public String retype = "";
    public String rdesc = "";
    public String citycode = "";
    public String desc = "";
    public String adcode = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String road = "";
    public String street = "";
    public String number = "";
    public String aoiName = "";
    public String poiName = "";
    /**
     * Stays null until parseCens accepts a non-empty string; with org.json, toJson's put of a null
     * value removes the key rather than writing it.
     */
    public String cens = null;

    /**
     * Set by applyLatitude or applyLongitude on an out-of-range value.
     */
    public boolean isError = false;

    public int coordType = -1;

    /**
     * Read by fromMainCell as "longitude,latitude,accuracy", split on commas.
     */
    public String mainCell = "";

    public float optimizedAccuracy = 0f;
    public int serverError;
    public int scenarioConfidence = -1;

    public String resubtype = "";

    public boolean isLast;

    public String serverTraceId;

    public boolean filterOther = false;

    public String controlType = "";

    public CachedLocation() {
        // These three arguments equal the defaults fromJson uses for missing mProvider, mType and
        // mSubType.
        super(LocationManager.NETWORK_PROVIDER, 1, -999);
    }

    /**
     * The "v10" tag is what fromJson checks; a failing put stops the remaining puts and the partly
     * filled object is still returned.
     */
    public final JSONObject toBaseJson() {
        JSONObject jo = new JSONObject();

        try {
            jo.put("version", "v10");
            jo.put("mProvider", a);
            jo.put("mType", b);
            jo.put("mSubType", subType);
            jo.put("mLocationUtcTime", d);
            jo.put("mLocationTickTime", e);
            jo.put("mLatitude", f);
            jo.put("mLongitude", g);
            jo.put("mAccuracy", k);
            jo.put("mCacheType", cacheType);
        } catch (Exception e) {
        }

        return jo;
    }

    /**
     * Example: provider "network" with "1" gives 1, with "2" gives -1, and a null or empty coord
     * gives -1 without reading a.
     */
    public final void applyCoordType(String coord) {
        int type = -1;
        if (!TextUtils.isEmpty(coord)) {
            // A GPS provider forces type 0 whatever coord says. An empty string or any value other
            // than "0"/"1" gives -1.
            if (a.equals(LocationManager.GPS_PROVIDER) || coord.equals("0")) {
                type = 0;
            } else if (coord.equals("1")) {
                type = 1;
            }
        }
        coordType = type;
    }

    /**
     * Rounds to six decimals by scaling, e.g. 39.12345678 → Math.round(39123456.78) = 39123457 →
     * 39.123457; outside [-90, 90] it stores -9999999 and sets isError, which isValid then
     * rejects.
     */
    public final void applyLatitude(double latitude) {
        if (latitude <= 90.0D && latitude >= -90.0D) {
            f = (double) Math.round(1000000.0D * latitude) / 1000000.0D;
        } else {
            f = -9999999;
            isError = true;
        }

    }

    /**
     * Same scheme over [-180, 180]; e.g. 200.0 stores -9999999 and sets isError.
     */
    public final void applyLongitude(double longitude) {
        if (longitude <= 180.0D && longitude >= -180.0D) {
            g = (double) Math.round(1000000.0D * longitude) / 1000000.0D;
        } else {
            g = -9999999;
            isError = true;
        }

    }

    /**
     * Speeds above 100 become 0; exactly 100 is kept.
     */
    public final void applySpeed(float speed) {
        if (speed > 100.0F) {
            i = 0.0F;
        } else {
            i = (speed * 10) / 10;
        }

    }

    public final void applyBearing(float bearing) {
        j = (bearing * 10) / 10;
    }

    /**
     * Builds on toBaseJson, so the result keeps the "v10" tag that fromJson needs.
     */
    public final JSONObject toJson() {
        JSONObject jo = toBaseJson();

        try {
            jo.put("mAltitude", h);
            jo.put("mSpeed", i);
            jo.put("mBearing", j);
            jo.put("mPoiid", o);
            jo.put("mFloor", p);
            jo.put("mFloorName", q);
            jo.put("mSource", r);
            jo.put("mDiagnosisType", s);
            jo.put("mSemantics", x);
            jo.put("mSpeedKmh", y);
            jo.put("mCoorCanUseInMap", z);

            jo.put("mRetype", retype);
            jo.put("mRdesc", rdesc);
            jo.put("mCitycode", citycode);
            jo.put("mDesc", desc);
            jo.put("mAdcode", adcode);
            jo.put("mCountry", country);
            jo.put("mProvince", province);
            jo.put("mCity", city);
            jo.put("mDistrict", district);
            jo.put("mRoad", road);
            jo.put("mStreet", street);
            jo.put("mNumber", number);
            jo.put("mAoiname", aoiName);
            jo.put("mPoiname", poiName);
            jo.put("mCens", cens);
            jo.put("mIsError", isError);
            jo.put("mCoord", coordType);
            jo.put("mMainCell", mainCell);
            jo.put("mOptimizedAccuracy", optimizedAccuracy);
            jo.put("mServerError", serverError);
            jo.put("mScenarioConfidence", scenarioConfidence);
            jo.put("mResubtype", resubtype);
            jo.put("mIsLast", isLast);
            jo.put("mServerTraceId", serverTraceId);
            jo.put("mFilterOther", filterOther);
            jo.put("mControlType", controlType);
        } catch (Exception e) {
        }

        return jo;
    }

    /**
     * Returns null for a missing or different version tag and for any exception while reading,
     * including a null jo or a malformed mCens.
     */
    public static CachedLocation fromJson(JSONObject jo) {
        try {
            CachedLocation location;
            if ("v10".equals(jo.optString("version", ""))) {
                location = new CachedLocation();
                location.a = jo.optString("mProvider", LocationManager.NETWORK_PROVIDER);
                location.b = jo.optInt("mType", 1);
                location.subType = jo.optInt("mSubType", -999);
                location.d = jo.optLong("mLocationUtcTime", 0L);
                location.e = jo.optLong("mLocationTickTime", 0L);
                location.applyLatitude(jo.optDouble("mLatitude", 0.0D));
                location.applyLongitude(jo.optDouble("mLongitude", 0.0D));
                location.h = jo.optDouble("mAltitude", 0.0D);
                location.applySpeed((float) jo.optDouble("mSpeed", 0.0D));
                location.applyBearing((float) jo.optDouble("mBearing", 0.0D));
                location.k = (float) jo.optDouble("mAccuracy", 0.0D);
                location.o = jo.optString("mPoiid", "");
                location.p = jo.optInt("mFloor", 0);
                location.q = jo.optString("mFloorName", "");
                location.r = jo.optString("mSource", "");
                location.s = jo.optInt("mDiagnosisType", 0);
                location.x = jo.optString("mSemantics", "");
                location.y = jo.optBoolean("mSpeedKmh", false);
                location.z = jo.optBoolean("mCoorCanUseInMap", false);
                location.cacheType = jo.optString("mCacheType", "");

                // A numeric mRetype overrides the mSubType just read, so this must stay after the
                // subType assignment. A non-numeric value keeps mSubType.
                String str = location.retype = jo.optString("mRetype", "");
                try {
                    // E.g. mRetype "5" sets subType 5; "" or "abc" throws and is ignored.
                    location.subType = Integer.parseInt(str);
                } catch (Exception ignored) {
                }

                location.rdesc = jo.optString("mRdesc", "");
                location.citycode = jo.optString("mCitycode", "");
                location.desc = jo.optString("mDesc", "");
                location.adcode = jo.optString("mAdcode", "");
                location.country = jo.optString("mCountry", "");
                location.province = jo.optString("mProvince", "");
                location.city = jo.optString("mCity", "");
                location.district = jo.optString("mDistrict", "");
                location.road = jo.optString("mRoad", "");
                location.street = jo.optString("mStreet", "");
                location.number = jo.optString("mNumber", "");
                location.aoiName = jo.optString("mAoiname", "");
                location.poiName = jo.optString("mPoiname", "");
                // Runs after mLatitude, mLongitude and mAccuracy were applied, so a non-empty
                // mCens replaces those coordinates and k.
                location.parseCens(jo.optString("mCens", ""));
                // Overwrites any isError the earlier apply and parse calls set with the stored
                // flag.
                location.isError = jo.optBoolean("mIsError", false);
                location.applyCoordType(jo.optString("mCoord", ""));
                location.mainCell = jo.optString("mMainCell", "");
                location.optimizedAccuracy = (float) jo.optDouble("mOptimizedAccuracy", 0.0D);
                location.serverError = jo.optInt("mServerError", 0);
                // A missing key gives 0 here, not the field default of -1.
                location.scenarioConfidence = jo.optInt("mScenarioConfidence", 0);
                location.resubtype = jo.optString("mResubtype", "");
                location.isLast = jo.optBoolean("mIsLast", false);
                location.serverTraceId = jo.optString("mServerTraceId", "");
                location.filterOther = jo.optBoolean("mFilterOther", false);
                location.controlType = jo.optString("mControlType", "");
                return location;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // Maps the cache source to a location type code.
    public final int getLocationType() {
        // isLast is checked first, so it yields 2 whatever cacheType holds; otherwise "wifioff"
        // gives 4 and an unknown or empty cacheType gives 0.
        if (isLast) {
            return 2;
        } else if ("new".equals(cacheType)) {
            return 1;
        } else if ("mem".equals(cacheType)) {
            return 3;
        } else if ("file".equals(cacheType) || "wifioff".equals(cacheType)) {
            return 4;
        } else {
            return "mini".equals(cacheType) ? 5 : 0;
        }
    }

    /**
     * True only for retype "-1" together with resubtype "8".
     */
    public final boolean isNoRetype() {
        return "-1".equals(retype) && "8".equals(resubtype);
    }

    /**
     * Rejects retype "8", "5" or "6", both coordinates equal to -9999999 with k at zero, and any
     * coordinate outside ±180 or ±90.
     */
    public final boolean isValid() {
        if (retype.equals("8") || retype.equals("5") || retype.equals("6")) {
            return false;
        }

        if (g == -9999999 && f == -9999999 && k == 0.0f) {
            return false;
        }

        if (g > 180.0 || f > 90.0 || g < -180.0 || f < -90.0) {
            return false;
        }

        return true;
    }

    /**
     * E.g. mainCell "116.4,39.9,30" gives longitude 116.4, latitude 39.9 and k 30.0, with
     * provider, region strings, d and cacheType copied and retype left empty. Returns null for an
     * empty string, a part count other than three, or a result isValid rejects; a non-numeric part
     * throws NumberFormatException to the caller.
     */
    public final CachedLocation fromMainCell() {
        if (TextUtils.isEmpty(mainCell)) {
            return null;
        }

        String[] arr = mainCell.split(",");
        if (arr.length != 3) {
            return null;
        }

        CachedLocation item = new CachedLocation();
        // Must be copied before applyCoordType, which reads a for the GPS case.
        item.a = a;
        item.applyLongitude(Double.parseDouble(arr[0]));
        item.applyLatitude(Double.parseDouble(arr[1]));
        item.k = Float.parseFloat(arr[2]);
        item.citycode = citycode;
        item.adcode = adcode;
        item.country = country;
        item.province = province;
        item.city = city;
        item.district = district;
        item.d = d;
        item.cacheType = cacheType;
        // Passes coordType through its string form: -1 becomes "-1" and stays -1 unless a is the
        // GPS provider.
        item.applyCoordType(String.valueOf(coordType));

        if (!item.isValid()) {
            return null;
        }

        return item;
    }

    /**
     * Uses the first non-empty "*"-separated entry as "lon,lat,acc"; e.g. "*116.4,39.9,25*..."
     * skips the leading empty entry and applies 116.4, 39.9 and 25. The accuracy part goes through
     * Integer.parseInt, so "25.5", a short entry or a non-numeric part throws before cens is
     * stored; null or empty input changes nothing.
     */
    public final void parseCens(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        String[] arr = value.split("\\*");
        for (String cell : arr) {
            if (!TextUtils.isEmpty(cell)) {
                String[] cellArr = cell.split(",");
                applyLongitude(Double.parseDouble(cellArr[0]));
                applyLatitude(Double.parseDouble(cellArr[1]));
                k = Integer.parseInt(cellArr[2]);
                break; // only the first non-empty entry is used
            }
        }

        cens = value;
    }

    /**
     * super(loc) handles the base fields; strings below are shared references.
     */
    public CachedLocation(CachedLocation loc) {
        super(loc);
        cacheType = loc.cacheType;
        retype = loc.retype;
        rdesc = loc.rdesc;
        citycode = loc.citycode;
        desc = loc.desc;
        adcode = loc.adcode;
        country = loc.country;
        province = loc.province;
        city = loc.city;
        district = loc.district;
        road = loc.road;
        street = loc.street;
        number = loc.number;
        aoiName = loc.aoiName;
        poiName = loc.poiName;
        cens = loc.cens;
        isError = loc.isError;
        coordType = loc.coordType;
        mainCell = loc.mainCell;
        optimizedAccuracy = loc.optimizedAccuracy;
        serverError = loc.serverError;
        scenarioConfidence = loc.scenarioConfidence;
        resubtype = loc.resubtype;
        isLast = loc.isLast;
        serverTraceId = loc.serverTraceId;
        filterOther = loc.filterOther;
        controlType = loc.controlType;
    }
}
