package com.milaren.asp.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.authority.PointsCallback
import com.milaren.asp.App
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import logging.Logger2
import java.io.IOException

/**
 * Background refresh of the signed-in user's profile (points and temporary points) after a
 * payment; PaySuccessCallback enqueues it three times, 120 s apart, so points credited late by the
 * server still reach the app.
 */
class UserProfileWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Runs on WorkManager's background thread, so the request is sent synchronously here.
     */
    override fun doWork(): ListenableWorker.Result {
        // Without a login there is no profile to refresh.
        if (App.accessToken.isEmpty()) {
            return ListenableWorker.Result.success()
        }
        // Same request as the points load after login: an empty appLocale, signed.
        val params = RequestParams()
        params.put("", "appLocale")
        val call = ApiClient.client.getUserProfile(params.buildSignedParams())
        return try {
            val response = call.execute()
            // The callback decodes the answer and stores points and temporary points in MMKV.
            PointsCallback(null, null).onResponse(call, response)
            ListenableWorker.Result.success()
        } catch (e: IOException) {
            Logger2.log("UserProfileWorker request failed: " + e.message)
            // A network failure is retried with WorkManager's backoff, as UsageCountWorker does.
            ListenableWorker.Result.retry()
        }
    }
}
