/*
 * Runs an AI high-definition pass on a cached OpenCV Mat and shows a 0 to 100 strength bar. init
 * clones the source Mat and sends users without an access token to the login screen. Otherwise it
 * either uploads the image through PhotoBeautyTask, with a loading dialog and a points check, or
 * runs a local super-resolution coroutine. onResultBitmap handles a finished bitmap: it forwards
 * it, stores it as processedMat, enables the bar and moves the progress listener from index 0 to
 * 1. Destroying the fragment cancels any pending upload request.
 */
package app.ui.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.ai.task.ClearStateAction;
import app.ai.task.TokenValidator;
import app.ai.task.UploadCompressedImageAction;
import app.blur.ImageProcessListener;
import app.dialog.LoadingTipDialog;
import app.featureusage.PointsChecker;
import app.listeners2.ValueChangeListener;
import app.photo.adjust.ClickHandler;
import retrofit2.Call;
import app.ui.effect.VipFragment;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.MultiActionClickListener;
import com.milaren.asp.App;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.databinding.FragmentAdjustPanelSmartBeautificationBinding;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.utils.qiniu.PhotoBeautyTask;
import com.umeng.analytics.MobclickAgent;
import kotlin.Unit;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import imageconvert.ImageConverter;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger2;

import org.opencv.core.Mat;

/**
 * AI高清
 */
public final class SmartHdFragment extends VipFragment<FragmentAdjustPanelSmartBeautificationBinding> {
    public static final int DEFAULT_STATE = 0;

    /**
     * A value of 1 shows the extra menu row with its four shortcut buttons.
     */
    public final int mode;

    /**
     * Chooses the upload path when true and the local coroutine when false.
     */
    public final boolean useRemoteAi;

    public String label = "";

    /**
     * Source image; init works on a clone of it, processedMat, rather than on this instance.
     */
    public final Mat srcMat;

    public Mat processedMat;

    /**
     * One task per fragment: init resets its fields before each upload and onFragmentDestroy
     * cancels it.
     */
    public final PhotoBeautyTask uploader = new PhotoBeautyTask();

    /**
     * May be null, like progressListener below; every use checks first.
     */
    public final BitmapCallback bitmapCallback;

    public final ImageProcessListener progressListener;

    public Function1<? super Integer, Unit> onDegreeChanged;

    public SmartHdFragment(
        int mode,
        boolean useRemoteAi,
        Mat cacheSrcMat,
        BitmapCallback callback,
        ImageProcessListener progressCallback
    ) {
        super();
        srcMat = cacheSrcMat;
        bitmapCallback = callback;
        progressListener = progressCallback;
        this.mode = mode;
        this.useRemoteAi = useRemoteAi;
    }

    /**
     * 处理结果回传：通知回调、更新缓存的Mat并启用调节条。
     */
    public static final void onResultBitmap(SmartHdFragment fragment, Bitmap bitmap) {
        BitmapCallback callback = fragment.bitmapCallback;
        if (callback != null) {
            callback.onBitmap(bitmap);
        }
        // The converted bitmap replaces processedMat, which init first took as a copy of srcMat.
        fragment.processedMat = ImageConverter.bitmapToMat(2, bitmap);
        fragment.getBinding().sbHdDegree.setBarEnabled(true);
        ImageProcessListener listener = fragment.progressListener;
        if (listener != null) {
            listener.onIndexChanged(1);
        }
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        PhotoBeautyTask task = uploader;
        // Marks the task cancelled and cancels the Retrofit call if one is in flight; with no call
        // pending only the flag changes.
        task.statusCancelled = true;
        Call<EncodeResponseBody> call = task.pendingRequest;
        if (call != null) {
            call.cancel();
        }
    }

    private static final class DebugMessage extends Lambda<Object> implements Function0<Object> {
        private final SmartHdFragment owner;

        @Override
        public final Object invoke() {
            return "------+   " + owner.useRemoteAi + "               " + owner.mode;
        }

        private DebugMessage(SmartHdFragment owner) {
            super(0);
            this.owner = owner;
        }
    }

    @Override
    public final boolean usesToolbar() {
        return true;
    }

