/*
 * When the GATT device is ready, shows the Bluetooth loading text and starts a connection to the
 * ring device through a RingThingCallback. A null device is ignored. An empty or null address
 * reports failure to that callback at once and logs it. Otherwise a ConnectCoroutine is launched
 * on the IO dispatcher and stored in connectJob before connect is called.
 */
package app.photo.ring;

import android.app.Activity;

import com.milaren.asp.ui.photo.ringthing.Photo3DActivity;

import bluetooth.gatt.ConnectCoroutine;
import bluetooth.gatt.EmptyAddressLog;
import bluetooth.gatt.GattDeviceListener;
import bluetooth.gatt.RingThingState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import logging.Logger2;

public final class ConnectCallback implements GattDeviceListener {
    public final Photo3DActivity activity;

    @Override
    public final void onGattReady(RingThingState ringThing) {
        if (ringThing != null) {
            Photo3DActivity photo3DActivity = this.activity;
            photo3DActivity.getLoadingDialog().show();
            photo3DActivity.getLoadingDialog().showText("连接蓝牙");
            Activity requireActivity = photo3DActivity.requireActivity();
            RingThingCallback ringThingCallback = new RingThingCallback(photo3DActivity, ringThing);
            String address = ringThing.getAddress();
            CharSequence charSequence = address;
            boolean hasAddress = true;
            if (charSequence == null || charSequence.length() == 0) {
                hasAddress = false;
            }
            if (!hasAddress) {
                ringThingCallback.onConnectResult(false);
                Logger2.logLazy(EmptyAddressLog.INSTANCE);
            } else {
                // Cancelling the previous job first means connectJob refers only to the newest
                // attempt, and an earlier attempt is asked to stop.
                Job job = ringThing.connectJob;
                if (job != null) {
                    job.cancel(null);
                }
                ringThing.connectJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConnectCoroutine(ringThing, ringThingCallback, null));
                ringThing.connect(requireActivity, ringThing.getAddress(), ringThingCallback);
            }
        }
    }

    public ConnectCallback(Photo3DActivity photo3DActivity) {
        this.activity = photo3DActivity;
    }
}
