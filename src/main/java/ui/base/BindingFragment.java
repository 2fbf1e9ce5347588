/*
 * Fragment counterpart of BindingActivity. getLayoutRes is fixed at 0, so PageConfig builds the
 * root through createRootView, which inflates getLayoutId() with data binding and stores the
 * binding. getBinding fails until that has happened.
 */
package ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BindingFragment<T extends ViewDataBinding> extends BaseFragment implements LayoutProvider {
    public T binding;

    /**
     * 重写 Root(View) 内容的创建，内置DataBinding初始化及配置默认逻辑
     *
     * @param vp 不创建容器时传入的 ViewGroup
     * @return 当前容器下生成的 View
     */
    @Override
    final public View createRootView(ViewGroup vp) {
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), this.getLayoutId(), vp, false);
        // The fragment itself becomes the lifecycle owner, so LiveData bound in the layout follows
        // the fragment's lifecycle.
        inflated.setLifecycleOwner(this);
        this.binding = (T) inflated;
        View root = this.getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final int getLayoutRes(){
        return 0;
    }

    public final T getBinding() {
        T current = this.binding;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }
}
