/*
 * Drives an image job tied to a lifecycle owner: the image is uploaded, submitted, then polled
 * until a result is ready. doExquisite shows a tip dialog and starts the upload. requestTaskStatus
 * sends one signed status query for gid and tasks and keeps the call in pendingCall. checkStatus
 * decides whether to poll again, give up or stop. The flags, the poll counter and the dialog are
 * shared with the callbacks and coroutines that call back into this class.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.R;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import org.opencv.core.Mat;

import dialog.BaseDialogFragment;
import app.dialog.LoadingTipDialog;
import logging.Logger2;
import app.ai.task.BitmapStatusSupplier;
import app.ai.task.ExquisitePollCoroutine;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import app.geo.Enums;

public final class PollingImageTask extends QiniuUploader implements androidx.lifecycle.DefaultLifecycleObserver {
   public String tasks;
   /**
    * Holds the latest status request. A cancelled one tells checkStatus to stop.
    */
   public retrofit2.Call<EncodeResponseBody> pendingCall;
   public LoadingTipDialog dialog;
   public ResultListener listener;
   public boolean resultSent;
   public boolean cancelled;
   public boolean destroyed;
   /**
    * When true and no result was sent, reaching the poll limit runs onFailure instead of finish.
    */
   public boolean autoRetry;
   public String uploadedUrl;

   public int pollCount;
   public final int maxPolls;

   public kotlin.jvm.functions.Function0<kotlin.Unit> onFailure;
   public kotlin.jvm.functions.Function0<kotlin.Unit> onCancelRequested;
   public kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

   public PollingImageTask(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      this.tasks = "";
      this.autoRetry = true;
      this.uploadedUrl = "";
      // checkStatus gives up once pollCount reaches this limit of 150.
      this.maxPolls = 150;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      // Registering as an observer lets onDestroy set destroyed, which stops further polling.
      lifecycleOwner.getLifecycle().addObserver(this);
   }

   /**
    * Smoothing of bitmap (width x height as sent): a loading tip whose close runs
    * ExquisiteCancelAction, then the picture uploaded and submitted at strength with template
    * (ExquisiteCoroutine); the polled result reaches the listener.
    */
   public final void doExquisite(android.graphics.Bitmap bitmap, String strength, int width, int height, String template) {
      LoadingTipDialog tipDialog = new LoadingTipDialog("AI精修受网速、照片大小影响，请耐心等待", true);
      // Closing the tip runs ExquisiteCancelAction with this dialog and this task.
      tipDialog.onCancel = new ExquisiteCancelAction(tipDialog, this);
      this.dialog = tipDialog;
      android.app.Activity top = com.easy.core.AppConfig.Instance.getInstance().getTopActivity();
      // The dialog is shown only when the top activity is a FragmentActivity. The upload below
      // starts either way.
      if (top instanceof androidx.fragment.app.FragmentActivity) {
         tipDialog.showDialog(((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager());
      }
      // Runs on the IO dispatcher because ExquisiteCoroutine scales and redraws the bitmap there.
      kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExquisiteCoroutine(this, bitmap, strength, width, height, template, null));
   }

   public static final void requestTaskStatus(PollingImageTask controller) {
      Logger2.logLazy(BitmapStatusSupplier.INSTANCE);
      String gid = controller.gid;
      String tasks = controller.tasks.toString();
      RemoveBgStatusQueryCallback callback = new RemoveBgStatusQueryCallback(controller);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tasks, "tasks");
      PhotoApi api = ApiClient.client;
      RequestParams params = Enums.buildParams("YOUR_APP_ID", "appId", gid, "gid");
      params.put(tasks, "tasks");
      retrofit2.Call<EncodeResponseBody> call = api.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3));
      call.enqueue(callback);
      // The call is stored so that CancelTaskLambda can cancel the running query.
      controller.pendingCall = call;
   }

   public static final void checkStatus(PollingImageTask controller) {
      retrofit2.Call<EncodeResponseBody> call = controller.pendingCall;
      // A cancelled query ends polling here with only a log line.
      if (call != null && call.isCanceled()) {
         Logger2.logWithTag("onFailure - pollStatus", "callTasksStatusQuery");
      } else if (!controller.destroyed) {
         // give up once the poll limit is reached
         if (controller.pollCount >= controller.maxPolls) {
            Logger2.logWithTag("RemoveBg Fail", "doRemoveBg");
            // Example with maxPolls 150: at pollCount 150, with autoRetry true and no result sent,
            // the dialog is dismissed and onFailure runs. In every other case, finish reports
            // failure to the listener.
            if (controller.autoRetry && !controller.resultSent) {
               BaseDialogFragment tipDialog = controller.dialog;
               if (tipDialog != null) {
                  tipDialog.dismiss();
               }

               kotlin.jvm.functions.Function0<kotlin.Unit> failure = controller.onFailure;
               if (failure != null) {
                  failure.invoke();
               }
            } else {
               controller.finish();
            }
         } else {
            // Below the limit and not destroyed, another poll round runs on the IO dispatcher.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExquisitePollCoroutine(controller, null));
         }
      }

   }

   public final void finish() {
      ResultListener resultListener = this.listener;
      // The failure toast is shown only when a listener is set. The dialog is dismissed
      // regardless.
      if (resultListener != null) {
         ToastUtil.show(ResourceUtils.getAppString(R.string.polling_image_failed));
         resultListener.onFinished();
      }

      BaseDialogFragment tipDialog = this.dialog;
      if (tipDialog != null) {
         tipDialog.dismiss();
      }

   }

   @Override
   public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
      this.destroyed = true;
   }

   public interface ResultListener {
      /**
       * onResult receives a finished image as an OpenCV Mat. onFinished is what finish calls after
       * its failure toast.
       */
      void onResult(Mat mat);

      void onFinished();
   }
}
