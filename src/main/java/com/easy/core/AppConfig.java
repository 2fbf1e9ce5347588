/*
 * Holds process-wide settings for the core library in one lazily created instance: network
 * timeouts, toolbar class and colour resources, image resources, the list column count and display
 * flags. Instance.getInstance creates the instance under a class lock on its first call. The
 * application field must be assigned before getApplication or Instance.getContext is called, or
 * both throw. getTopActivity reads the activity list held by activityStack, which must also be
 * assigned first; until then it returns null.
 */
package com.easy.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.compose.ComposeDimensSpec;

import app.toolbar.DefaultToolbar;

import okhttp3.Interceptor;

import logging.ActivityLifecycleLogger;
import logging.CoreNotInitializedLog;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import kotlin.Unit;

public final class AppConfig {
    /**
     * Null until the first call to Instance.getInstance, which fills it.
     */
    public static AppConfig instance;
    public final Class<DefaultToolbar> targetClass;
    public final HashMap cache;
    /**
     * Supplies the activity list that getTopActivity scans; while this is null, getTopActivity
     * returns null.
     */
    public ActivityLifecycleLogger activityStack;
    
    /**
     * Must be set before getApplication or Instance.getContext runs, because both throw while it
     * is null.
     */
    public Application application;
    public final ArrayList<Interceptor> listeners;
    public final ComposeDimensSpec config;
    public final long readTimeout;
    public final int columnCount;
    public final long writeTimeout;
    public final long connectTimeout;
    public boolean running;
    
    public int position;
    public boolean initialized;
    public int placeholderImage;
    
    public boolean enabled;
    public final boolean dismissOnTouch;
    public final int statusBarColor;
    public final int toolbarBackgroundColor;
    public final int toolbarTextColor;
    
    public boolean showHeader;
    public boolean showFooter;
    public final int errorImage;
    public String message;
    public final int loadingImage;
    
    /**
     * Walks the list from the last entry to the first and returns the first activity that is not
     * finishing. For example, with [A, B, C] where C is finishing, it returns B. It returns null
     * when every entry is finishing.
     */
    public final Activity getTopActivity() {
        Activity activity;
        if (this.activityStack != null) {
            ArrayList stack = this.activityStack.activities;
            if (stack.size() == 0) {
                // An empty list means no activity has been recorded, so this logs the
                // not-initialized event and then throws IllegalStateException.
                Logger2.log(CoreNotInitializedLog.INSTANCE);
                Unit.INSTANCE.getClass();
                throw new IllegalStateException("kotlin.Unit");
            }
            int i = stack.size() - 1;
            if (i >= 0) {
                do {
                    int index = i--;
                    activity = (Activity) stack.get(index);
                    if (!activity.isFinishing()) {
                        return activity;
                    }
                } while (i >= 0);
            }
        }
        return null;
    }
    
    public AppConfig() {
        // All three timeouts default to 15; the unit depends on the code that reads them.
        this.connectTimeout = 15L;
        this.readTimeout = 15L;
        this.writeTimeout = 15L;
        this.columnCount = 1;
        this.targetClass = DefaultToolbar.class;
        this.statusBarColor = R.color.toolbar_status_color;
        this.toolbarBackgroundColor = R.color.toolbar_bg_color;
        this.toolbarTextColor = R.color.toolbar_text_color;
        this.config = new ComposeDimensSpec(0);
        this.cache = new HashMap<>();
        this.listeners = new ArrayList<>();
        this.enabled = true;
        this.dismissOnTouch = true;
        this.placeholderImage = R.drawable.ic_def_img;
        // Copied once from placeholderImage, so later changes to placeholderImage do not reach
        // errorImage.
        this.errorImage = this.placeholderImage;
        this.loadingImage = R.mipmap.ic_loading;
        this.message = "";
        this.showHeader = true;
        this.showFooter = true;
    }
    
    public final Application getApplication() {
        Application app = this.application;
        if (app == null) {
            // Throws UninitializedPropertyAccessException naming the field; the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        return app;
    }
    
    public static final class Instance {
        public static AppConfig getInstance() {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized (AppConfig.class) {
                    if (instance == null) {
                        instance = new AppConfig();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            AppConfig config = instance;
            Intrinsics.checkNotNull(config);
            return config;
        }

        public static Context getContext() {
            Context context = getInstance().getApplication().getApplicationContext();
            // Throws if the platform returned a null application context, instead of handing null
            // to callers.
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            return context;
        }
    }
}
