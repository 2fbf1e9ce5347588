package app.signal;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the signals the platform providers collect (a fix, satellites, the GNSS clock and
 * measurements, cells ...), each under its type code, to every receiver registered.
 */
public final class SignalDispatcher {
    public interface Receiver {
        void onSignal(long type, Object... values);
    }

    public static final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();

    private SignalDispatcher() {
    }

    public static void dispatch(long type, Object... values) {
        for (Receiver receiver : receivers) {
            receiver.onSignal(type, values);
        }
    }
}
