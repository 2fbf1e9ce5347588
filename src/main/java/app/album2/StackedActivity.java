/*
 * Base activity that adds each instance to the shared ActivityStack while it is alive, so the
 * finishAll calls in the permission handlers can close it.
 */
package app.album2;

import android.os.Bundle;

import app.activity.ActivityStack;
import androidx.viewbinding.ViewBinding;
import ui.base.BaseViewBindingActivity;

import java.util.Stack;

public abstract class StackedActivity<T extends ViewBinding> extends BaseViewBindingActivity<T> {


    public StackedActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack stack = ActivityStack.provider.getInstance();
        if (stack == null) {
            return;
        }
        if (stack.activities == null) {
            stack.activities = new Stack<>();
        }
        stack.activities.add(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack stack = ActivityStack.provider.getInstance();
        if (stack == null) {
            return;
        }
        // Removal relies on the list having been created in onCreate.
        stack.activities.remove(this);
    }
}
