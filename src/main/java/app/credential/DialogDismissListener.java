/*
 * Dialog button handler whose behaviour depends on the id given at construction. Ids 0, 1 and 2
 * dismiss the dialog, and other ids dismiss it when one is passed. Id 0 also finishes activities
 * on the app-wide stack, from the newest down to the first credential notice screen.
 */
package app.credential;

import android.app.Activity;
import android.content.DialogInterface;

import com.easy.core.AppConfig;
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import logging.ActivityLifecycleLogger;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int id;

    public DialogDismissListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.id;
        if (type != 0) {
            if (type != 1) {
                // Ids 1 and 2 only dismiss. Any other value does the same but also tolerates a
                // null dialog.
                if (type != 2) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "d");
                dialogInterface.dismiss();
                return;
            }
            int i5 = BatchAiRefinementActivity.$stable;
            dialogInterface.dismiss();
            return;
        }
        dialogInterface.dismiss();
        // Creates the shared AppConfig once; the second null check inside the lock stops two
        // threads from each building one.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        }
        AppConfig appConfig = AppConfig.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appConfig);
        ActivityLifecycleLogger activityLifecycleLogger = appConfig.activityStack;
        if (activityLifecycleLogger != null) {
            ArrayList activities = activityLifecycleLogger.activities;
            if (activities != null) {
                // Walks a reversed copy so the newest activity is finished first. Example: a stack
                // of Main, Notice, Camera, Making finishes Making and Camera, then stops at
                // Notice, leaving Notice and Main open. With no notice screen, every listed
                // activity is finished.
                Iterator it = CollectionsKt.reversed(activities).iterator();
                while (it.hasNext()) {
                    Activity activity = (Activity) it.next();
                    if (activity instanceof CredentialNoticeActivity) {
                        return;
                    }
                    activity.finish();
                }
            }
        }
    }
}
