package dialog;

import android.app.Activity;
import android.view.View;

import com.easy.core.AppConfig;
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity;

import app.dialog.CredentialSaveDialog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.ActivityLifecycleLogger;

/**
 * Type 0 does nothing. Any other type finishes the activities above the last
 * CredentialNoticeActivity in the tracked stack.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final int type;

    public FinishClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = BaseDialogFragment.DEFAULT_MODE;
                return;
            default:
                int i4 = CredentialSaveDialog.DEFAULT_MODE;
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                AppConfig appConfig = AppConfig.instance;
                Intrinsics.checkNotNull(appConfig);
                ActivityLifecycleLogger activityLifecycleLogger = appConfig.activityStack;
                if (activityLifecycleLogger != null) {
                    ArrayList<Activity> arrayList = activityLifecycleLogger.activities;
                    if (arrayList != null) {
                        // Finish every activity that sits above the last credential notice screen.
                        Iterator<Activity> it = arrayList.iterator();
                        // i7 defaults to 0, so with no notice screen in the list everything except
                        // index 0 is finished.
                        int i5 = 0;
                        int i6 = 0;
                        int i7 = 0;
                        while (it.hasNext()) {
                            int i8 = i6 + 1;
                            if (it.next() instanceof CredentialNoticeActivity) {
                                i7 = i6;
                            }
                            i6 = i8;
                        }
                        Iterator<Activity> it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            int i9 = i5 + 1;
                            Activity next = it2.next();
                            // Strictly greater, so the notice screen itself, and all screens
                            // before it, stay open.
                            if (i5 > i7) {
                                next.finish();
                            }
                            i5 = i9;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
