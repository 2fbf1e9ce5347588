package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.UUID;

import bluetooth.gatt.RingThingState;
import prefs.PreferenceStore;

// The Bluetooth shutter's device list on Robolectric's Bluetooth adapter and LE scanner.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BluetoothDeviceActivityTest {

    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        adapter = RingThingState.getInstance().bluetoothAdapter;
        RingThingState.getInstance().disconnect();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    // Opened as the user centre opens it.
    private BluetoothDeviceActivity open() {
        return Robolectric.buildActivity(BluetoothDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothDeviceActivity.class)).setup().get();
    }

    @Test
    public void listShowsTheDeviceTheScannerFinds() throws Exception {
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Light box");
        BluetoothDeviceActivity activity = open();
        // The scanner reports the device after the scan started, as a device's scanner does.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rlv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        TestHost.waitFor(() -> list.getChildCount() == 1);
        TestHost.assertShown(list.getChildAt(0).findViewById(R.id.btn_bindbject));
        TestHost.shot("bluetooth_device", activity.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Light box", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
    }

    // Opened to manage the saved devices without searching: the search row restarts the scan.
    @Test
    public void searchRowStartsTheScanAgain() {
        shadowOf(adapter).setEnabled(true);
        BluetoothDeviceActivity activity = Robolectric.buildActivity(BluetoothDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothDeviceActivity.class)
                        .putExtra("isLoading", false)).setup().get();
        TextView search = activity.findViewById(R.id.restart_bluetooth_scanTv);
        assertEquals("搜索灯箱", search.getText().toString());

        TestHost.assertShown(activity.findViewById(R.id.ll_isbluetooth));
        activity.findViewById(R.id.ll_isbluetooth).performClick();
        assertEquals("设备搜索中", search.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchProgressBar).getVisibility());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        shadowOf(adapter).setEnabled(false);
        BluetoothDeviceActivity activity = open();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // The found light box bound from its row: the GATT link comes up, its notify characteristic is
    // switched on, and the device moves to the saved devices.
    private BluetoothDeviceActivity bindFoundDevice(String address) {
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName("Light box");
        BluetoothDeviceActivity activity = open();
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        TestHost.clickItem(activity.findViewById(R.id.rlv), 0, R.id.btn_bindbject);
        return activity;
    }

    @Test
    public void bindingAFoundDeviceConnectsThroughGatt() throws InterruptedException {
        BluetoothDeviceActivity activity = bindFoundDevice("00:11:22:33:44:66");
        RingThingState state = RingThingState.getInstance();
        BluetoothGatt gatt = state.gatt;
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection("00:11:22:33:44:66");
        TestHost.waitFor(() -> state.notifyCharacteristic != null);

        assertEquals(BluetoothProfile.STATE_CONNECTED, state.connectionState);
        assertEquals(notify.getUuid(), state.notifyCharacteristic.getUuid());
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, state.writeCharacteristic.getWriteType());
        assertEquals("00:11:22:33:44:66", state.getConnectedAddress());
        assertEquals("[\"00:11:22:33:44:66\"]", PreferenceStore.INSTANCE.get(activity, RingThingState.KEY_CACHED_ADDRESSES, ""));
        assertEquals(1, activity.cachedDeviceAdapter.getData().size());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    @Test
    public void lostLinkIsRecordedAsDisconnected() throws InterruptedException {
        bindFoundDevice("00:11:22:33:44:77");
        RingThingState state = RingThingState.getInstance();
        shadowOf(state.gatt).notifyConnection("00:11:22:33:44:77");
        shadowOf(state.gatt).notifyDisconnection("00:11:22:33:44:77");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, state.connectionState);
    }
}
