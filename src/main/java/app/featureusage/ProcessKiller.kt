/*
 * Closes the whole app: it records the kill with Umeng, sends the user to the home screen, kills
 * every other process that runningAppProcesses lists, removes the app's tasks and finally ends its
 * own process.
 */
package app.featureusage

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.easy.core.AppConfig
import com.umeng.analytics.MobclickAgent
import kotlin.system.exitProcess

/**
 * 进程终结器
 *
 */
object ProcessKiller {

     fun killAllProcesses(activity: Activity?) {
        MobclickAgent.onKillProcess(activity)
        //回到桌面
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // The home screen is launched first, while the activity still exists, so the launcher is
        // showing once the process dies.
        activity?.startActivity(homeIntent)
        //清除进程
        val context: Context = AppConfig.Instance.getInstance().application.applicationContext
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        for (process in processes) {
            if (process.pid != Process.myPid()) {
                Process.killProcess(process.pid)
            }
        }
        val appTasks = activityManager.appTasks
        for (task in appTasks) {
            task.finishAndRemoveTask()
        }
        Process.killProcess(Process.myPid())
        // exitProcess runs only if killing its own pid has not already ended the process.
        exitProcess(0)
    }
}
