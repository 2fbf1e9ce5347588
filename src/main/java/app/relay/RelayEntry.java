package app.relay;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import app.gnss.GnssMeasurement;
import app.listener.ListenerEntry;
import app.location3.GnssListener;
import threading.AppContext;

/**
 * One GnssListener of a relaying registry, called on its own context: message 1 carries a
 * measurement batch and its clock ({measurements, clock}), message 2 a status code. kind names
 * what the registry relays (1: GNSS measurements).
 */
public final class RelayEntry extends ListenerEntry<GnssListener> {
    public final int kind;

    public RelayEntry(GnssListener target, AppContext context, int kind) {
        super(target, context);
        this.kind = kind;
    }

    @Override
    public void onEvent(Object data, int msgId, int arg1, int arg2) {
        if (msgId == 1) {
            Object[] args = (Object[]) data;
            target.onGnssChanged((List<GnssMeasurement>) args[0], (AmapGnssClock) args[1]);
        } else if (msgId == 2) {
            target.onStatusChanged((Integer) data);
        }
    }
}
