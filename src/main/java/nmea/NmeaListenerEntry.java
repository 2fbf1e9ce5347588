package nmea;

import app.listener.ListenerEntry;
import app.location3.NmeaListener;
import threading.AppContext;

/**
 * Delivers dispatched NMEA events to a single NmeaListener on its context. Event 1 carries the
 * sentence as the object and its 64-bit timestamp split into two ints, high 32 bits first (as
 * gnss.GnssNmeaListener sends it).
 */
public final class NmeaListenerEntry extends ListenerEntry<NmeaListener> {

    public NmeaListenerEntry(NmeaListener listener, AppContext context) {
        super(listener, context);
    }

    @Override
    public final void onEvent(Object data, int event, int high, int low) {
        if (event == 1) {
            long timestamp = ((long) high << 32) | (low & 0xFFFFFFFFL);
            target.onNmeaReceived(timestamp, (String) data);
        }
    }
}
