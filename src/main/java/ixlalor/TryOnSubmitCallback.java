/*
 * Continues a try-on submission once VIP status is known. A VIP user is taken to
 * IxlaLorResultActivity with the model name, submit URL, template code, product image path and
 * category in a Bundle. Any other user sees a UseHintDialog showing a price, whose confirm action
 * does nothing.
 */
package ixlalor;

import android.os.Bundle;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;
import com.milaren.asp.ui.ixlalor.IxlaLorTryOnActivity;

import app.dialog.UseHintDialog;
import navigation.ActivityNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TryOnSubmitCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final IxlaLorTryOnActivity activity;

    public TryOnSubmitCallback(IxlaLorTryOnActivity ixlaLorTryOnActivity) {
        super(1);
        this.activity = ixlaLorTryOnActivity;
    }

    @Override
    public final Unit invoke(Boolean isVip) {
        IxlaLorTryOnActivity ixlaLorTryOnActivity = this.activity;
        if (isVip.booleanValue()) {
            String str = (String) ixlaLorTryOnActivity.getModelName();
            String str2 = (String) ixlaLorTryOnActivity.getSubmitUrl();
            String str3 = ixlaLorTryOnActivity.getUploadedImagePath();
            String str4 = (String) ixlaLorTryOnActivity.getCategory();
            String str5 = (String) ixlaLorTryOnActivity.getTemplateCode();
            // Each of the five values must be non-null, and a null one fails here before the
            // Bundle is built or any navigation happens.
            Intrinsics.checkNotNullParameter(str, "modelName");
            Intrinsics.checkNotNullParameter(str2, "modelSubmitUrl");
            Intrinsics.checkNotNullParameter(str3, "productImagePath");
            Intrinsics.checkNotNullParameter(str4, "category");
            Intrinsics.checkNotNullParameter(str5, "modelTemplateCode");
            Bundle bundle = new Bundle();
            // The result URL is sent as an empty string, while the other five extras come from the
            // activity.
            bundle.putString("extra_ai_wear_result_url", "");
            bundle.putString("extra_ai_wear_result_model_name", str);
            bundle.putString("extra_ai_wear_result_model_submit_url", str2);
            bundle.putString("extra_ai_wear_result_model_template_code", str5);
            bundle.putString("extra_ai_wear_result_product_image_path", str3);
            bundle.putString("extra_ai_wear_result_category", str4);
            Unit unit = Unit.INSTANCE;
            ActivityNavigator.startActivity(ixlaLorTryOnActivity, IxlaLorResultActivity.class, bundle);
        } else {
            UseHintDialog useHintDialog = new UseHintDialog();
            UsePermissions sceneFusionRequest = new UsePermissions();
            // The price is looked up with App.authCode at the moment the dialog is built.
            useHintDialog.price = sceneFusionRequest.queryPrice(App.authCode);
            // Confirming the hint dialog runs the no-op callback, so nothing further happens from
            // this path.
            useHintDialog.onConfirm = NoOpCallback.INSTANCE;
            androidx.fragment.app.FragmentManager fragmentManager = ixlaLorTryOnActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            useHintDialog.showDialog(fragmentManager);
        }
        return Unit.INSTANCE;
    }
}
