/*
 * Acts as an uncaught-exception handler: it logs the crash, asks the system to start the app's
 * launch activity in a fresh task, and then kills the current process.
 */
package media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * 全局异常处理器：
 * <p>· 处理未捕获异常
 * <p>· 记录日志后，通过 Intent 拉起主界面并彻底结束进程
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Context context;

    public CrashHandler(@NotNull Context context) {
        this.context = context;
        Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NotNull Thread t, @NotNull Throwable e) {
        Log.e("CrashHandler", "uncaughtException in thread=" + t.getName(), e);

        // 1. 准备「重启主界面」的 Intent
        Context ctx = context;
        PackageManager pm = ctx.getPackageManager();
        // Returns null when the package has no launcher activity, and adding the flags is then
        // skipped.
        Intent restart = pm.getLaunchIntentForPackage(ctx.getPackageName());
        if (restart != null) {
            // NEW_TASK is needed because the stored context need not be an activity; CLEAR_TASK
            // drops the back stack left by the crash.
            restart.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // 2. 启动重启动作，并彻底退出当前进程
        ctx.startActivity(restart);
        // The launch request is issued before the kill, so the new activity starts in a new
        // process with fresh static state.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
