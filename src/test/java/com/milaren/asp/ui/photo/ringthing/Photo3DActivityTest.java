package com.milaren.asp.ui.photo.ringthing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.Looper;
import android.view.TextureView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import bluetooth.gatt.RingThingState;

// The 3D show's turn: the bound turntable connects over Robolectric's GATT and its press takes the
// next photo with the shadow camera; back, confirmed, drops the turn's photos.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TestHost.ShotImage.class, TestHost.ShotSession.class})
public class Photo3DActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        // The last test's link is dropped with no screen listening to it any more.
        RingThingState.getInstance().listener = null;
        RingThingState.getInstance().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RingThingState.getInstance().bluetoothAdapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
    }

    private ActivityController<Photo3DActivity> screen;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    // A screen left open would go on observing the turntable's state in the next test.
    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    // The screen opened with the bound turntable connected over GATT and the camera's preview running.
    private Photo3DActivity openConnected(String address) throws InterruptedException {
        RingThingState state = RingThingState.getInstance();
        state.setConnectedAddress(address);
        screen = Robolectric.buildActivity(Photo3DActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Photo3DActivity.class)).setup();
        Photo3DActivity activity = screen.get();
        TextureView texture = activity.previewView;
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        gatt = state.gatt;
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(address);
        assertTrue(TestHost.waitFor(() -> activity.cameraReady && activity.captureSession != null));
        return activity;
    }

    @Test
    public void pressOnTheRemoteTakesTheNextPhoto() throws InterruptedException {
        Photo3DActivity activity = openConnected("00:11:22:33:44:88");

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

    // Back during a turn asks first; its confirm drops the turn's photos and leaves.
    @Test
    public void backConfirmedDropsTheTurnsPhotos() throws InterruptedException {
        Photo3DActivity activity = openConnected("00:11:22:33:44:99");
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> activity.images.size() == 1));
        File photo = new File(activity.images.get(0).path);
        assertTrue(photo.exists());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        TestHost.confirmDialog(activity);
        assertTrue(activity.isFinishing());
        assertTrue(activity.images.isEmpty());
        assertFalse(photo.exists());
    }
}
