/*
 * Hosts a WebFragment that loads a fixed template home page, with a script bridge and a loading
 * dialog driven by page-load events. init builds the bridge and the argument bundle, adds the
 * fragment into fl_layout and installs a listener. onStart shows the dialog, onComplete and
 * onError dismiss it, and onError also swaps the web container for the error panel. Each callback
 * returns early when the host activity is finishing or destroyed, so no dialog is touched on a
 * dead window.
 */
package com.milaren.asp.ui.index.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import ui.base.BaseViewBindingActivity;
import com.milaren.asp.ui.web.DefScriptInterface;
import events.WebLoadListener;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.MultiActionClickListener;
import app.ui.loading.LoadingDialog;
import app.screen.FragmentStackManager;
import webview.WebFragment;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentMainIndexTemplateBinding;

public final class TemplateIndexActivity extends BaseViewBindingActivity<FragmentMainIndexTemplateBinding> {
    public final WebFragment webFragment = new WebFragment();
    public DefScriptInterface webBridge;

    @Override
    public final void init() {
        // This cast assumes the host activity is a AppCompatActivity. Any other host throws ClassCastException.
        this.webBridge = new DefScriptInterface((AppCompatActivity) requireActivity(), this.webFragment);

        // The arguments are set before the fragment is added below. Most keys come from string
        // resources; the title is a fixed string and both boolean flags are false.
        Bundle bundle = new Bundle();
        bundle.putString(requireActivity().getString(R.string.bundle_key_web_url), "https://poster.example/index.html#/");
        bundle.putString(requireActivity().getString(R.string.bundle_key_web_title), "模板首页");
        bundle.putBoolean(requireActivity().getString(R.string.bundle_key_web_land), false);
        bundle.putBoolean(requireActivity().getString(R.string.bundle_key_web_bar), false);
        // The user-agent suffix uses a literal key instead of a resource key.
        bundle.putString("key_user_agent_append", "demoapp 3.8.1");

        this.webFragment.setArguments(bundle);
        // The bridge is set directly on the fragment's field, alongside the bundle arguments.
        this.webFragment.scriptInterface = this.webBridge;

        FragmentStackManager stackManager = new FragmentStackManager(getSupportFragmentManager());
        stackManager.showOrAddFragment(R.id.fl_layout, this.webFragment);


        // Refresh clicks go to MultiActionClickListener with this activity.
        getBinding().tvRefresh.setOnClickListener(new MultiActionClickListener(4, this));

        this.webFragment.listener = new WebLoadListener() {
            @Override
            public void onStart() {
                requireActivity();
                // Returning here skips the dialog when the host activity is going away.
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                // The loading dialog may be null, in which case nothing is shown.
                Dialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onComplete() {
                requireActivity();
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                LoadingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                requireActivity();
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                LoadingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                // The web container is hidden and the error panel shown; nothing in this listener
                // switches them back.
                getBinding().flLayout.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
            }
        };
    }
}
