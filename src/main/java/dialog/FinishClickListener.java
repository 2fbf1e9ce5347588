/*
 * On click, finishes the activities in the AppConfig activity stack that lie above the last
 * CredentialNoticeActivity, for any type except 0, which does nothing. A first pass finds the
 * index of the last notice activity, and a second pass finishes each activity at a later position.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.easy.core.AppConfig;
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity;

import app.dialog.CredentialSaveDialog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import logging.ActivityLifecycleLogger;

public final class FinishClickListener implements View.OnClickListener {

    /**
     * Type 0 ignores clicks. Any other value runs the finishing logic.
     */
    public final int type;

    public FinishClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                return;
            default:
                int i4 = CredentialSaveDialog.DEFAULT_MODE;
                // The AppConfig singleton is created on first use. If there is no activity stack
                // or activity list, the click ends without effect.
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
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
                        // noticeIndex defaults to 0, so with no notice screen in the list everything except
                        // index 0 is finished.
                        int position = 0;
                        int index = 0;
                        int noticeIndex = 0;
                        // Later matches overwrite noticeIndex. For [Main, Notice, A, Notice, B] it
                        // ends at 3, so only B is finished.
                        while (it.hasNext()) {
                            int nextIndex = index + 1;
                            if (it.next() instanceof CredentialNoticeActivity) {
                                noticeIndex = index;
                            }
                            index = nextIndex;
                        }
                        // Positions up to and including noticeIndex stay open, so the notice
                        // screen itself is kept.
                        Iterator<Activity> it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            int nextPosition = position + 1;
                            Activity next = it2.next();
                            if (position > noticeIndex) {
                                next.finish();
                            }
                            position = nextPosition;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
