/*
 * A WorkManager job that uploads pending usage times through ClickReportAgent and maps the Boolean
 * outcome to a work result. True finishes the work, and false asks WorkManager to run it again
 * later.
 */
package com.milaren.asp.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.authority.ClickReportAgent
import kotlinx.coroutines.runBlocking
import logging.Logger2

class UsageCountWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): ListenableWorker.Result {
        // A millisecond timestamp is logged before and after the upload.
        Logger2.logI(System.currentTimeMillis().toString() + "     UsageCountWorker ")
        // Blocks the worker thread until the upload has finished
        val uploadSuccess :Boolean  = runBlocking { ClickReportAgent.uploadPendingUseTimes() }
        Logger2.logI(System.currentTimeMillis().toString() + "  UsageCountWorker   执行迭代       ")
        return if (uploadSuccess) {
            ListenableWorker.Result.Success()

        } else {
            // Retry lets WorkManager reschedule this worker under its backoff policy instead of
            // failing it.
            ListenableWorker.Result.Retry()
        }
    }

}
