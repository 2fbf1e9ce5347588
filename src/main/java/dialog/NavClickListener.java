/*
 * With type 2, a click finishes every activity in the AppConfig activity stack that is not a
 * MainActivity. Types 0, 1 and 3 and any other value return without visible effect.
 */
package dialog;

import android.app.Activity;
import android.media.Image;
import android.view.View;

import com.easy.core.AppConfig;

import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.pat.BasePatFilterActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import logging.ActivityLifecycleLogger;

public final class NavClickListener implements View.OnClickListener {

    public final int type;

    public NavClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = BaseBindingDialog.DEFAULT_MODE;
                return;
            case 1:
                Image image = BasePatFilterActivity.sharedImage;
                return;
            case 2:
                // The AppConfig singleton is created on first use. A missing stack or list ends
                // the click.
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
                        // Every MainActivity in the list survives. For example, [Main, A, B]
                        // leaves only Main open.
                        for (Activity next : arrayList) {
                            if (!(next instanceof MainActivity)) {
                                next.finish();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
