/*
 * Holds a map of views to flags whose entries drop once a view is no longer strongly referenced,
 * and a helper that sets an ActionClickListener built from the view and the action as the view's
 * click listener.
 */
package app.imageload;

import android.view.View;

import com.easy.core.background.view.BLTextView;

import app.dialog.ActionClickListener;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class ViewClickHelper {
    public static final WeakHashMap<View, Boolean> clickedViews = new WeakHashMap<>();

    public static final void bindClick(BLTextView view, Function1 action) {
        view.setOnClickListener(new ActionClickListener(view, 1, action));
    }
}
