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
import org.robolectric.shadows.ShadowBluetoothDevice;

import bluetooth.gatt.RingThingState;

// The Bluetooth shutter's device list on Robolectric's Bluetooth adapter and LE scanner.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothDeviceActivityTest {

    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        adapter = RingThingState.getInstance().bluetoothAdapter;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    // Opened as the user centre opens it.
    private BluetoothDeviceActivity open() {
        return Robolectric.buildActivity(BluetoothDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothDeviceActivity.class)).setup().get();
    }

    @Test
    public void listShowsTheDeviceTheScannerFinds() {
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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Light box", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        shadowOf(adapter).setEnabled(false);
        BluetoothDeviceActivity activity = open();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
