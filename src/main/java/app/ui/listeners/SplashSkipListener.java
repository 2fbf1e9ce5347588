/*
 * Confirm callback of LaunchActivity's warm prompt dialog: it calls LaunchActivity.initSdk and
 * then restarts the splash countdown from 3.
 */
package app.ui.listeners;

import android.os.Handler;

import com.milaren.asp.ui.index.LaunchActivity;
import app.dialog.WarmPromptDialog;

public final class SplashSkipListener implements WarmPromptDialog.WarmPromptCallback {
    public final LaunchActivity activity;

    public SplashSkipListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override // app.dialog.WarmPromptDialog.WarmPromptCallback
    public final void onConfirm() {
        int defaultCode = LaunchActivity.defaultCode;

        LaunchActivity this$0 = this.activity;
        this$0.getClass();

        LaunchActivity.initSdk();

        Handler handler = this$0.handler;
        Runnable runnable = this$0.countdownRunnable;
        // Pending countdown posts are removed first so two countdowns cannot run at once. run()
        // then performs the first tick immediately instead of waiting for a delay.
        handler.removeCallbacks(runnable);
        this$0.countdown = 3;
        runnable.run();
    }
}
