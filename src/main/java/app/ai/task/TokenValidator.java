/*
 * Ensures an upload token is available before work continues. A cached QiniuConfig with a
 * non-empty upload token runs onTokenReady at once. Otherwise a token fetch is started, and
 * onTokenReady or onTokenFail runs when the fetch replies.
 */
package app.ai.task;

import app.token.TokenStore;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import kotlin.jvm.functions.Function0;

import model.QiniuConfig;
import model.QiniuConfigs;

public class TokenValidator {
    public static void check(Function0 onTokenReady, Function0 onTokenFail) {
        QiniuConfig cached = TokenStore.cachedToken;
        if (cached != null) {
            String token = cached.getUploadToken();
            if (!(token == null || token.length() == 0)) {
                onTokenReady.invoke();
                return;
            }
        }
        TokenStore.fetchToken(new NetCallback<QiniuConfigs>() {
            @Override
            public final void onSuccess(QiniuConfigs data) {
                // The fetched QiniuConfigs is not inspected here; a successful reply alone counts
                // as ready.
                onTokenReady.invoke();
            }

            @Override
            public final void onError(String code, String message, NetResponseBody<?> body) {
                onTokenFail.invoke();
            }
        });
    }
}
