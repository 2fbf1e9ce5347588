/*
 * Keeps one shared IodManager, created lazily with double-checked locking on the lock object. It
 * also declares the callback interface, whose listener field receives init, enable, location,
 * hint, passive-location, reset and stop events.
 */
package app.iod;

import threading.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

public final class IodManager {

    public interface IodListener {
        void onEnabledChanged(boolean enabled);

        void onInit(AppContext appContext);

        void onLocationChanged(AmapLocation amapLocation);

        void onLocationHint(AmapLocation amapLocation, boolean fromTimeout);

        void onLocationPassive(AmapLocation amapLocation);

        void reset();

        void stop();
    }

    public static final Object lock = new Object();
    /**
     * Declared volatile so that a thread passing the unlocked null check sees a fully constructed
     * instance.
     */
    public static volatile IodManager instance;
    public IodListener listener;

    public static IodManager getInstance() {
        if (instance == null) {
            synchronized (IodManager.lock) {
                if (instance == null) {
                    instance = new IodManager();
                }
            }
        }
        return instance;
    }

}
