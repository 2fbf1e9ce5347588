/*
 * Acts as a single SatelliteListener toward LazyTileProxy and fans its callbacks out to registered
 * listeners through ScanDispatcher entries. It subscribes to the proxy when the first listener
 * arrives and unsubscribes when the last one leaves. It also keeps the latest satellite list with
 * its elapsed-realtime timestamp.
 */
package scan;

import android.os.SystemClock;

import app.gnss.GnssSampleRecord;

import java.util.List;

import app.location3.SatelliteListener;

import location.SdkContext;

import app.listener.ListenerEntry;
import app.listener.ListenerRegistry;

import threading.AppContext;

import proxy.LazyTileProxy;

public final class ScanListener extends ListenerRegistry implements SatelliteListener {
  public List<GnssSampleRecord> scanResults = null;
  public long lastScanTime = 0;

  /**
   * Implementation of SatelliteListener.
   * Stores the latest list and dispatches it to all listeners.
   */
  @Override
  public final void onSatellitesUpdated(int usedInFixCount, float avgCn0, List<GnssSampleRecord> list) {
    this.scanResults = list;
    this.lastScanTime = SystemClock.elapsedRealtime();
    // The float average is scaled by 100 and truncated to fit the int event argument, so digits
    // past two decimals are lost.
    dispatchEventArgs(list, 4, usedInFixCount, (int) (avgCn0 * 100));
  }

  @Override
  public final ListenerEntry<?> createEntry(Object listener, AppContext context) {
    return new ScanDispatcher((SatelliteListener) listener, context);
  }

  @Override
  public final void onListenersChanged() {
    if (listenerCount() > 0 && !registered) {
      // registered takes the proxy's return value, so a failed add leaves it false and the next
      // listener change retries.
      registered = LazyTileProxy.INSTANCE.addSatelliteListener(this, SdkContext.scheduler);
    } else if (listenerCount() == 0 && registered) {
      registered = false;
      LazyTileProxy.INSTANCE.removeSatelliteListener(this);
    }
  }

  @Override
  public final void onStart() {
    dispatchEvent(2, null);
  }

  @Override
  public final void onStop() {
    dispatchEvent(1, null);
  }

  @Override
  public final void onError(int i) {
    dispatchEventArgs(null, 3, i, 0);
  }
}
