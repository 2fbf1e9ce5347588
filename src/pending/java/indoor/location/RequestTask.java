/*
 * Delivers location events to one registered listener config. It drops malformed payloads,
 * non-type-1 locations for precise listeners and events that arrive sooner than the listener's
 * interval.
 */
package indoor.location;

import al.CoroutineLauncher;

import android.os.SystemClock;

import logging.Logger2;

public final class RequestTask extends app.listener.ListenerEntry<db.ListenerConfig> {

    @Override
    public final void onEvent(Object payload, int eventType, int arg2, int arg3) {
        // Only event 1 carries a location, and its payload must be an Object[] of at least two
        // entries whose first is a location or null.
        if (eventType != 1) {
            return;
        }
        if (payload == null) {
            return;
        }
        Object[] objects = (Object[]) payload;
        if (objects.length < 2) {
            Logger2.error("nl", "objs size:" + objects.length);
            return;
        }
        app.location2.CachedLocation location = null;
        if (objects[0] != null) {
            location = (app.location2.CachedLocation)objects[0];
        }
        if (objects[1] != null) {
            da.CollectedData collected = (da.CollectedData)objects[1];
        }
        db.ListenerConfig listenerConfig = target;
        // Precise listeners accept only locations of type 1, though a null location still passes.
        if ((listenerConfig.precise) && (location != null) &&
                (location.getLocationType() != 1)) {
            return;
        }

        ((app.assets.AssetCopier) CoroutineLauncher.timeSource).getClass();
        long time = SystemClock.elapsedRealtime();
        // deliveries are throttled to the listener's interval unless it is unthrottled
        if ((!listenerConfig.unthrottled) && (time - listenerConfig.lastDeliveryTime < listenerConfig.interval)) {
            return;
        }
        // The time is recorded before delivery. With interval 1000 and a last delivery at 5000, an
        // event at 5600 is dropped and one at 6000 is delivered.
        listenerConfig.lastDeliveryTime = time;
        listenerConfig.deliver(location);
        try {
            // Unthrottled listeners are also saved through the request recorder, and failures
            // there are ignored.
            if (listenerConfig.unthrottled) {
                CoroutineLauncher.requestRecorder.save(listenerConfig);
            }
        } catch (Exception ignored) {  }
    }

    public RequestTask(db.ListenerConfig config, va.AppContext context) {
        super(config, context);
    }
}
