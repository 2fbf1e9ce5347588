/*
 * Reports whether a connection attempt succeeded and, separately, when the device is ready.
 */
package bluetooth.gatt;

public interface ConnectionListener {

	void onConnectResult(boolean success);

	void onReady();
}
