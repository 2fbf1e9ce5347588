/*
 * Hosts a layout as a view component inside a given container and removes it again when the
 * observed lifecycle is destroyed. setRootContainer stores the container, activity and context,
 * adds the inflated content, registers itself as an observer and then calls init(). onDestroy
 * detaches that content from whatever parent holds it.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import component.BaseViewComponent;

import kotlin.jvm.internal.Intrinsics;

import ui.base.RootViewProvider;

public abstract class DetachableView extends BaseViewComponent implements RootViewProvider, DefaultLifecycleObserver {
    public ViewGroup rootContainer;

    /**
     * Inflates getLayoutRes() into container, follows the host lifecycle so the content is detached
     * on destroy, then runs init().
     */
    public final void setRootContainer(ViewGroup container, FragmentActivity activity, Context context, Lifecycle lifecycle) {
        this.rootContainer = container;
        this.activity = activity;
        this.context = context;
        // With a null container nothing is inflated, but init() still runs, so init has to cope
        // with a null contentView.
        if (container != null) {
            this.contentView = LayoutInflater.from(container.getContext()).inflate(getLayoutRes(), container, false);
            container.addView(this.contentView);
        }
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        init();
    }

    @Override
    public final View createRootView(ViewGroup viewGroup) {
        return null;
    }

    /**
     * Clicks are accepted and ignored. The view argument must be non-null.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Removal uses the content's current parent, which may not be rootContainer. Content with no
     * parent is left alone.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        View view = this.contentView;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(this.contentView);
            }
        }
    }
}
