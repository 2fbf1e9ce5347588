package com.amap.location.support.bean.location;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the map vendor's location bean (com.amap.location.support.bean.location.AmapLocation),
 * which is not served: a plain data holder with only the members the location stack uses, under the
 * names the stack calls them.
 */
public class AmapLocation {
    /** Provider ("gps", "network", "indoor", ...). */
    public String a = "";
    /** Location type. */
    public int b;
    /** Sub type. */
    public int subType;
    /** UTC time of the fix, ms. */
    public long d;
    /** Tick (elapsed) time of the fix. */
    public long e;
    /** Latitude. */
    public double f;
    /** Longitude. */
    public double g;
    /** Altitude, m. */
    public double h;
    /** Speed. */
    public float i;
    /** Bearing. */
    public float j;
    /** Accuracy, m. */
    public float k;
    /** Vertical accuracy, m. */
    public float l;
    /** Second speed value (m/s). */
    public float m;
    /** Bearing accuracy, degrees. */
    public float n;
    /** POI id. */
    public String o = "";
    /** Floor. */
    public int p;
    /** Floor name. */
    public String q = "";
    /** Source. */
    public String r = "";
    /** Diagnosis type. */
    public int s;
    /** Status flags. */
    public int t;
    /** Scene. */
    public int v;
    /** Scene confidence. */
    public int w;
    /** Semantics. */
    public String x = "";
    /** Speed given in km/h. */
    public boolean y;
    /** Coordinates usable on the map. */
    public boolean z;
    /** Priority. */
    public int A;
    /** Extras by key. */
    public final Map<String, Object> B = new HashMap<>();

    public AmapLocation() {
    }

    public AmapLocation(String provider, int type, int subType) {
        this.a = provider;
        this.b = type;
        this.subType = subType;
    }

    public AmapLocation(AmapLocation other) {
        this.a = other.a;
        this.b = other.b;
        this.subType = other.subType;
        this.d = other.d;
        this.e = other.e;
        this.f = other.f;
        this.g = other.g;
        this.h = other.h;
        this.i = other.i;
        this.j = other.j;
        this.k = other.k;
        this.m = other.m;
        this.o = other.o;
        this.p = other.p;
        this.q = other.q;
        this.r = other.r;
        this.s = other.s;
        this.t = other.t;
        this.v = other.v;
        this.w = other.w;
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
        this.A = other.A;
        this.B.putAll(other.B);
    }

    /** True when the location is non-null and its coordinates are a real fix. */
    public static boolean i(AmapLocation location) {
        return location != null
                && location.f >= -90.0 && location.f <= 90.0
                && location.g >= -180.0 && location.g <= 180.0
                && !(location.f == 0.0 && location.g == 0.0);
    }

    /** Distance in metres to another location; none given is farther than any. */
    public double h(AmapLocation other) {
        if (other == null) {
            return Double.MAX_VALUE;
        }
        float[] result = new float[1];
        Location.distanceBetween(this.f, this.g, other.f, other.g, result);
        return result[0];
    }

    /** The extra, or null. */
    public Object a(String key) {
        return B.get(key);
    }

    /** Whether the extra is set. */
    public boolean f(String key) {
        return B.containsKey(key);
    }

    /** Double extra, or the default. */
    public double b(String key, double def) {
        Object v = B.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : def;
    }

    /** Int extra, or the default. */
    public int c(int def, String key) {
        Object v = B.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    /** Long extra, or the default. */
    public long d(long def, String key) {
        Object v = B.get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    public void g(Object value, String key) {
        B.put(key, value);
    }

    public void g(int value, String key) {
        B.put(key, value);
    }

    public void g(byte value, String key) {
        B.put(key, value);
    }

    public void g(short value, String key) {
        B.put(key, value);
    }

    public void g(double value, String key) {
        B.put(key, value);
    }
}
