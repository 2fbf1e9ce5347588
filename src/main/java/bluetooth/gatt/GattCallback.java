/*
 * Handles Android GATT callbacks for one RingThingState, writing connection state, the chosen
 * service and its characteristics into that object and reporting progress to its listener. A
 * connect event starts service discovery; onServicesDiscovered then picks a service, stores the
 * notify and write characteristic UUIDs in RingThingState's static fields, enables notifications
 * and calls onReady. Incoming notifications are read as UTF-8 text whose second and third
 * characters act as a command code. Because the UUIDs are static, every RingThingState sees the
 * last values found.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.nio.charset.Charset;
import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import logging.Logger2;

public final class GattCallback extends BluetoothGattCallback {
	/**
	 * Read for gatt, listener and the cached service, and written with the connection state and
	 * the chosen characteristics.
	 */
	public final RingThingState device;
	
	public GattCallback(RingThingState device) {
		this.device = device;
	}
	
	@Override
	public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		RingThingState device = this.device;
		// A disconnect records the state and reports failure through onConnectResult(false); a
		// null listener only skips the report.
		if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			device.connectionState = BluetoothProfile.STATE_DISCONNECTED;
			if (device.listener != null) {
				device.listener.onConnectResult(false);
			}
			Logger2.log("环拍   onConnectionStateChange断开连接 " + device.listener);
			Logger2.logLazy(new DisconnectLog(status));
		}
		else if (newState == BluetoothProfile.STATE_CONNECTED) {
			device.connectionState = BluetoothProfile.STATE_CONNECTED;
			// discoverServices() only starts discovery and returns whether the request was
			// accepted, so onConnectResult(true) means discovery is under way; onReady comes later
			// from onServicesDiscovered or a notification.
			if (gatt != null && gatt.discoverServices() == true) {
				if (device.listener != null) {
					device.listener.onConnectResult(true);
				}
			} 
			else {
				// A null gatt or a refused discovery request counts as a failed connection even
				// though the state is already STATE_CONNECTED.
				if (device.listener != null) {
					device.listener.onConnectResult(false);
				}
				Logger2.log("环拍  " + "蓝牙设备服务不可用 " + device.listener);
			}
		}
		else {
			// Intermediate states such as connecting or disconnecting are only logged.
			Logger2.logLazy(new ConnectionStateLog(newState, status));
		}
	}

	@Override
	public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
		boolean notificationEnabled = false;
		RingThingState device = this.device;
		if (status == BluetoothGatt.GATT_SUCCESS) {
			Logger2.logLazy(new ServicesDiscoveredLog(status));
			// The search runs only while no service is cached, and it walks device.gatt rather
			// than the gatt argument of this callback.
			if (device.service == null) {
				BluetoothGatt gattService = device.gatt;
				BluetoothGattService service = null;
				if (gattService != null) {
					Logger2.logLazy(new GattDeviceNameLog(gattService));
					// Use the first service that has a characteristic with a descriptor
					serviceLoop:
					for (BluetoothGattService s : gattService.getServices()) {
						String uuid = s.getUuid().toString();
						Logger2.logLazy(new GattServiceLog(uuid, s));
						for (BluetoothGattCharacteristic characteristic : s.getCharacteristics()) {
							Logger2.logLazy(new GattCharacteristicLog(uuid, characteristic));
							for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
								Logger2.logLazy(new GattDescriptorLog(uuid, characteristic, descriptor));
								// The first characteristic with any descriptor becomes the notify
								// characteristic and that descriptor the notify descriptor; e.g.
								// if service A's characteristic C1 has descriptor D1, C1 and D1
								// are stored and the search stops there.
								RingThingState.notifyCharacteristicUuid = characteristic.getUuid().toString();
								RingThingState.notifyDescriptorUuid = descriptor.getUuid().toString();
								// The first other characteristic of the service is used for writing
								for (BluetoothGattCharacteristic characteristic2 : s.getCharacteristics()) {
									// Compared by UUID string; if the service has only one
									// characteristic, the write UUID is not updated and keeps its
									// earlier static value.
									if (characteristic.getUuid().toString().equals(characteristic2.getUuid().toString()))
										continue;
									RingThingState.writeCharacteristicUuid = characteristic2.getUuid().toString();
									Logger2.log("写入id    " + characteristic2.getUuid());
									break;
								}
								Logger2.logLazy(new UuidInUseLog(uuid));
								service = s;
								break serviceLoop;
							}
						}
					}
				}
				// If no service matched, null is cached and the next successful discovery searches
				// again.
				device.service = service;
			}
			BluetoothGattService btService = device.service;
			if (btService != null) {
				// UUID.fromString throws on a null or malformed string, so the static UUIDs must
				// hold values by now; getCharacteristic returns null when the service lacks that
				// UUID.
				device.writeCharacteristic = btService.getCharacteristic(UUID.fromString(RingThingState.writeCharacteristicUuid));
				device.updateWriteCharacteristic();
				BluetoothGattCharacteristic characteristic = btService.getCharacteristic(UUID.fromString(RingThingState.notifyCharacteristicUuid));
				if (characteristic != null) {
					BluetoothGatt g = device.gatt;
					if (g != null && (characteristic.getProperties() | 0x10) > 0) {
						// setCharacteristicNotification only enables local delivery; writing
						// ENABLE_NOTIFICATION_VALUE to the descriptor asks the remote device to
						// send notifications. Only the first call's result decides whether
						// notifyCharacteristic is stored.
						boolean success = g.setCharacteristicNotification(characteristic, true);
						BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(RingThingState.notifyDescriptorUuid));
						if (descriptor != null) {
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							g.writeDescriptor(descriptor);
						}
						notificationEnabled = success;
					}
					if (notificationEnabled)
						device.notifyCharacteristic = characteristic;
				}
				notificationEnabled = true;
			}
			// Because the flag is set true whenever a service is cached, onReady follows every
			// successful discovery that found a service.
			if (notificationEnabled) {
				Logger2.logLazy(DeviceAvailableLog.INSTANCE);
				if (device.listener != null) {
					device.listener.onReady();
				}
			}
		}
		else {
			// A discovery that fails reports onConnectResult(false) and is logged together with
			// the status.
			if (device.listener != null)
				device.listener.onConnectResult(false);
			Logger2.log(new StringBuilder("环拍   onServicesDiscovered断开连接         ").append(status).append("                  ").append(device.listener).toString());
		}
	}

	@Override
	public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		super.onCharacteristicChanged(gatt, characteristic);
		byte[] value = characteristic.getValue();
		Charset charset = Charsets.UTF_8;
		Logger2.log("-----------onCharacteristicChanged--------------   " + new String(value, charset) + "     " + new String(value, charset).equals("#900000000000000\n"));
		// Characters 1..2 of the message hold the command code
		String text = new String(value, charset);
		// Messages shorter than three characters are ignored, which keeps substring(1, 3) in
		// range. Example: "#81..." gives "81" and calls onReady, "#90..." returns with no action,
		// and any other code falls through unhandled.
		if (text.length() < 3)
			return;
		String substring = text.substring(1, 3);
		if (Intrinsics.areEqual(substring, "81")) {
			if (this.device.listener != null)
				this.device.listener.onReady();
		}
		else if (Intrinsics.areEqual(substring, "90")) {
			return;
		}
	}
}
