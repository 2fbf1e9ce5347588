/*
 * Fragment counterpart of ViewModelActivity. init binds the view model, calls initViews2 and
 * passes the fragment arguments to initData. The lazily created view model is wired to the loading
 * dialog, toasts and open-activity events under the fragment's lifecycle. Go-back events are not
 * observed here.
 */
package ui.base;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import app.ui.loading.LoadingDialog;

import ui.base.BaseViewModel.OpenActivityEvent;

import util.ViewModelUtils;

/**
 * Fragment version without go-back handling; its view model receives the fragment arguments as init data.
 */
public abstract class ViewModelFragment<K extends BaseViewModel, T extends ViewDataBinding> extends BindingFragment<T> implements ViewInitializer, OpenActivityHandler {
    /**
     * Created on the first getViewModel call, normally from init.
     */
    public final kotlin.Lazy viewModel2 = kotlin.LazyKt.lazy(() -> {
        BaseViewModel baseViewModel = (BaseViewModel) ViewModelUtils.getViewModel(ViewModelFragment.this, ViewModelFragment.this.getClass());
        getLifecycle().addObserver(baseViewModel);
        LoadingDialog dialog = getLoadingDialog();
        baseViewModel.loadingState.observe(ViewModelFragment.this, new ShowLoadingObserver(dialog));
        baseViewModel.toastMessage.observe(ViewModelFragment.this, ToastObserver.INSTANCE);
        baseViewModel.openActivityEvent.observe(ViewModelFragment.this, new OpenActivityObserver(ViewModelFragment.this));
        return (K) baseViewModel;
    });

    @Override
    final public void init() {
        // 1 is the binding variable id of the view model
        this.getBinding().setVariable(1, this.getViewModel());
        initViews2();
        getViewModel().initData(getArguments());
    }

    public final K getViewModel() {
        return (K) this.viewModel2.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the view model is fetched, which creates it if it does not exist
        // yet.
        super.onActivityResult(requestCode, resultCode, data);
        // creates the view model if it does not exist yet
        this.getViewModel();
    }

    @Override
    public final void handleOpenActivity(OpenActivityEvent openActivityComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openActivityComponent, "openActivityComponent");

    }
}
