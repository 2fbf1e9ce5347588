package bluetooth.gatt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.easy.core.AppConfig;

import java.util.List;

import json.JsonUtil;
import kotlinx.coroutines.Job;
import logging.Logger2;
import prefs.PreferenceStore;

/**
 * Process-wide state of the ring-shot (turntable) Bluetooth device: the adapter and LE scanner,
 * the GATT link with its service and write/notify characteristics, the connect listener, and the
 * saved device addresses (connected address and the cached address list, in preferences).
 */
@SuppressLint("MissingPermission")
public final class RingThingState {
	/** Preference key of the address of the device last connected (the bound device). */
	public static final String KEY_CONNECTED_ADDRESS = "BluetoothConnectedAddress";
	/** Preference key of the JSON list of cached device addresses (read by BluetoothDeviceActivity). */
	public static final String KEY_CACHED_ADDRESSES = "BluetoothLocalCacheAddress";

	/** UUIDs found by the last service discovery (GattCallback sets them, then reads them back). */
	public static String notifyCharacteristicUuid = "";
	public static String notifyDescriptorUuid = "";
	public static String writeCharacteristicUuid = "";

	private static volatile RingThingState instance;

	private final MutableLiveData<RingThingState> ready = new MutableLiveData<>();

	public int connectionState = BluetoothProfile.STATE_DISCONNECTED;
	public ConnectionListener listener;
	public BluetoothGatt gatt;
	public BluetoothGattService service;
	public BluetoothGattCharacteristic writeCharacteristic;
	public BluetoothGattCharacteristic notifyCharacteristic;
	public Job connectJob;

	public BluetoothAdapter bluetoothAdapter;
	public BluetoothLeScanner leScanner;
	public DeviceFoundListener deviceFoundListener;
	/** Hands every scan result's device to deviceFoundListener. */
	public final ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			DeviceFoundListener found = deviceFoundListener;
			if (found != null && result != null && result.getDevice() != null) {
				found.onDeviceFound(result.getDevice());
			}
		}
	};

	private RingThingState() {
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	public static RingThingState getInstance() {
		RingThingState state = instance;
		if (state == null) {
			synchronized (RingThingState.class) {
				state = instance;
				if (state == null) {
					state = new RingThingState();
					instance = state;
				}
			}
		}
		return state;
	}

	/**
	 * Tells the listener, while the owner is alive, whether the device can be used: the state when
	 * a Bluetooth adapter exists, null when there is none.
	 */
	public static void observe(LifecycleOwner owner, GattDeviceListener listener) {
		RingThingState state = getInstance();
		if (state.bluetoothAdapter == null) {
			state.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}
		state.ready.observe(owner, listener::onGattReady);
		if (state.bluetoothAdapter == null) {
			Logger2.logLazy(NoAdapterLog.INSTANCE);
			state.ready.setValue(null);
		} else {
			state.ready.setValue(state);
		}
	}

	private static Context appContext() {
		return AppConfig.instance.getApplication().getApplicationContext();
	}

	/** The address to connect to: the one saved for the bound device. */
	public String getAddress() {
		return getConnectedAddress();
	}

	public String getConnectedAddress() {
		return (String) PreferenceStore.get(appContext(), KEY_CONNECTED_ADDRESS, "");
	}

	public void setConnectedAddress(String address) {
		PreferenceStore.put(appContext(), KEY_CONNECTED_ADDRESS, address == null ? "" : address);
	}

	/** Stores the cached device addresses as a JSON array. */
	public void saveAddresses(List<String> addresses) {
		PreferenceStore.put(appContext(), KEY_CACHED_ADDRESSES, JsonUtil.toJson(addresses));
	}

	/** Uses write-without-response when the write characteristic offers it. */
	public void updateWriteCharacteristic() {
		BluetoothGattCharacteristic characteristic = writeCharacteristic;
		if (characteristic == null) return;
		if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
			characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
		} else {
			characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
		}
	}

	/**
	 * Connects to the device at address; results go to listener through GattCallback. A link to the
	 * same address is reused (reconnect) when one is still held.
	 */
	public void connect(Activity activity, String address, ConnectionListener listener) {
		this.listener = listener;
		Logger2.logLazy(ConnectLog.INSTANCE);
		if (address == null || address.isEmpty()) {
			Logger2.logLazy(EmptyAddressLog.INSTANCE);
			if (listener != null) listener.onConnectResult(false);
			return;
		}
		BluetoothAdapter adapter = bluetoothAdapter;
		if (adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
			bluetoothAdapter = adapter;
		}
		if (adapter == null || !adapter.isEnabled()) {
			Logger2.logLazy(NoAdapterLog.INSTANCE);
			if (listener != null) listener.onConnectResult(false);
			return;
		}
		BluetoothGatt held = gatt;
		if (held != null && address.equals(held.getDevice().getAddress())) {
			if (held.connect()) {
				connectionState = BluetoothProfile.STATE_CONNECTING;
				return;
			}
			Logger2.logLazy(CacheConnectFailLog.INSTANCE);
			held.close();
			gatt = null;
			service = null;
		} else if (held != null) {
			disconnect();
			this.listener = listener;
		}
		BluetoothDevice device;
		try {
			device = adapter.getRemoteDevice(address);
		} catch (IllegalArgumentException e) {
			if (listener != null) listener.onConnectResult(false);
			return;
		}
		connectionState = BluetoothProfile.STATE_CONNECTING;
		setConnectedAddress(address);
		gatt = device.connectGatt(activity, false, new GattCallback(this));
	}

	/** Drops the GATT link and everything found on it. */
	public void disconnect() {
		BluetoothGatt held = gatt;
		if (held != null) {
			held.disconnect();
			held.close();
		}
		gatt = null;
		service = null;
		writeCharacteristic = null;
		notifyCharacteristic = null;
		connectionState = BluetoothProfile.STATE_DISCONNECTED;
	}
}
