/*
 * Click listener whose behavior is fixed by an action code at construction. Code 0 sets
 * AppState.pageIndex to 1 and finishes tracked activities in list order until it meets the first
 * MainActivity. Code 1 uses WXAPIFactory, with the application context from the AppConfig
 * singleton, to check whether the WeChat app is installed before launching the mini program. Any
 * code other than 0, 1 or 2, negative ones included, launches it directly.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.screen.ToastUtil;
import app.utils.share.MiniProgramLauncher;
import com.easy.core.AppConfig;
import com.milaren.asp.ui.index.MainActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import kotlin.Unit;
import logging.ActivityLifecycleLogger;
import media.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;

    public MultiActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Same lazy double-checked creation of the AppConfig singleton as in case 1.
                // Without it, config would be null and checkNotNull would throw.
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                AppConfig config = AppConfig.instance;
                Intrinsics.checkNotNull(config);
                ActivityLifecycleLogger activityStack = config.activityStack;
                if (activityStack != null) {
                    ArrayList activities = activityStack.activities;
                    if (activities != null) {
                        // Here the page index changes only when the activity list exists.
                        AppState.pageIndex.setValue(1);
                        Iterator iterator = activities.iterator();
                        while (true) {
                            Iterator arrayIterator = iterator;
                            if (!arrayIterator.hasNext()) {
                                break;
                            }
                            // Example: for [A, B, MainActivity, C], A and B are finished and C
                            // keeps running, because the loop breaks at MainActivity.
                            Activity activity = (Activity) arrayIterator.next();
                            // stop once the main page is reached
                            if (activity instanceof MainActivity) {
                                break;
                            }
                            activity.finish();
                        }
                    }
                }
                break;
            }

            case 1: {
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                AppConfig config = AppConfig.instance;
                Intrinsics.checkNotNull(config);
                // The application context comes from AppConfig rather than from the clicked view,
                // which is not read.
                Context context = config.getApplication().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                // Opens the mini program page only when WeChat is installed; otherwise a toast says it is missing.
                if (WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
                    MiniProgramLauncher.launchMiniProgram();
                } else {
                    ToastUtil.show("未安装微信");
                }
                break;
            }

            case 2: {
                // Action 2 does nothing.
                break;
            }

            default: {
                // Every code above 2 opens the mini program page without the WeChat check.
                MiniProgramLauncher.launchMiniProgram();
                break;
            }
        }
    }
}
