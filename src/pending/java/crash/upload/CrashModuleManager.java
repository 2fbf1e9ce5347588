/*
 * Builds the crash-reporting components around one app context. It creates a CrashListener store
 * from the shared CrashConfigHolder instance and CrashConfig, and a CrashSender that uses that
 * store. The native and Java-side handlers are created only when none exists yet and are otherwise
 * reused. The native handler is also set on AppInfo, so code that goes through AppInfo reaches the
 * same instance.
 */
package crash.upload;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class CrashModuleManager {
    public final CrashExceptionHandler anrMonitor;
    public final Context context;
    public final NativeCrashHandler nativeHandler;
    public final CrashListener crashStore;
    public final CrashSender reporter;
    public static CrashModuleManager instance;
    public static int moduleVersion;

    public static synchronized CrashModuleManager getInstance() {
        synchronized (CrashModuleManager.class) {
            return instance;
        }
    }

    public CrashModuleManager(Context context, TaskDispatcher taskDispatcher) {
        moduleVersion = 1004;
        this.context = CrashUtils.getAppContext(context);
        CrashConfig crashConfig = CrashConfig.getInstance();
        CrashConfigHolder instance;
        synchronized (CrashConfigHolder.class) {
            instance = CrashConfigHolder.instance;
        }
        // The result is discarded; the call only makes sure the database singleton exists before
        // the store is built.
        CrashDatabase.getInstance();
        this.crashStore = new CrashListener(this.context, instance, crashConfig);

        AppInfo appInfo = AppInfo.getInstance(this.context);
        this.reporter = new CrashSender(this.context, appInfo, crashConfig, this.crashStore);

        NativeCrashHandler nativeCrashHandler;
        // Creation under the class lock happens at most once, so a later CrashModuleManager reuses
        // the existing handler and its own arguments are ignored.
        synchronized (NativeCrashHandler.class) {
            if (NativeCrashHandler.j == null) {
                NativeCrashHandler.j = new NativeCrashHandler(this.context, appInfo, this.crashStore, taskDispatcher);
            }
            nativeCrashHandler = NativeCrashHandler.j;
        }
        this.nativeHandler = nativeCrashHandler;
        appInfo.nativeCrashHandler = this.nativeHandler;
        // As with the native handler, an existing instance is kept, so these arguments only matter
        // on first construction.
        if (CrashExceptionHandler.instance == null) {
            CrashExceptionHandler.instance = new CrashExceptionHandler(this.context, appInfo, taskDispatcher, this.crashStore);
        }
        this.anrMonitor = CrashExceptionHandler.instance;
    }


}
