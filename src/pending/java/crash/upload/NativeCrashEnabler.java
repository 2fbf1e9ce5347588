package crash.upload;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

/**
 * Runs the native handler setting 21 with the value "true".
 */
public final class NativeCrashEnabler implements Runnable {
    @Override
    public final void run() {
        NativeCrashHandler handler = NativeCrashHandler.d();
        handler.b(21, "true");
    }
}
