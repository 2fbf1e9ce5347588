/*
 * Runs one of several completion callbacks, chosen by kind, using target, payload and extra
 * objects that run() casts to what that branch needs. Kinds 1 and 2 wait on a camera provider
 * future, store the provider on a credential or search camera screen and start its preview. Kind 3
 * ends a contest image upload on the confirm screen: it returns a result intent and closes the
 * screens opened after the contest screen, or for bridge requests posts the URL to
 * ContestResultBus. Any other kind, 4 from the convenience constructor, ends an upload on the
 * model screen with a toast.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.camera.view.PreviewView;

import com.easy.core.AppConfig;
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity;
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity;
import com.milaren.asp.ui.activity.AiShiPaiContestActivity;
import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Future;

import androidx.camera.lifecycle.ProcessCameraProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.contest.ContestBridgeIntents;
import app.contest.ContestResultBus;
import kotlin.Unit;
import logging.ActivityLifecycleLogger;
import livedata.SimpleVersionedLiveData;
import kotlin.text.StringsKt;
import app.screen.ToastUtil;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch of run().
     */
    public final int kind;

    /**
     * Screen the callback acts on.
     */
    public final Object target;

    /**
     * Camera provider future for kinds 1 and 2, image URL for kind 3, toast message for the
     * default branch.
     */
    public final Object payload;

    /**
     * Preview view for kinds 1 and 2, selected path for kind 3, uploaded bitmap for the default
     * branch.
     */
    public final Object extra;

    public CallbackTask(int i, Object target, Object payload, Object extra) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public CallbackTask(IxlaLorModelActivity ixlaLorModelActivity, Bitmap bitmap, String message) {
        // Message goes into payload and bitmap into extra, matching the casts of the default
        // branch.
        this(4, ixlaLorModelActivity, message, bitmap);
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (i) {
            case 0:
                ((NullTask) target).getClass();
                throw null;
            case 1: {
                Future listenableFuture = (Future) this.payload;
                PreviewView previewView = (PreviewView) extra;
                CredentialCameraActivity credentialCameraActivity = (CredentialCameraActivity) target;
                Intrinsics.checkNotNullParameter(credentialCameraActivity, "this$0");
                Intrinsics.checkNotNullParameter(listenableFuture, "$cameraProviderFuture");
                Intrinsics.checkNotNullParameter(previewView, "$preview");
                try {
                    // get() blocks until the future completes; any exception, including a failed
                    // cast, is printed and the camera is not started.
                    Object provider = listenableFuture.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "get(...)");
                    ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) provider;
                    // The provider is stored on the screen before startCamera runs.
                    credentialCameraActivity.cameraProvider = processCameraProvider;
                    credentialCameraActivity.startCamera(processCameraProvider, previewView);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                Future future = (Future) this.payload;
                SearchImgCameraActivity searchActivity = (SearchImgCameraActivity) target;
                PreviewView previewView = (PreviewView) extra;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
                Intrinsics.checkNotNullParameter(previewView, "$preview");
                try {
                    Object provider = future.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "get(...)");
                    ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) provider;
                    searchActivity.cameraProvider = processCameraProvider;
                    searchActivity.bindCamera(processCameraProvider, previewView);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3:
                AiShiPaiContestConfirmActivity confirmActivity = (AiShiPaiContestConfirmActivity) target;
                int confirmStable = AiShiPaiContestConfirmActivity.$stable;
                Intrinsics.checkNotNullParameter(confirmActivity, "this$0");
                Intrinsics.checkNotNullParameter((String) this.payload, "$imageUrl");
                Intrinsics.checkNotNullParameter((String) extra, "$selectedPath");
                // The loading dialog is dismissed on both the normal and the bridge path.
                confirmActivity.getLoadingDialog().dismiss();
                if (!ContestBridgeIntents.isBridgeRequest(confirmActivity.getIntent())) {
                    Intent intent = new Intent();
                    intent.putExtra("path", (String) extra);
                    intent.putExtra("url", (String) this.payload);
                    Intent launchIntent = confirmActivity.getIntent();
                    String title = launchIntent != null ? launchIntent.getStringExtra("title") : null;
                    // A missing title extra, or a missing launch intent, is sent back as an empty
                    // string.
                    if (title == null) {
                        title = "";
                    }
                    intent.putExtra("title", title);
                    intent.putExtra("position", confirmActivity.getPosition());
                    // The paths are copied into a new ArrayList because putStringArrayListExtra
                    // takes only an ArrayList.
                    intent.putStringArrayListExtra("list", new ArrayList(confirmActivity.imagePaths));
                    Unit unit = Unit.INSTANCE;
                    confirmActivity.setResult(Activity.RESULT_OK, intent);
                    ToastUtil.show("图片上传成功");
                    // Double-checked lazy creation of the shared AppConfig instance under a lock
                    // on the class.
                    if (AppConfig.instance == null) {
                        synchronized (AppConfig.class) {
                            if (AppConfig.instance == null) {
                                AppConfig.instance = new AppConfig();
                            }
                        }
                    }
                    AppConfig appConfig = AppConfig.instance;
                    Intrinsics.checkNotNull(appConfig);
                    ActivityLifecycleLogger activityStack = appConfig.activityStack;
                    Object activities = activityStack != null ? activityStack.activities : null;
                    // The activity list is copied before it is walked, and becomes empty when
                    // there is no stack.
                    List list2 = CollectionsKt.toList((Iterable) (activities == null ? EmptyList.INSTANCE : activities));
                    // Finish every activity opened after the last contest screen
                    ListIterator listIterator = list2.listIterator(list2.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            // i is reused as the index of the last contest screen, and stays -1
                            // when there is none.
                            i = -1;
                            break;
                        }
                        Activity activity = (Activity) listIterator.previous();
                        if (activity instanceof AiShiPaiContestActivity) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned. For Main, Contest, Picker, Confirm it gives 1, so drop(2)
                            // leaves Picker and Confirm; Picker is finished and the confirm screen
                            // is skipped.
                            i = listIterator.nextIndex();
                            break;
                        }
                    }
                    // With no contest screen in the stack, only the confirm screen itself is
                    // finished.
                    if (i >= 0) {
                        Iterator it = CollectionsKt.drop((Iterable) list2, i + 1).iterator();
                        while (it.hasNext()) {
                            Activity activity2 = (Activity) it.next();
                            if (activity2 != confirmActivity && !activity2.isFinishing()) {
                                activity2.finish();
                            }
                        }
                    }
                    confirmActivity.finish();
                    return;
                }
                SimpleVersionedLiveData resultRelay = ContestResultBus.resultRelay;
                String reference = confirmActivity.getReference();
                // Bridge requests get their result through ContestResultBus, keyed by the screen's
                // reference, instead of setResult.
                ContestResultBus.postResult(new ContestResultBus.GalleryBridgeResult(reference, 1, (String) this.payload, ""));
                confirmActivity.closeOtherActivities();
                return;
            default:
                IxlaLorModelActivity wearActivity = (IxlaLorModelActivity) target;
                Intrinsics.checkNotNullParameter(wearActivity, "this$0");
                Intrinsics.checkNotNullParameter((Bitmap) extra, "$uploadBitmap");
                Intrinsics.checkNotNullParameter((String) this.payload, "$message");
                wearActivity.getLoadingDialog().dismiss();
                // The bitmap is recycled only if it is not already recycled; it must not be drawn
                // after this.
                if (!((Bitmap) extra).isRecycled()) {
                    ((Bitmap) extra).recycle();
                }
                // A blank message is replaced by a fixed failure toast; otherwise the message
                // itself is shown.
                if (StringsKt.isBlank((String) this.payload)) {
                    ToastUtil.show("上传失败");
                } else {
                    ToastUtil.show((String) this.payload);
                }
                return;
        }
    }
}
