package crash.upload;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

/**
 * Unblocks SIGQUIT in Bugly's native crash handler (its native setting 21 set to "true").
 */
public final class NativeCrashEnabler implements Runnable {
    @Override
    public final void run() {
        NativeCrashHandler handler = NativeCrashHandler.getInstance();
        handler.unBlockSigquit(true);
    }
}
