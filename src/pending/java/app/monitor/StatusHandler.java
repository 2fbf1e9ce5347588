package app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.thread.LooperScheduler;
import context.AppContext;
import core.CoroutineLauncher;
import provider.RtkConfigProvider;

/**
 * Runs start and stop of status listening on the given looper.
 */
public final class StatusHandler extends Handler {

    public final AppContext scheduler;

    public final PhoneStatusReporter reporter;

    public StatusHandler(PhoneStatusReporter phoneStatusReporter, Looper looper, LooperScheduler looperScheduler) {
        super(looper);
        this.reporter = phoneStatusReporter;
        this.scheduler = looperScheduler;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        // Message 1 registers the reporter's listener on this handler's scheduler and sends one
        // report with action -1. Any failure is swallowed.
        if (i == 1) {
            try {
                RtkConfigProvider provider = (RtkConfigProvider) CoroutineLauncher.modules.status();
                PhoneStatusReporter phoneStatusReporter = this.reporter;
                provider.addListener(phoneStatusReporter.callback, this.scheduler);
                PhoneStatusReporter.report(phoneStatusReporter, -1L);
            } catch (Exception unused) {
            }
        } else if (i == 2) {
            // Message 2 unregisters the listener and drops every pending message and callback on
            // this handler.
            try {
                ((RtkConfigProvider) CoroutineLauncher.modules.status()).removeListener(this.reporter.callback);
                removeCallbacksAndMessages(null);
            } catch (Exception unused2) {
            }
        }
    }
}
