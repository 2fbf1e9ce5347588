/*
 * Handles a dialog button press for one of ten screens or callbacks, chosen by kind, with the
 * object carried in the untyped target. onClick casts target to the type its branch expects, so
 * kind and target must be created in matching pairs or the click throws ClassCastException.
 * Branches dismiss the dialog, finish the screen, navigate with a Bundle, or send a signed request
 * whose result arrives later in a callback object. All kind values other than 0 to 8 go to the
 * JoinVipActivity back-dialog handler.
 */
package ixlalor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import app.featureusage.AppPrefsKt;
import app.featureusage.DeviceInfo;
import app.idol.IdolIndexFinishCallback;
import navigation.ActivityNavigator;
import app.screen.ToastUtil;
import app.user.CategoryEditViewModel;
import app.user.OperationCallback;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;
import com.milaren.asp.ui.draw.DrawDetailsActivity;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.idol.IdolIndexActivity;
import com.milaren.asp.ui.idol.IdolOrderActivity;
import com.milaren.asp.ui.index.ExhibitionHallActivity;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.user.CloseAccountActivity;
import com.milaren.asp.ui.user.CloseAccountRequestCallback;
import com.milaren.asp.ui.user.EditPictureClassificationActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;
import ui.base.ViewModelActivity;

// Dispatches a dialog button click to the screen selected by kind.
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * An activity for most kinds, but a Function0 for kind 3; its real type is known only through
     * kind.
     */
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                IxlaLorResultActivity ixlaLorResultActivity = (IxlaLorResultActivity) this.target;
                Intrinsics.checkNotNullParameter(ixlaLorResultActivity, "this$0");
                dialogInterface.dismiss();
                ixlaLorResultActivity.finish();
                return;
            case 1:
                // Kinds 1 and 6 finish the screen without dismissing the dialog in this class.
                BaseActivity drawDetailsActivity = (DrawDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(drawDetailsActivity, "this$0");
                drawDetailsActivity.finish();
                return;
            case 2:
                AIChatActivity aiChatActivity = (AIChatActivity) this.target;
                Intrinsics.checkNotNullParameter(aiChatActivity, "this$0");
                dialogInterface.dismiss();
                aiChatActivity.exitChat(true);
                return;
            case 3:
                Function0 onConfirm = (Function0) this.target;
                // The value read from $stable is unused; the branch only dismisses the dialog and
                // then runs the confirm callback.
                int i5 = BatchAiRefinementActivity.$stable;
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                dialogInterface.dismiss();
                onConfirm.invoke();
                return;
            case 4:
                IdolIndexActivity idolIndexActivity = (IdolIndexActivity) this.target;
                int i3 = IdolIndexActivity.defaultCode;
                Intrinsics.checkNotNullParameter(idolIndexActivity, "this$0");
                IdolIndexActivity.PriceAdapter priceAdapter = idolIndexActivity.getPriceAdapter();
                // A negative selected position means no price row is chosen, and a toast is shown
                // instead of navigating. The dialog is dismissed in both cases.
                int collectSdkData = priceAdapter.getSelectedPosition();
                if (collectSdkData >= 0) {
                    Object item = priceAdapter.getItem(collectSdkData);
                    Bundle bundle = new Bundle();
                    // The selected row is passed under "item" with "type" false, and the order
                    // screen is started with an IdolIndexFinishCallback bound to this screen.
                    bundle.putParcelable("item", (Parcelable) item);
                    bundle.putBoolean("type", false);
                    ActivityNavigator.startActivity(idolIndexActivity, IdolOrderActivity.class, bundle, new IdolIndexFinishCallback(idolIndexActivity));
                } else {
                    ToastUtil.show("请联系管理员");
                }
                dialogInterface.dismiss();
                return;
            case 5:
                ExhibitionHallActivity exhibitionHallActivity = (ExhibitionHallActivity) this.target;
                Intrinsics.checkNotNullParameter(exhibitionHallActivity, "this$0");
                // The loading dialog is shown and loadUserInfo is started in the same call that
                // finishes the screen; a null uid skips only the load.
                exhibitionHallActivity.getLoadingDialog().show();
                dialogInterface.dismiss();
                String userUid = exhibitionHallActivity.getUserUid();
                if (userUid != null) {
                    exhibitionHallActivity.loadUserInfo(userUid);
                }
                exhibitionHallActivity.finish();
                return;
            case 6:
                BaseActivity previewActivity = (PreviewActivity) this.target;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                previewActivity.finish();
                return;
            case 7:
                CloseAccountActivity closeAccountActivity = (CloseAccountActivity) this.target;
                Intrinsics.checkNotNullParameter(closeAccountActivity, "this$0");
                // Kinds 7 and 8 check dialogInterface for null before dismissing; the other
                // branches dismiss it directly.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // With no stored user nothing is sent and no loading dialog appears; the dialog is
                // already closed.
                LoginResult.UserInfo userInfo = AppPrefsKt.getUser();
                if (userInfo != null) {
                    closeAccountActivity.getLoadingDialog().show();
                    String userName = userInfo.getUserName();
                    Intrinsics.checkNotNullExpressionValue(userName, "getUserName(...)");
                    CloseAccountRequestCallback callback = new CloseAccountRequestCallback(closeAccountActivity);
                    PhotoApi api = ApiClient.client;
                    RequestParams params = new RequestParams();
                    params.put(userName, "phoneNum");
                    params.put(DeviceInfo.getDeviceId(), "deviceNumber");
                    params.put("Android", "osType");
                    // The request is queued with enqueue, so onClick returns before the account
                    // request finishes and CloseAccountRequestCallback handles the response.
                    api.cancelUser(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                }
                return;
            case 8:
                ViewModelActivity editActivity = (EditPictureClassificationActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                CategoryEditViewModel viewModel = (CategoryEditViewModel) editActivity.getViewModel();
                // Deletes the category whose id is the view model's code. The request is queued
                // before the dialog closes, and OperationCallback, built on the same view model,
                // receives the response.
                String categoryId = viewModel.code;
                OperationCallback operationCallback = new OperationCallback(viewModel);
                PhotoApi photoApi = ApiClient.client;
                RequestParams requestParams = new RequestParams();
                requestParams.put(categoryId, "id");
                photoApi.deleteCategory(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(operationCallback);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            default:
                // The dialog is handed over unchanged; this class does not dismiss it for these
                // kinds.
                JoinVipActivity.onBackDialogDismiss((JoinVipActivity) this.target, dialogInterface);
                return;
        }
    }
}