    @Override
    public final void init() {
        setTitle("AI\u9ad8\u6e05");
        super.init();

        Logger2.debug(new DebugMessage(this));

        // Strength runs from 0 to 100 and starts at 100. The bar stays disabled until a result is
        // ready.
        getBinding().sbHdDegree.setBarEnabled(false);
        getBinding().sbHdDegree.setMinValue(0);
        getBinding().sbHdDegree.setMaxValue(100);
        getBinding().sbHdDegree.setCurrentValue(100);
        getBinding().sbHdDegree.setSeekBarValueChangeListener(
            new ValueChangeListener(
                4,
                this
            )
        );
        if (mode == 1) {

            getBinding().llMoreMenu.setVisibility(View.VISIBLE);

            getBinding().tvFilters.setOnClickListener(new ClickHandler(13, this));

            getBinding().tvColorGrading.setOnClickListener(new ClickDispatcher3(16, this));

            getBinding().tvMore.setOnClickListener(new ClickDispatcher(18, this));

            getBinding().tvAiEdited.setOnClickListener(new MultiActionClickListener(16, this));

        }


        // Processing works on a copy; srcMat must be non-null here or clone throws
        // NullPointerException.
        processedMat = srcMat.clone();
        uploader.bitmapReceived = false;

        getBinding().sbHdDegree.setBarEnabled(false);
        getBinding().sbHdDegree.setCurrentValue(100);

        String accessToken = App.accessToken;

        // Without a token no processing starts, but the page is still reported below.
        if (accessToken == null || accessToken.length() == 0) {
            // 跳转到登录界面
            Intent intent = new Intent(requireContext(), LoginActivity.class);
            startActivity(intent);
        } else {

            Logger2.debug(new DividerTextSupplier(this));

            if (!uploader.bitmapReceived) {
                if (progressListener != null) {
                    progressListener.onReset();
                }

                MobclickAgent.onEvent(requireContext(), "E_feat_beauty_highDefinition");
                // 通知进度监听器开始处理
                if (progressListener != null) {
                    progressListener.onIndexChanged(0);
                }

                // Remote path: show a cancellable loading dialog, check free uses or points, then
                // validate the token before uploading.
                if (useRemoteAi) {
                    Mat currentMat = processedMat;
                    if (currentMat != null) {
                        // The dialog is held in an ObjectRef so the cancel, status and result
                        // handlers share one reference to it.
                        ObjectRef<LoadingTipDialog> loadingDialogRef = new ObjectRef<>();

                        LoadingTipDialog loadingDialog = new LoadingTipDialog("AI\u9ad8\u6e05\u53d7\u7f51\u901f\u3001\u7167\u7247\u5927\u5c0f\u5f71\u54cd\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85...", true);
                        loadingDialog.onCancel = new BeautifyUploadLambda(loadingDialog, this);
                        loadingDialogRef.element = loadingDialog;

                        FragmentManager fragmentManager = getChildFragmentManager();
                        loadingDialog.showDialog(fragmentManager);

                        // One mutable boolean shared by the points-check callback and the status
                        // handler.
                        BooleanRef invalidTokenHandled = new BooleanRef();
                        BooleanFlagSetter invalidTokenCallback = new BooleanFlagSetter(invalidTokenHandled);

                        // 检查积分是否满足消耗
                        UsePermissions usePermissions = new UsePermissions();
                        usePermissions.addPermission("0308", "1.0", "");

                        PointsChecker pointsChecker = new PointsChecker(usePermissions, invalidTokenCallback);
                        usePermissions.checkFreeTimes(pointsChecker);

                        uploader.statusListener = new PathResultHandler2(this, invalidTokenHandled, loadingDialogRef);

                        CutoutResultCallback bitmapCallback = new CutoutResultCallback(this, loadingDialogRef);
                        // All uploader fields, including the cancel flag and retry count, are
                        // reset before TokenValidator.check, which may start the upload with this
                        // state.
                        uploader.mat = currentMat;
                        uploader.callback = bitmapCallback;
                        uploader.lifecycleOwner = this;
                        uploader.statusCancelled = false;
                        uploader.retryCount = 0;
                        Function0 successAction = new UploadCompressedImageAction(uploader, 0);
                        Function0 onInvalidToken = new ClearStateAction(uploader);
                        TokenValidator.check(successAction, onInvalidToken);
                    }
                } else {

                    // 使用协程处理
                    getBinding().sbHdDegree.setBarEnabled(true);
                    // The local path enabled the bar just above, before any result exists. It then
                    // runs the super-resolution coroutine in the lifecycle scope, which cancels it
                    // when the fragment's lifecycle ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SuperResolutionCoroutineKt.superResolutionCoroutine(this, continuation));
                }
            }
        }


        // Reported on every path, including the login redirect.
        pageCode = "0308";
        this.reportPage();

    }

    public final void setHdBarEnabled(boolean enabled) {
        getBinding().sbHdDegree.setBarEnabled(enabled);
    }

    /**
     * Receives each finished HD bitmap from onResultBitmap.
     */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }
}
