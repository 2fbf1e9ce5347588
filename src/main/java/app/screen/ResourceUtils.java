/*
 * Resolves colors, drawables, dimensions and strings either from a given Context or from the
 * application context held by AppConfig.instance, which is created on first need. getAppResources
 * caches the application Resources in a static field, and the static getAppDimension and
 * getAppString reach it through the shared instance.
 */
package app.screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.easy.core.AppConfig;

public final class ResourceUtils {
    /**
     * Set once by getAppResources and shared by every caller afterwards; nothing in this class
     * resets it.
     */
    public static Resources cachedResources;

    public static final int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static final Drawable getAppDrawable(int resId) {
        // Creates the shared AppConfig under the AppConfig class lock when none exists yet,
        // checking again inside the lock.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        Context appContext = AppConfig.instance.getApplication().getApplicationContext();
        return ContextCompat.getDrawable(appContext, resId);
    }

    public static final int getAppColor(int resId) {
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        Context appContext = AppConfig.instance.getApplication().getApplicationContext();
        return ContextCompat.getColor(appContext, resId);
    }

    public static final float getAppDimension(int resId) {
        Resources appResources = instance.getAppResources();
        // getDimension returns the value scaled to pixels for the current display metrics, as a
        // float.
        return appResources.getDimension(resId);
    }

    // Accepts either a "#RRGGBB"-style literal or the name of a color resource; unknown names give -1
    public static final int getColorByName(Context context, String colorName) {
        Resources resources = context.getResources();
        if (colorName.startsWith("#")) {
            // Color.parseColor throws IllegalArgumentException on a malformed literal such as
            // "#12".
            return Color.parseColor(colorName);
        }
        int identifier = resources.getIdentifier(colorName, "color", context.getPackageName());
        // getIdentifier returns 0 for an unknown name; the -1 returned then equals the ARGB int of
        // opaque white.
        return identifier == 0 ? -1 : ContextCompat.getColor(context, identifier);
    }

    public static final String getAppString(int resId) {
        Resources appResources = instance.getAppResources();
        return appResources.getString(resId);
    }

    /**
     * Synchronized on the shared instance, so concurrent first calls read or fill the cache one at
     * a time.
     */
    public final synchronized Resources getAppResources() {
        if (cachedResources == null) {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            Context applicationContext = config.getApplication().getApplicationContext();
            cachedResources = applicationContext.getResources();
        }
        return cachedResources;
    }

    public static final float getDimension(Context context, int resId) {
        Resources resources = context.getResources();
        return resources.getDimension(resId);
    }

    public static final ResourceUtils instance = new ResourceUtils();
}
