/*
 * Hosts one WebFragment page with no status bar or toolbar, and connects it to the rest of the
 * app. init copies the launch extras into the fragment's arguments and adds a user-agent suffix.
 * It also wires DefScriptInterface and an error listener, then shows the fragment through
 * FragmentStackManager. A back press first walks the WebView history. A result under request code
 * 3 carries an image path, which is shrunk, cached and compressed through ImagePicker. onResume
 * and onPause bracket analytics page tracking when a "uapp" extra is present.
 */
package com.milaren.asp.ui.web;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.base.BaseViewBindingActivity;
import bitmaputil.BitmapScaler;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityWebBinding;
import com.umeng.analytics.MobclickAgent;
import storage.BitmapFileWriter;
import compress.ImagePicker;
import app.user.MultiActionClickListener;
import media.BitmapLoader;
import bridge.ImagePickCallback;
import app.screen.FragmentStackManager;
import webcallback.WebErrorListener;
import webview.WebFragment;

public class WebActivity extends BaseViewBindingActivity<ActivityWebBinding> {

    /**
     * Created once with the activity and added by init; onBackPressed reaches it again through
     * pagerAdapter.currentFragment.
     */
    public final WebFragment webFragment = new WebFragment();
    public DefScriptInterface scriptInterface;
    /**
     * Assigned in init; onBackPressed asserts it is non-null, so init must have run before any
     * back press.
     */
    public FragmentStackManager pagerAdapter;

    @Override
    public final void applyPortraitLock() {
        // The two flags are set after the base portrait setup, so they end up false whatever the
        // base class set.
        super.applyPortraitLock();
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = false;
    }

    @Override
    public final void onBackPressed() {
        // Once showError has hidden the page and shown the error layout, back leaves at once
        // instead of navigating the hidden WebView.
        if (getBinding().llError.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        boolean isConsume = false;
        assert pagerAdapter != null;
        if (pagerAdapter.currentFragment != null) {
            assert pagerAdapter != null;
            // The cast holds because init only ever adds webFragment to the manager.
            WebFragment  f = (WebFragment) pagerAdapter.currentFragment;
            assert f != null;
            if (f.webEnabled) {
                WebView mWv = f.webView;
                // Web history is popped only when the fragment reports webEnabled and its WebView
                // exists, can go back and is visible; otherwise the press falls through to the
                // default handling.
                if (mWv != null && mWv.canGoBack() && mWv.getVisibility() == View.VISIBLE) {
                    // 返回上个页面
                    mWv.goBack();
                    isConsume = true;
                }
            }
            if (!isConsume) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 3 is handled, and the returned intent must carry the image file path
        // under the "path" extra; otherwise nothing happens.
        if (requestCode == 3) {
            String p = null;
            if (data != null) {
                p = data.getStringExtra("path");
            }
            if (p!=null){
                // The image is loaded upright and passed through BitmapScaler.scaleDown with 512.
                // It is written to the cache, and that cached file goes to ImagePicker.compress
                // with 300, whose result arrives in ImagePickCallback.
                Bitmap bmp = BitmapLoader.loadBitmapUpright(p);
                String path = BitmapFileWriter.saveToCache(BitmapScaler.scaleDown(bmp,512), null);
                ImagePicker.compress(this, path, 300,new ImagePickCallback(this));
            }
        }
    }

    @Override
    public final void init() {
        // The script interface and the fragment share the same webFragment instance, so the bridge
        // acts on the page shown here.
        scriptInterface = new DefScriptInterface(this, webFragment);
        Bundle arg = getIntent().getExtras();
        // An intent without extras still gets a bundle, so the user-agent suffix is always set.
        if (arg == null) arg = new Bundle();
        arg.putString("key_user_agent_append", "aishipai 8.4.6.13");
        webFragment.setArguments(arg);
        webFragment.scriptInterface = scriptInterface;
        pagerAdapter = new FragmentStackManager(getSupportFragmentManager());
        pagerAdapter.showOrAddFragment(R.id.fl_layout, webFragment);

        // Remote WebView debugging is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        getBinding().tvRefresh.setOnClickListener(new MultiActionClickListener(this,9));
        //打开错误页页
        webFragment.errorListener = new WebErrorListener() {
            @Override
            public void onPageStarted() {

            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void showError() {
                // Hiding fl_layout and showing ll_error is what switches onBackPressed to a plain
                // exit.
                getBinding().flLayout.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);

            }
        };
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The "uapp" extra names the analytics page, and a missing or empty value skips tracking.
        // onResume applies the same check, so start and end calls stay paired. Launcher.start
        // never sets this extra, so its launches are untracked.
        String uapp = getIntent().getStringExtra("uapp");
        boolean isUAppEmpty = uapp == null || uapp.isEmpty();
        if (!isUAppEmpty) {
            MobclickAgent.onPageEnd(uapp);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        String uapp = getIntent().getStringExtra("uapp");
        boolean isUAppEmpty = uapp == null || uapp.isEmpty();
        if (!isUAppEmpty) {
            MobclickAgent.onPageStart(uapp);
        }
    }

    public static final class Launcher {
        /**
         * Extras are stored under string-resource keys; init later forwards all extras to the
         * fragment as its arguments.
         */
        public static void start(@NonNull androidx.appcompat.app.AppCompatActivity mActivity,@NonNull String NavTitle, @NonNull String PageUrl,boolean isCloseStatusBar) {
            Intent intent = new Intent(mActivity, WebActivity.class);
            intent.putExtra(mActivity.getString(R.string.key_page_url), PageUrl);
            intent.putExtra(mActivity.getString(R.string.key_nav_title), NavTitle);
            intent.putExtra(mActivity.getString(R.string.key_is_need_immerse), isCloseStatusBar);
            mActivity.startActivity(intent);
        }
    }
}
