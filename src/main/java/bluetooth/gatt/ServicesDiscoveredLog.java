/*
 * Returns a fixed label followed by the service discovery status code given at construction.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServicesDiscoveredLog extends Lambda<Object> implements Function0<Object> {
	public final int status;

  public ServicesDiscoveredLog(int status) {
    super(0);
    this.status = status;
  }
  
  @Override
  public final Object invoke() {
    return "环拍   onServicesDiscovered     " + this.status;
  }
}
