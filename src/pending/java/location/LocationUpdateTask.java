/*
 * Applies a provider mask, interval and minimum distance to a LocationProvider and its
 * LocationSession. If all three match the owner's last applied values, nothing happens. A mask of
 * 0 marks the owner stopped and stops the session. Any other mask marks it running, reschedules
 * the owner's status task for five seconds later and switches each source on or off by bit. The
 * new values are copied into the owner at the end, so a repeated identical task does nothing.
 */
package location;

import config.ServiceLocator;
import location2.LocationGuarder;
import logging.Logger2;
import session.LocationSession;

public final class LocationUpdateTask implements Runnable {

    public final LocationProvider owner;
    public final long intervalMs;
    public final float minDistance;
    public final int providerMask;

    public LocationUpdateTask(LocationProvider owner, int mask, long intervalMs, float minDistance) {
        this.owner = owner;
        this.providerMask = mask;
        this.intervalMs = intervalMs;
        this.minDistance = minDistance;
    }

    @Override
    public final void run() {

        // intervalMs is compared with owner.lastFixTime, the same field written at the end of run.
        if (providerMask == owner.state && intervalMs == owner.lastFixTime
                && minDistance == owner.minDistance) {
            return;
        }

        if (providerMask == 0) {
            owner.running = false;
            LocationSession session = owner.requester;
            if (session != null) {
                session.stop();
            }
        } else {
            owner.running = true;
            //设置5秒延时
            owner.bestType = -1;
            // Cancelling first leaves at most one pending status task, and bestType is reset to -1
            // before it runs.
            owner.handler.cancel(owner.statusTask);
            owner.handler.schedule(owner.statusTask, 5000);

            LocationSession session = owner.requester;
            if (session != null) {
                final int provider = providerMask;
                final long interval = intervalMs;
                synchronized (session) {
                    // The interval is floored at 1000; e.g. 500 becomes 1000, while 3000 stays
                    // 3000.
                    long request = Math.max(1000, interval);
                    Logger2.log("oriloc", "start:" + provider + ",s:"
                            + (session.fenceManager != null && session.fenceManager.active)
                            + ",g:" + session.gpsLocator.minDistance
                            + ",n:" + session.netLocator.running + ",i:" + request);

                    // The session is stopped only when the effective interval changes, before the
                    // new one is stored and the sources are restarted.
                    if (session.interval != request) {
                        Logger2.log("oriloc", "stop as interval changed:"
                                + request + " last:" + session.interval);
                        //如果间隔变化，先停止定位
                        session.stop();
                    }
                    session.interval = request;
                    //按掩码位分别启停各定位源
                    if (session.fenceManager != null) {
                        // Bit 4 drives fenceManager when it exists, bit 1 GPS and bit 2 network;
                        // e.g. mask 5 restarts fence and GPS and pauses network.
                        if ((provider & 4) == 4) {
                            session.fenceManager.interval = request;
                            session.fenceManager.restart();
                        } else {
                            session.fenceManager.pause();
                        }
                    }

                    if ((provider & 1) == 1) {
                        session.gpsLocator.interval = session.interval;
                        session.gpsLocator.restart();
                        // The guarder starts only when the session allows it and the
                        // enablelocguarder flag, true by default, is on; without bit 1 it is
                        // stopped.
                        if (session.guarderEnabled && ServiceLocator.ConfigAccessor.instance.getBoolean
                                ("enablelocguarder", true)) {
                            LocationGuarder guarder = LocationGuarder.getInstance();
                            guarder.start(session.guardListener);
                        }
                    } else {
                        session.gpsLocator.pause();
                        LocationGuarder.getInstance().stop();
                    }

                    if ((provider & 2) == 2) {
                        session.netLocator.interval = session.interval;
                        session.netLocator.restart();
                    } else {
                        session.netLocator.pause();
                    }
                }
            }
        }
        // Also reached for mask 0 or a null session, so those values count as applied as well.
        owner.state = providerMask;
        owner.lastFixTime = intervalMs;
        owner.minDistance = minDistance;
    }
}
