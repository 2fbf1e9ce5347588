/*
 * Resolves, once when the class loads, the reflection handles that StatusBarHelper needs: the
 * statusBarColor field of WindowManager.LayoutParams and the int value of View's light-status-bar
 * constant. A failed lookup is printed, and the matching static is left as null or 0.
 */
package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public final class StatusBarReflection {
    public static final StatusBarReflection INSTANCE = new StatusBarReflection();
    /**
     * Holds 0 when the lookup fails, so x | 0 and x & ~0 in StatusBarHelper both leave the
     * visibility unchanged.
     */
    public static final int lightStatusBarFlag;
    /**
     * Remains null when the field cannot be found.
     */
    public static Field statusBarColorField;

    private StatusBarReflection() {
    }

    static {
        // Only probes for the setStatusBarDarkIcon methods; the results are not kept
        try {
            Activity.class.getMethod("setStatusBarDarkIcon", Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            Activity.class.getMethod("setStatusBarDarkIcon", Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            Field field = WindowManager.LayoutParams.class.getField("statusBarColor");
            statusBarColorField = field;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        int flag = 0;
        try {
            // Calling getInt with null works here because the constant is a static field.
            flag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        lightStatusBarFlag = flag;
    }
}
