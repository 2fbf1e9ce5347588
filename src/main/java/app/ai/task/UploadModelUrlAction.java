/*
 * A one-argument action that takes the uploaded model image URL and starts submission through
 * IxlaLorGenerateUtils.startSubmit, using the gid, name and lifecycle scope captured at
 * construction.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadModelUrlAction extends Lambda implements Function1 {
    public final LifecycleCoroutineScope lifecycleScope;
    public final String name;
    public final String gid;
    public final IxlaLorGenerateUtils utils;

    public UploadModelUrlAction(IxlaLorGenerateUtils ixlaLorGenerateUtils, String gid, String name, LifecycleCoroutineScope lifecycleCoroutineScope) {
        super(1);
        this.utils = ixlaLorGenerateUtils;
        this.gid = gid;
        this.name = name;
        this.lifecycleScope = lifecycleCoroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null URL throws here, before startSubmit runs, so no submission starts.
        Intrinsics.checkNotNullParameter(message, "uploadModelUrl");
        this.utils.startSubmit(this.gid, this.name, message, this.lifecycleScope);
        return Unit.INSTANCE;
    }
}
