package com.amap.location.support.security.gnssrtk;

import java.util.ArrayList;

/**
 * Stand-in for the map vendor's RTK solution bean (com.amap.location.support.security.gnssrtk.RtkSolM),
 * which is not served: a plain data holder with only the members the location stack uses.
 */
public class RtkSolM {
    /** Fix time. */
    public double a;
    /** Tick time, ms. */
    public long b;
    /** Position/velocity state (6 values). */
    public double[] c = new double[6];
    /** Velocity/clock state (6 values). */
    public double[] d = new double[6];
    /** Solution code. */
    public int e;
    /** Quality. */
    public int f;
    /** Per-satellite entries. */
    public final ArrayList<Object> g = new ArrayList<>();
}
