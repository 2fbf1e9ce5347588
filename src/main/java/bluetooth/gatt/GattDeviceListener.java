/*
 * Single callback that hands over a RingThingState.
 */
package bluetooth.gatt;

public interface GattDeviceListener {
	void onGattReady(RingThingState deviceInfo);
}
