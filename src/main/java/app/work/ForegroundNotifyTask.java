/*
 * A Runnable that puts the given SystemForegroundService in the foreground with a stored
 * notification id, notification and service type. All four values are fixed at construction, so
 * the task can be posted and run later on any thread that is allowed to make the call.
 */
package app.work;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifyTask implements Runnable {

    public final SystemForegroundService service;

    public final int notificationId;

    public final Notification notification;

    public final int foregroundServiceType;

    public ForegroundNotifyTask(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notification = this.notification;
        int notificationId = this.notificationId;
        Service service = this.service;
        // The startForeground overload that takes a service type exists only from API 29, so older
        // versions use the two-argument form and ignore the type.
        if (sdkInt >= 29) {
            service.startForeground(notificationId, notification, this.foregroundServiceType);
        } else {
            service.startForeground(notificationId, notification);
        }
    }
}
