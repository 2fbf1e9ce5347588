/*
 * Checks how locations relate in time, distance and direction, and records location jumps as
 * statistics. isSpeedPlausible and isStraightPath compare two or three locations; recordJump
 * reports a code built from both location types and reports distance bands. It also keeps the last
 * ten jump times to flag bursts.
 */
package app.iod;

import android.os.SystemClock;

import androidx.appcompat.widget.l_2;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.LinkedList;

import app.location2.CachedLocation;

import logging.Logger2;

import app.secure.prefs.StatsReporter;

public final class LocationJumpDetector {
    public static final Object lock = new Object();
    public static volatile LocationJumpDetector instance = null;
    public LocationJumpDetector(){}
    public final class JumpTimestamps{
        public final LinkedList<Long> times=new LinkedList<>();
    }

    public AmapLocation ob1=null;
    public AmapLocation ob2=null;

    public final JumpTimestamps recentJumps=new JumpTimestamps();


    /**
     * Times come from each location's "jumpTime" extra (default -1) and are truncated to whole
     * seconds, so gaps under 1 s or over 15 s return false. Example: a gap of 10000 ms and an
     * l_2.b value of 4000 give 4000 * 3.6 / 10 = 1440, which is at least 1200, so the result is
     * true.
     */
    public static boolean isSpeedPlausible(AmapLocation paramLoc,AmapLocation todoLoc){
        long dt=todoLoc.d(-1L,"jumpTime")-paramLoc.d(-1L,"jumpTime");
        dt/=1000L;
        if(dt>15|| dt<=0){
            return false;
        }
        double dis=l_2.b(paramLoc.g,paramLoc.f,todoLoc.g,todoLoc.f);
        double speed=dis*3.6/dt;
        return !(speed<1200.0);
    }

    /**
     * Both l_2.b values must be at least 1000, or the result is false. Points are projected with
     * longitude radians as x and Logger2.mercator of latitude radians as y. The angle at
     * currentLocation between the vectors to lastLocation and to aheadLoc must be at most 10
     * degrees, which means the path turns back on itself.
     */
    public static boolean isStraightPath(AmapLocation lastLocation, AmapLocation currentLocation, AmapLocation aheadLoc){
        double distToCurrent = l_2.b(lastLocation.g, lastLocation.f, currentLocation.g, currentLocation.f);
        if (distToCurrent < 1000.0) return false;
        distToCurrent = l_2.b(currentLocation.g, currentLocation.f, aheadLoc.g, aheadLoc.f);
        if (distToCurrent < 1000.0) return false;

        double lastX = Math.toRadians(lastLocation.g), lastY = Logger2.mercator(Math.toRadians(lastLocation.f)); // 将点0从地理坐标系转换到平面坐标系

        double currentX = Math.toRadians(currentLocation.g), currentY = Logger2.mercator(Math.toRadians(currentLocation.f)); // 将点1从地理坐标系转换到平面坐标系

        double aheadX = Math.toRadians(aheadLoc.g), aheadY = Logger2.mercator(Math.toRadians(aheadLoc.f)); // 将点2从地理坐标系转换到平面坐标系

        double dot = (lastX - currentX) * (aheadX - currentX) + (lastY - currentY) * (aheadY - currentY);
        double rads = Math.sqrt((lastX - currentX) * (lastX - currentX) + (lastY - currentY) * (lastY - currentY));
        rads *= Math.sqrt((aheadX - currentX) * (aheadX - currentX) + (aheadY - currentY) * (aheadY - currentY));
        dot /= rads;
        if (dot > 1.0) dot = 1.0;

        double angleDeg = Math.toDegrees(Math.acos(dot));
        if (angleDeg > 180.0) angleDeg = 360.0 - angleDeg;
        return !(angleDeg > 10.0);
    }

/**
 * Returns without reporting when either type is 0. Example: gps (5) then a new network fix (1)
 * reports 100120 + 0 + 4 * 6 = 100144.
 */
public final void recordJump(AmapLocation lst1,AmapLocation lst2){
   int t1=getLocationType(lst1);
    int t2=getLocationType(lst2);
    if(t1==0 || t2==0){
        return;
    }else{
       t1-=1;
       t2-=1;
    }

    int errCode=100120;
    errCode+=(t2+t1*6);
    StatsReporter.report(errCode);

   // More than 50000 reports 100701 and flushes the reporter if one exists; more than 5000 reports
   // 100700.
   double dis= l_2.b(lst1.g,lst1.f,lst2.g,lst2.f);
    if(dis>50000){
        StatsReporter.report(100701);
        if(StatsReporter.reporter!=null){
            StatsReporter.reporter.flush();
        }
    }else if (dis>5000){
        StatsReporter.report(100700);
    }

   // Dropping the oldest entry before adding keeps at most ten timestamps.
   if(recentJumps.times.size()==10){
       recentJumps.times.removeFirst();
   }
    final long curr=SystemClock.elapsedRealtime();
    recentJumps.times.add(curr);

    long tFirst=-1L;
    // Only a full list of ten is checked: ten jumps within 60000 ms log and report 100702.
    if(recentJumps.times.size()==10){
        tFirst=recentJumps.times.get(0);
    }

    if(tFirst<0){
    return;
    }
    long otherT=curr-tFirst;
    if(otherT< 60000){
    Logger2.info("locJumpStatisticsUtil","jump frequently");
    StatsReporter.report(100702);
    }
}

    /**
     * Returns 0 for null or unknown providers, 6 for indoor, 5 for gps, and 1, 3 or 4 for network
     * cache types new, mem and file/wifioff; other cache types give 0. Network locations must be
     * CachedLocation instances, or the cast throws.
     */
    public static int getLocationType(AmapLocation l){
        if(l==null) return 0;
        String lp=l.a;
        int ltype=0;
        if("indoor".equals(lp)){ // 室内图定位类型
            ltype=6;
        }else if ("gps".equals(lp)){
            ltype=5;
        }else if("network".equals(lp)){
            CachedLocation ca=(CachedLocation)l;

    String cacheType = ca.cacheType;
    if ("new".equals(cacheType)) {
        ltype = 1;
    } else if ("mem".equals(cacheType)) {
        ltype = 3;
    } else if ("file".equals(cacheType) || "wifioff".equals(cacheType)) {
        ltype = 4;
    }
        }else{
            Logger2.warn("locJumpStatisticsUtil","unknow type "+lp);
        }

        return ltype;
    }
}
