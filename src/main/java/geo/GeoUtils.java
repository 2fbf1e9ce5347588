package geo;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Helpers of the location stack on its location beans.
 */
public final class GeoUtils {
    private GeoUtils() {
    }

    /** Copies the fix of from into to (provider, times, position, accuracy, speed, bearing and
     * the rest); the extras to already holds stay unless from has the same keys. */
    public static void copyLocation(AmapLocation to, AmapLocation from) {
        to.a = from.a;
        to.b = from.b;
        to.subType = from.subType;
        to.d = from.d;
        to.e = from.e;
        to.f = from.f;
        to.g = from.g;
        to.h = from.h;
        to.i = from.i;
        to.j = from.j;
        to.k = from.k;
        to.m = from.m;
        to.o = from.o;
        to.p = from.p;
        to.q = from.q;
        to.r = from.r;
        to.s = from.s;
        to.t = from.t;
        to.v = from.v;
        to.w = from.w;
        to.x = from.x;
        to.y = from.y;
        to.z = from.z;
        to.A = from.A;
        to.B.putAll(from.B);
    }
}
