/*
 * Runnable that dispatches on type. Type 0 removes a pending session from a map delegate and runs
 * a callback once that session's release finishes. Any other type builds and launches an
 * add-self-model request for an uploaded image URL. target, value and extra are cast to the types
 * the chosen branch expects, so they must match type.
 */
package app.listeners2;

import ixlalor.AddSelfModelErrorHandler;
import app.core.Md5Hash;
import app.screen.ToastUtil;
import kotlin.text.StringsKt;
import app.text.util.StringUtils;
import com.milaren.asp.bean.RaceSection;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity$addSelfModelItem$$inlined$launchRequest$1;
import kotlinx.coroutines.BuildersKt;
import geo.GeoUtils;
import ki.p_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final Object target, value, extra;
    public TaskRunnable2(int type, Object target, Object value, Object extra) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Object arg = this.extra;
        Object value = this.value;
        Object target = this.target;
        switch (type) {
            case 0:
                // For type 0, target is the controller, value is the session settings and extra is
                // the callback. The callback runs on the GeoUtils executor after the release
                // future completes.
                MapDelegateImpl currentController = (MapDelegateImpl) target;
                UiSettings uiSettings = (UiSettings) value;
                Runnable callback = (Runnable) arg;
                // 从集合中移除
                currentController.pendingSessions.remove(uiSettings);
                // 释放完成后执行callback
                currentController.releaseSession(uiSettings, false).addListener(callback, GeoUtils.getInstance());
                break;
            default:
                IxlaLorModelActivity runAirder = (IxlaLorModelActivity) target;
                String uploadUrl2 = (String) value;
                RaceSection category = (RaceSection) arg;
                Intrinsics.checkNotNullParameter(runAirder, "");
                Intrinsics.checkNotNullParameter(uploadUrl2, "$uploadUrl");
                String md5 = Md5Hash.hashString(uploadUrl2);
                // A null or blank hash ends the task here. The loading dialog is dismissed, a
                // failure toast is shown, and no request is sent.
                if (md5 == null || StringUtils.isBlank(md5)) {
                    runAirder.getLoadingDialog().dismiss();
                    ToastUtil.show("生成模特标识失败");
                    return;
                }
                Intrinsics.checkNotNull(md5);

                p_2 param = new p_2();
                param.o("categoryCode", category.getCode());
                param.o("categoryName", category.getName());
                param.o("url", uploadUrl2);
                // The query after "?" is dropped and the text after the last "/" is kept. That
                // text is then passed through stripSuffix and trimmed. For example,
                // "a/b/photo.jpg?x=1" gives "photo.jpg" before stripSuffix. A blank result falls
                // back to the hash.
                String modelName = StringsKt.trim(StringsKt.stripSuffix(StringsKt.substringAfterLast(StringsKt.substringBefore(uploadUrl2, "?"), "/"))).toString();
                if (StringUtils.isBlank(modelName)) {
                    modelName = md5;
                }
                param.o("name", modelName);
                String body = param.toString();
                Intrinsics.checkNotNullExpressionValue(body, "toString(...)");

                // 发送网络请求
                androidx.lifecycle.o_2 lifecycleScope = GeoUtils.toLifecycleOwner(runAirder);
                AddSelfModelErrorHandler errorHandler = new AddSelfModelErrorHandler(runAirder, null);
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), 0,
                        new IxlaLorModelActivity$addSelfModelItem$$inlined$launchRequest$1(errorHandler, null, category, md5, body, runAirder, category), 2);
        }
    }
}
