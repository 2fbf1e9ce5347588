/*
 * Handles a Boolean result on the scene graph screen. With true it stores the captured body bitmap
 * in the static App.cacheSceneBitmap, builds a Bundle and starts SceneFusionResultActivity,
 * dismisses the loading dialog and reports a "fusion_create" event. With false it shows a
 * UseHintDialog priced through UsePermissions and App.authCode. The Bundle always carries path
 * "temp.png" and the incoming Need_to_report flag. Its other keys depend on whether a reference
 * image path is set and which category position is selected.
 */
package scenegraph;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.authority.ClickReportAgent;

import com.milaren.asp.App;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;

import app.dialog.UseHintDialog;

import app.ui.loading.LoadingDialog;

import navigation.ActivityNavigator;

public final class GenerateFusionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SceneGraphActivity this$0;
    public final SubjectsItem $scene;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        SceneGraphActivity sceneGraphActivity = this.this$0;
        if (booleanValue) {
            String refPrompt = sceneGraphActivity.getBinding().edtRefPrompt.getText().toString();
            Bitmap bitmap = sceneGraphActivity.captureBodyBitmap();
            App.Companion.getClass();
            // The bitmap is kept in this static field; the Bundle itself carries no image data.
            App.cacheSceneBitmap = bitmap;
            String refUrl = sceneGraphActivity.refImagePath;
            // Set to 1 when refImagePath is null or empty and to 0 otherwise. For example, a null
            // path gives 1 and takes the first branch, which adds no reference keys.
            int refUrlEmpty = refUrl != null && refUrl.length() != 0 ? 0 : 1;
            SubjectsItem scene = this.$scene;
            SceneGraphActivity.CategoryAdapter adapter = sceneGraphActivity.getCategoryAdapter();
            boolean needReport = sceneGraphActivity.getIntent().getBooleanExtra("Need_to_report", false);
            if (refUrlEmpty != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("path", "temp.png");
                bundle.putBoolean("Need_to_report", needReport);
                // Position 1 sends the typed prompt; any other position sends the selected scene's
                // code, or null when no scene was given.
                if (adapter.getSelectedPos() == 1) {
                    bundle.putString("refPrompt", refPrompt);
                } else {
                    bundle.putString("Code", scene != null ? scene.getCode() : null);
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ActivityNavigator.startActivity(sceneGraphActivity, SceneFusionResultActivity.class, bundle);
                LoadingDialog loadingDialog = sceneGraphActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("path", "temp.png");
                // At position 1 the same path is stored again under "refUrl", next to the
                // "ref_url" key that every reference case sets.
                bundle.putString("ref_url", sceneGraphActivity.refImagePath);
                bundle.putBoolean("Need_to_report", needReport);
                if (adapter.getSelectedPos() == 1) {
                    bundle.putString("refUrl", sceneGraphActivity.refImagePath);
                    bundle.putString("refPrompt", refPrompt);
                } else {
                    bundle.putString("Code", scene != null ? scene.getCode() : null);
                }
                LoadingDialog loadingDialog = sceneGraphActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // This branch dismisses the dialog before navigating and passes NoOpResultAction,
                // which discards the returned result. The first branch navigates first and passes
                // no result handler.
                ActivityNavigator.startActivity(sceneGraphActivity, SceneFusionResultActivity.class, bundle, NoOpResultAction.INSTANCE);
            }
            ClickReportAgent.reportEvent("fusion_create");
        } else {
            UseHintDialog useHintDialog = new UseHintDialog();
            UsePermissions account = new UsePermissions();
            App.Companion.getClass();
            useHintDialog.price = account.queryPrice(App.authCode);
            androidx.fragment.app.FragmentManager supportFragmentManager = sceneGraphActivity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            useHintDialog.showDialog(supportFragmentManager);
        }
        return kotlin.Unit.INSTANCE;
    }

    public GenerateFusionAction(SceneGraphActivity sceneGraphActivity, SubjectsItem subjectsItem) {
        super(1);
        this.this$0 = sceneGraphActivity;
        this.$scene = subjectsItem;
    }
}
