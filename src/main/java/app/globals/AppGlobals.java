/*
 * Process-wide static fields that other code reads and assigns directly; the class holds no logic
 * of its own.
 */
package app.globals;

import android.content.Context;
import android.os.Environment;

import com.rongji.magicfilter.widget.FilterCameraView;

public final class AppGlobals {

    public static int mode;
    public static FilterCameraView sharedHelper;
    public static Context appContext;
    /**
     * Resolved once, when the class is loaded.
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    public static final String testVideoName = "MagicCamera_test1.mp4";

}
