package webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.easy.core.databinding.FragmentWebBinding;
import com.milaren.asp.R;

import events.WebLoadListener;
import ui.base.BaseViewBindingFragment;
import webcallback.WebErrorListener;

/**
 * A WebView page. The url comes from the arguments (key_page_url or bundle_key_web_url), the text
 * under "key_user_agent_append" is added to the user agent, and the script interface, if set, is
 * exposed to the page.
 */
public class WebFragment extends BaseViewBindingFragment<FragmentWebBinding> {

    public String url;
    public WebView webView;
    public boolean webEnabled = true;
    public Object scriptInterface;
    public WebErrorListener errorListener;
    public WebLoadListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void init() {
        webView = getBinding().webView;
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(getString(R.string.key_page_url));
            if (url == null) {
                url = args.getString(getString(R.string.bundle_key_web_url));
            }
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String append = args == null ? null : args.getString("key_user_agent_append");
        if (append != null) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + append);
        }
        if (scriptInterface != null) {
            webView.addJavascriptInterface(scriptInterface, "android");
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                getBinding().pbProgressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                if (errorListener != null) errorListener.onPageStarted();
                if (listener != null) listener.onStart();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                if (errorListener != null) errorListener.onPageFinished();
                if (listener != null) listener.onComplete();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts; failing sub-resources leave it shown.
                if (request.isForMainFrame()) {
                    if (errorListener != null) errorListener.showError();
                    if (listener != null) listener.onError();
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
