package com.milaren.asp.ui.photo.ringthing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import bluetooth.gatt.RingThingState;

// The 3D show's turn: the bound turntable connects over Robolectric's GATT and its press takes the
// next photo with the shadow camera.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TestHost.ShotImage.class)
public class Photo3DActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        RingThingState.getInstance().disconnect();
        shadowOf(RingThingState.getInstance().bluetoothAdapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
    }

    @Test
    public void pressOnTheRemoteTakesTheNextPhoto() throws InterruptedException {
        RingThingState state = RingThingState.getInstance();
        state.setConnectedAddress("00:11:22:33:44:88");
        Photo3DActivity activity = Robolectric.buildActivity(Photo3DActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Photo3DActivity.class)).setup().get();
        TextureView texture = activity.previewView;
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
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
        shadowOf(gatt).notifyConnection("00:11:22:33:44:88");
        assertTrue(TestHost.waitFor(() -> activity.cameraReady && activity.captureSession != null));

        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> activity.images.size() == 1));
        // The remote's press: the turntable notifies "81" (ready) on its notify characteristic.
        notify.setValue("#810000000000000\n".getBytes(StandardCharsets.UTF_8));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        assertTrue(TestHost.waitFor(() -> activity.isCapturing));
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> activity.images.size() == 2));

        assertEquals(1, activity.captureIndex);
        assertEquals(2, activity.photoSession.images.size());
        assertEquals(1, activity.images.get(1).index);
    }
}
