/*
 * Activity base that inflates its layout through data binding. Because getLayoutRes is fixed at 0,
 * PageConfig.createView always falls back to createRootView, which inflates getLayoutId() and
 * keeps the binding for getBinding.
 */
package ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BindingActivity<T extends ViewDataBinding> extends BaseActivity implements LayoutProvider {

    public T binding;

    @Override
    public final int getLayoutRes(){
        return 0;
    }

    @Override
    final public View createRootView(ViewGroup vp) {
        // attachToRoot is false because PageHost adds the returned root to its own container.
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(this.getLayoutInflater(), this.getLayoutId(), vp, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (T) inflated;
        // With a lifecycle owner set, LiveData expressions in the layout update automatically.
        this.getBinding().setLifecycleOwner(this);
        View root = this.getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Throws an uninitialized-property error if called before createRootView has run.
     */
    public final T getBinding() {
        T current = this.binding;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return current;
        }
    }
}
