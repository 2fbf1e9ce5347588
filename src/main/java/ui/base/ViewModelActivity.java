/*
 * Activity base that pairs a data binding with a view model. BaseActivity.onCreate calls init()
 * once the content view exists. init puts the view model into the binding, lets the subclass set
 * up its views, then passes the intent extras to initData. The view model is created lazily on
 * first access, and at that moment it is wired to the loading dialog, toasts, open-activity events
 * and go-back events, all observed with this activity's lifecycle.
 */
package ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.loading.LoadingDialog;

import navigation.ActivityNavigator;

import ui.base.BaseViewModel.GoBackEvent;
import ui.base.BaseViewModel.OpenActivityEvent;

import util.ViewModelUtils;

public abstract class ViewModelActivity<K extends BaseViewModel, T extends ViewDataBinding> extends BindingActivity<T> implements ViewInitializer, OpenActivityHandler, GoBackHandler {
    private final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(() -> {
        // ViewModelUtils receives this activity and its runtime class to resolve the view model.
        BaseViewModel model = (BaseViewModel) ViewModelUtils.getViewModel(this, this.getClass());
        // Registered so the model receives lifecycle callbacks; onDestroy removes it again.
        getLifecycle().addObserver(model);
        LoadingDialog dialog = getLoadingDialog();
        model.loadingState.observe(this, new ShowLoadingObserver(dialog));
        model.toastMessage.observe(this, ToastObserver.INSTANCE);
        model.openActivityEvent.observe(this, new OpenActivityObserver(this));
        model.goBackEvent.observe(this, new GoBackObserver(this));
        return (K) model;
    });

    @Override
    final public void init() {
        // 1 is the binding variable id of the view model
        this.getBinding().setVariable(1, (Object) this.getViewModel());
        this.initViews2();
        // The extras may be null when the intent carries none.
        this.getViewModel().initData(getIntent().getExtras());
    }

    public final K getViewModel() {
        return (K) this.viewModel.getValue();
    }

    @Override
    public final void handleGoBack(GoBackEvent goBackComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goBackComponent, "goBackComponent");
        // Finishes only when shouldFinish is set. Any extras become the activity result before
        // finish.
        if (goBackComponent.shouldFinish) {
            Bundle resultExtras = goBackComponent.resultExtras;
            if (resultExtras != null) {
                ActivityNavigator.setResult(this, resultExtras);
            }
            finish();
        }

    }

    @Override
    public final void handleOpenActivity(OpenActivityEvent openActivityComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openActivityComponent, "openActivityComponent");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super routes RESULT_OK to handleActivityResult before the view model is touched.
        super.onActivityResult(requestCode, resultCode, data);
        // creates the view model if it does not exist yet
        this.getViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseViewModel model = this.getViewModel();
        // LiveData drops observers bound with observe when this owner is destroyed, but the
        // lifecycle observer added at creation has to be removed explicitly here.
        getLifecycle().removeObserver(model);
    }
}
