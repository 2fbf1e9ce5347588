/*
 * Reads color resources through the application context of the AppConfig singleton, creating it on
 * first use. formatHexColor() turns the resulting color into an upper-case hex string.
 */
package app.featureusage;

import android.content.Context;
import android.graphics.Color;

import com.easy.core.AppConfig;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Locale;

public final class ColorUtil {
    public static final int getResourceColor(int resId) {
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        }
        Context context = AppConfig.instance.getApplication().getApplicationContext();
        return ContextCompat.getColor(context, resId);
    }

    public static final String formatHexColor(int resId) {
        int color = ColorUtil.getResourceColor(resId);
        String string;
        // An opaque color drops its alpha byte: 0xFF112233 becomes "#112233". Any other alpha
        // keeps all eight digits: 0x80112233 becomes "#80112233".
        if (Color.alpha(color) == 255) {
            // Locale.US keeps the formatted digits ASCII on any device locale.
            string = String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 0xFFFFFF)}, 1));
        } else {
            string = String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(color)}, 1));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "format(...)");
        return string;
    }
}
