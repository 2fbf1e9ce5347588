/*
 * Constructor-only scrolling setup. It allocates one-slot scroll output arrays, makes sure the
 * shared AppConfig instance exists, and builds a Scroller from the application context. The other
 * fields keep Java defaults, null or 0.
 */
package app.scroll;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Scroller;

import com.easy.core.AppConfig;

import image.ImageFilter;

import kotlin.Unit;

import util.ContextHelper;

public final class ScrollHelper {
    public ImageFilter verticalScroll;
    public final int[] scrollYOut;
    public final int[] scrollXOut;
    public ImageFilter horizontalScroll;
    public int flingRange;
    public int lastY;
    public int lastX;

    public ScrollHelper() {
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.scrollXOut = new int[1];
        this.scrollYOut = new int[1];
        // Lazily create the shared instance
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                // Checking again under the class lock means a thread that waited does not create a
                // second instance.
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Context context = ContextHelper.requireApplicationContext(AppConfig.instance, "getApplicationContext(...)");
        new Scroller(context);
    }
}
