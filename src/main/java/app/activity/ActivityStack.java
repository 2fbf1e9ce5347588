/*
 * Keeps one shared stack of activities and closes them all at once. The provider creates the
 * single instance on first call and returns it afterwards. finishAll can first pass the album
 * model's images to that model's listener; it then finishes each non-null activity and empties the
 * stack.
 */
package app.activity;

import android.app.Activity;

import java.util.Stack;

import album2.AlbumFoldersCallback;
import album2.AlbumModel;

public final class ActivityStack {
    public static final Provider provider = new Provider();
    public static ActivityStack instance;
    public Stack<Activity> activities;

    public ActivityStack() {
        activities = new Stack<>();
    }

    public static final class Provider {
        public final synchronized ActivityStack getInstance() {
            if (instance == null)
                synchronized (ActivityStack.class) {
                    instance = new ActivityStack();
                }
            return instance;
        }
    }

    public final void finishAll(boolean callFinish) {
        if (callFinish) {
            // Hand the album model's images to its listener, if one is set
            AlbumModel model = AlbumModel.instance;
            AlbumFoldersCallback listener = model.listener;
            if (listener != null) {
                listener.onResult(model.images);
            }
        }
        for (Activity activity : this.activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Clearing after the loop drops the references, so a later call does not finish the same
        // activities again.
        activities.clear();
    }
}
