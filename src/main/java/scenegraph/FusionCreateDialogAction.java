/*
 * Opens a price dialog on the result screen depending on a Boolean. With true it reports a
 * "fusion_create" event and shows a UseTipDialog whose confirm action restarts the fusion through
 * ResetResultImageAction. With false it shows a UseHintDialog. Both dialogs take their price from
 * a new UsePermissions queried with App.authCode and are shown through the activity's support
 * fragment manager.
 */
package scenegraph;

import app.authority.ClickReportAgent;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

import dialog.BaseBindingDialog;

import app.dialog.UseHintDialog;
import app.dialog.UseTipDialog;

public final class FusionCreateDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SceneFusionResultActivity $activity;

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean booleanValue = (Boolean) obj;
        SceneFusionResultActivity sceneFusionResultActivity = this.$activity;
        BaseBindingDialog baseBindingDialog;
        if (booleanValue) {
            ClickReportAgent.reportEvent("fusion_create");
            UseTipDialog useTipDialog = new UseTipDialog();
            UsePermissions usePermissions = new UsePermissions();
            App.Companion.getClass();
            useTipDialog.price = usePermissions.queryPrice(App.authCode);
            // Only this branch wires a confirm action; the hint dialog in the other branch gets
            // none from this code.
            useTipDialog.onConfirm = new ResetResultImageAction(sceneFusionResultActivity);
            baseBindingDialog = useTipDialog;
        } else {
            UseHintDialog useHintDialog = new UseHintDialog();
            UsePermissions usePermissions2 = new UsePermissions();
            App.Companion.getClass();
            useHintDialog.price = usePermissions2.queryPrice(App.authCode);
            baseBindingDialog = useHintDialog;
        }
        androidx.fragment.app.FragmentManager supportFragmentManager = sceneFusionResultActivity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        baseBindingDialog.showDialog(supportFragmentManager);
        return kotlin.Unit.INSTANCE;
    }

    public FusionCreateDialogAction(SceneFusionResultActivity activity) {
        super(1);
        this.$activity = activity;
    }
}
