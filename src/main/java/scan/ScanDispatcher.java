/*
 * Turns the registry's integer event codes into calls on one SatelliteListener: 1 is stop, 2 is
 * start, 3 is an error with the code in accuracy, and 4 is a satellite update.
 */
package scan;

import java.util.List;

import app.location3.SatelliteListener;

import app.gnss.GnssSampleRecord;

import app.listener.ListenerEntry;

import threading.AppContext;

/**
 * Delivers dispatched events to a single SatelliteListener.
 */
public final class ScanDispatcher extends ListenerEntry<SatelliteListener> {

  public ScanDispatcher(SatelliteListener listener, AppContext context) {
    super(listener, context);
  }

  @Override
  public final void onEvent(Object list, int event, int accuracy, int timeSec) {
    SatelliteListener listener = target;
    if (event == 1) {
      listener.onStop();
    } else if (event == 2) {
      listener.onStart();
    } else if (event == 3) {
      listener.onError(accuracy);
    } else if (event == 4 && list != null) {
      // timeSec carries the average CN0 times 100, as packed by ScanListener, so 3456 becomes
      // 34.56. Event 4 with a null list is dropped.
      listener.onSatellitesUpdated(accuracy, timeSec / 100.f, (List<GnssSampleRecord>) list);
    }
  }
}
