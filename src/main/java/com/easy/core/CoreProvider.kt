/*
 * Runs once when the Android system creates this provider during process start, and fills the
 * shared AppConfig singleton with the Application, a debug flag, the status bar height, an
 * activity lifecycle logger and a logging listener. The provider exposes no data, so every query
 * and change method returns an empty result.
 */
package com.easy.core

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.net.Uri
import app.screen.StatusBarUtil
import logging.Logger2
import logging.ActivityLifecycleLogger
import logging.LoggingInterceptor
import app.format2.ActivityUtil

class CoreProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Logger2.e { " CoreProvider  onCreate" }
        val singleton = AppConfig.Instance.getInstance()
        // Setup runs only while no usable application is stored, so a second creation of the
        // provider does not register callbacks or add the listener again.
        if (singleton.application == null || ActivityUtil.isEmptyValue(AppConfig.instance.application)) {
            val instance = AppConfig.instance
            val application = context as Application
            // The debug flag is a bitmask test: it is true only when FLAG_DEBUGGABLE is set in the
            // manifest flags, as in debug builds.
            instance.enabled = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            instance.application = application
            // This comes after the application is stored because it takes its context from
            // AppConfig.Instance, not from the local variable.
            instance.position = StatusBarUtil.getStatusBarHeightFromRes(AppConfig.Instance.getContext())
            // The logger is created and registered only when none is stored, so lifecycle events
            // are not logged twice.
            if (ActivityUtil.isEmptyValue(instance.activityStack)) {
                val provider = ActivityLifecycleLogger()
                instance.activityStack = provider
                application.registerActivityLifecycleCallbacks(provider)
            }
            AppConfig.instance.listeners.add(LoggingInterceptor.INSTANCE)
            Logger2.e { " CoreProvider  setApplication" }
        }
        return false
    }

    /**
     * The CRUD overrides do nothing: query, getType and insert return null, and delete and update
     * report zero affected rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
