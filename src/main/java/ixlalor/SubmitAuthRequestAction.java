/*
 * Builds a UsePermissions request for the app-wide App.authCode and starts its free-times check
 * through a PointsChecker. That checker gets both the request and a ResultDialogLambda for this
 * activity, which together handle the outcome. CheckPointsAction runs this as its onSuccess.
 */
package ixlalor;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.featureusage.PointsChecker;

public final class SubmitAuthRequestAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;

    public SubmitAuthRequestAction(IxlaLorResultActivity ixlaLorResultActivity) {
        super(0);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        // Throws NullPointerException if the captured activity is null, before any request is
        // built.
        ixlaLorResultActivity.getClass();
        String str = App.authCode;
        ResultDialogLambda resultDialogLambda = new ResultDialogLambda(ixlaLorResultActivity);
        // authCode must be non-null. The check runs after the lambda is created but before any
        // permission is added.
        Intrinsics.checkNotNullParameter(str, "code");
        UsePermissions usePermissions = new UsePermissions();
        usePermissions.addPermission(str, "1.0", "");
        // The PointsChecker receives the same request instance that checkFreeTimes is called on.
        usePermissions.checkFreeTimes(new PointsChecker(usePermissions, resultDialogLambda));
        return Unit.INSTANCE;
    }
}
