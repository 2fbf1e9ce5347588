/*
 * Makes the status bar transparent with the layout drawn behind it, then switches the status bar
 * icons between dark and light. Which mechanism it uses depends on the lowercased build display
 * id. When the id contains the checked marker, newer builds toggle the light-status-bar flag that
 * StatusBarReflection looked up and zero the reflected status bar colour field. Older builds
 * toggle a vendor bit in a private flags field. Any other build toggles bit 8192 of the decor
 * view's system UI visibility. Reflection failures are printed and otherwise ignored, so the
 * window keeps whatever state the earlier steps gave it.
 */
package app.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import sysinfo.AppGlobalState;

import kotlin.text.StringsKt;

import java.lang.reflect.Field;

public final class StatusBarHelper {
    /**
     * Passing true as dark sets the dark-icon flag for the chosen mechanism; passing false clears
     * it.
     */
    public static final void setLightStatusBar(Window window, boolean dark) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(0);
        // Lowercasing here together with a case-sensitive contains gives a case-insensitive match
        // on the build id.
        String lowerCase = AppGlobalState.getSystemProperty("ro.build.display.id").toLowerCase();
        if (StringsKt.contains(lowerCase, "flyme", false)) {
            if (AppGlobalState.isNewFlyme()) {
                View decorView2 = window.getDecorView();
                int systemUiVisibility = decorView2.getSystemUiVisibility();
                int lightFlag = StatusBarReflection.lightStatusBarFlag;
                // Setting ORs the flag in and clearing ANDs with its complement; if the flag is
                // already in the requested state, newVisibility equals the old value.
                int newVisibility = dark ? systemUiVisibility | lightFlag : (~lightFlag) & systemUiVisibility;
                // Skips a redundant visibility update when nothing changed.
                if (newVisibility != systemUiVisibility) {
                    decorView2.setSystemUiVisibility(newVisibility);
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field field = StatusBarReflection.statusBarColorField;
                try {
                    // The attributes are written back only when the reflected colour is not
                    // already 0, which avoids a needless window attribute update.
                    if (field.getInt(attributes) != 0) {
                        Field field2 = StatusBarReflection.statusBarColorField;
                        field2.set(attributes, 0);
                        window.setAttributes(attributes);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (!AppGlobalState.isNewFlyme()) {
                WindowManager.LayoutParams attributes2 = window.getAttributes();
                try {
                    Class<?> layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");
                    // The bit mask is read from a static field that exists only on some builds; if
                    // it is missing, the catch below leaves the flags untouched.
                    int darkIconFlag = layoutParamsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(attributes2);
                    Field declaredField = layoutParamsClass.getDeclaredField("meizuFlags");
                    // The flags field is not public, so access must be enabled before getInt and
                    // set can use it.
                    declaredField.setAccessible(true);
                    int meizuFlags = declaredField.getInt(attributes2);
                    // Same set-or-clear pattern as above, applied to the reflected private flags
                    // value on the attributes object.
                    declaredField.set(attributes2, dark ? Integer.valueOf(meizuFlags | darkIconFlag) : Integer.valueOf((~darkIconFlag) & meizuFlags));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            View decorView3 = window.getDecorView();
            int systemUiVisibility2 = decorView3.getSystemUiVisibility();
            // The value -8193 equals ~8192, so the false branch clears exactly the bit that the
            // true branch sets.
            decorView3.setSystemUiVisibility(dark ? systemUiVisibility2 | 8192 : systemUiVisibility2 & (-8193));
        }
    }
}
