/*
 * Shows a fragment layout with two click targets, each given a listener built from this fragment
 * and a fixed code. OptionsResultHandler reports a successful activity result back to the
 * fragment's optional OnOptionSelectedListener.
 */
package com.milaren.asp.ui.index.fragment;

import android.view.View;

import com.milaren.asp.R;

import androidx.activity.result.ActivityResult;

import ui.base.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.listeners.MultiActionClickListener;

import app.clicks.ClickDispatcher;

import kotlin.Unit;

public final class OptionsDialogFragment extends BaseFragment {

    public static final int $stable = 0;

    /**
     * The host sets this listener. While it is null, a successful result is dropped without any
     * effect.
     */
    public OnOptionSelectedListener listener;

    public interface OnOptionSelectedListener {
        void onOptionSelected(OptionsDialogFragment optionsDialogFragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_exhibition_hall_empty;
    }

    @Override
    public final void init() {
        // Each view is looked up by id and wired only if the layout contains it, so a missing view
        // is skipped instead of throwing.
        View findView = findView(R.id.login);
        if (findView != null) {
            findView.setOnClickListener(new MultiActionClickListener(3, this));
        }
        View findView2 = findView(R.id.vs_ai);
        if (findView2 != null) {
            findView2.setOnClickListener(new ClickDispatcher(2, this));
        }
    }

    public static final class OptionsResultHandler extends Lambda implements Function1 {
        public final OptionsDialogFragment this$0;

        @Override
        public final Object invoke(Object obj) {
            ActivityResult activityResult2 = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(activityResult2, "");
            // -1 is Activity.RESULT_OK. Canceled results and any other result codes never reach
            // the listener.
            if (activityResult2.getResultCode() == -1) {
                OptionsDialogFragment optionsDialogFragment = this.this$0;
                OnOptionSelectedListener onOptionSelectedListener = optionsDialogFragment.listener;
                if (onOptionSelectedListener != null) {
                    onOptionSelectedListener.onOptionSelected(optionsDialogFragment);
                }
            }
            return Unit.INSTANCE;
        }

        public OptionsResultHandler(OptionsDialogFragment optionsDialogFragment) {
            super(1);
            this.this$0 = optionsDialogFragment;
        }
    }
}
