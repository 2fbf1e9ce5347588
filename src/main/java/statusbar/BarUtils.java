package statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.statusbar.StatusBarHelper;

/**
 * Small bar and keyboard helpers for screens: hides the soft keyboard, and gives an activity a
 * transparent status bar with dark icons (via {@link StatusBarHelper}).
 */
public final class BarUtils {
    private BarUtils() {
    }

    /** Hides the soft keyboard from the activity's focused view (or its decor view). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Transparent status bar with dark (light-mode) icons for the activity's window. */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        StatusBarHelper.setLightStatusBar(activity.getWindow(), true);
    }
}
