/*
 * Fans out NMEA sentences from a shared proxy to registered NMEA listeners, and stays registered
 * with the proxy only while at least one listener exists.
 */
package gnss;

import location.SdkContext;
import app.listener.ListenerEntry;
import app.listener.ListenerRegistry;
import app.location3.NmeaListener;
import nmea.NmeaListenerEntry;
import proxy.LazyTileProxy;
import threading.AppContext;
import android.text.TextUtils;

public final class GnssNmeaListener extends ListenerRegistry implements NmeaListener {

  @Override
  public final ListenerEntry createEntry(Object listener, AppContext executor) {
    return new NmeaListenerEntry((NmeaListener) listener, executor);
  }

  @Override
  public final void onListenersChanged() {
    if (listenerCount() > 0 && !registered) {
      // The add result is kept, so if registration fails the flag stays false and the next
      // listener change tries again.
      registered = LazyTileProxy.INSTANCE.addNmeaListener(this, SdkContext.scheduler);
    } else if (listenerCount() == 0 && registered) {
      registered = false;
      LazyTileProxy.INSTANCE.removeNmeaListener(this);
    }
  }

  @Override
  public final void onNmeaReceived(long timestamp, String nmea) {
    if (!TextUtils.isEmpty(nmea)) {
      nmea.contains("GGA");
    }
    // The 64-bit timestamp travels as two ints, high 32 bits first, e.g. 0x100000005 becomes 1 and
    // 5.
    dispatchEventArgs(nmea, 1, (int) (timestamp >> 32), (int) timestamp);
  }
}
