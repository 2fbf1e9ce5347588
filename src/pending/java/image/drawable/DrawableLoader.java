/*
 * Loads a drawable by resource id, first through CompatResources, wrapping the context when a
 * theme is given. If that path fails or finds nothing, it falls back to framework resources with
 * the given theme or the context's own theme.
 */
package image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import appcompat.CompatResources;

import content.ColorUtils;

import res.ResourceUtils;

import themes.ThemedContext;

public final class DrawableLoader {
    /**
     * Cleared permanently after NoClassDefFoundError, so later calls skip the compat path.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(final Context context, final Context context2, final int n, final Resources.Theme theme) {
        try {
            if (DrawableLoader.appCompatEnabled) {
                return CompatResources.getDrawable((theme != null) ? new ThemedContext(context2, theme) : context2, n);
            }
        } catch (NoClassDefFoundError e) {
            DrawableLoader.appCompatEnabled = false;
        } catch (IllegalStateException ex) {
            // The error is rethrown when both contexts share a package; otherwise the drawable is
            // loaded from context2 through ColorUtils.Compat.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw ex;
            }
            return ColorUtils.Compat.getDrawable(context2, n);
        } catch (Resources.NotFoundException ex2) {}
        Resources.Theme theme2;
        if ((theme2 = theme) == null) {
            theme2 = context2.getTheme();
        }

        return ResourceUtils.Compat.getDrawable(context2.getResources(), n, theme2);
    }
}
