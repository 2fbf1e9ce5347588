package com.amap.location.support.bean.gnss;

/**
 * Stand-in for the map vendor's GNSS clock bean (com.amap.location.support.bean.gnss.AmapGnssClock),
 * which is not served: a plain copy of android.location.GnssClock's values with a flag word saying
 * which are present (leap second 1, time uncertainty 2, full bias 4, bias 8, bias uncertainty 16,
 * drift 32, drift uncertainty 64, elapsed realtime 128 and its uncertainty 256).
 */
public class AmapGnssClock {
    /** Present-value flags. */
    public int a;
    /** Contents descriptor. */
    public int b;
    public double c;
    public double d;
    public double e;
    public double f;
    /** Elapsed realtime, ns. */
    public long g;
    /** Elapsed realtime uncertainty, ns. */
    public double h;
    /** Full bias, ns. */
    public long i;
    /** Hardware clock discontinuity count. */
    public int j;
    /** Leap second. */
    public int k;
    /** Time, ns. */
    public long l;
    public double m;

    /** Whether the value with this flag is present. */
    public boolean a(int flag) {
        return (a & flag) == flag;
    }

    /** Marks the value with this flag as present. */
    public void b(int flag) {
        a |= flag;
    }
}
