package app.tunnel;

import logging.Logger2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import uptunnel.UpTunnel;

/**
 * 全局上行隧道开关，控制数据的上传。
 */
public final class TunnelSwitch {
    public static final ReentrantReadWriteLock tunnelLock = new ReentrantReadWriteLock();
    public static boolean paused = false;
    public static UpTunnel tunnel;


    /**
     * Does nothing unless paused. The tunnel is marked active again and sent a signal with code
     * 15, both under the read lock, and only then is the global flag cleared.
     */
    public static void resume() {
        ReentrantReadWriteLock readWriteLock = tunnelLock;
        if (paused) {
            try {
                readWriteLock.readLock().lock();
                UpTunnel upTunnel = tunnel;
                if (upTunnel != null) {
                    upTunnel.paused = false;
                    upTunnel.send(null, 15, 0, 0);
                }
            } finally {
                readWriteLock.readLock().unlock();
            }
            paused = false;
            Logger2.info("UpTunnel", "upTunnel resume");
        }
    }

    /**
     * A second call while already paused returns at once. Otherwise the tunnel is marked paused
     * and sent code 14 before the global flag is set.
     */
    public static void pause() {
        ReentrantReadWriteLock readWriteLock = tunnelLock;
        if (paused) {
            return;
        }
        try {
            readWriteLock.readLock().lock();
            UpTunnel upTunnel = tunnel;
            if (upTunnel != null) {
                upTunnel.paused = true;
                upTunnel.send(null, 14, 0, 0);
            }
        } finally {
            readWriteLock.readLock().unlock();
        }
        paused = true;
        Logger2.info("UpTunnel", "upTunnel false");
    }

    /**
     * Null, empty or oversized payloads are dropped without notice. Only lengths from 1 to 399999
     * bytes are sent. A missing or paused tunnel also drops the data.
     */
    public static void sendData(int i, byte[] data) {
        ReentrantReadWriteLock readWriteLock = tunnelLock;
        if (data != null) {
            if (data.length == 0 || data.length >= 400000) {
                return;
            }
            try {
                readWriteLock.readLock().lock();
                UpTunnel upTunnel = tunnel;
                // Checks the tunnel's own paused flag, not the static one, so data is held back
                // from the moment pause() has reached the tunnel.
                if (upTunnel != null && !upTunnel.paused) {
                    upTunnel.send(data, 10, 2, i);
                }
            } finally {
                readWriteLock.readLock().unlock();
            }
        }
    }

}
