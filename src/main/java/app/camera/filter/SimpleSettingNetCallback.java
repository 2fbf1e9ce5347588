/*
 * Handles the network response that loads photo parameters for the simple settings screen. Both
 * outcomes dismiss the loading dialog held in the shared reference and use the process-wide
 * TimeoutConfig, which is created on first use. On success the response replaces the cached
 * parameters and its photo size is shown. On error the message is shown and the activity's default
 * size is written into any cached parameters and into the size text.
 */
package app.camera.filter;

import com.milaren.asp.databinding.ActivitySimpleSettingBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.PhotoParams;
import com.milaren.asp.ui.pat.SimpleSettingActivity;

import app.featureusage.TimeoutConfig;
import app.ui.loading.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SimpleSettingNetCallback extends NetCallback<PhotoParams> {
    public final SimpleSettingActivity activity;
    /**
     * Held through a Ref so the dialog that the reference points to when the response arrives is
     * the one dismissed; it must be set by then or dismiss fails.
     */
    public final Ref.ObjectRef<LoadingDialog> listener;

    public SimpleSettingNetCallback(SimpleSettingActivity simpleSettingActivity, Ref.ObjectRef<LoadingDialog> objectRef) {
        super(simpleSettingActivity);
        this.activity = simpleSettingActivity;
        this.listener = objectRef;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<?> netResponseBody) {
        // The error code and response body are not used; only the message reaches the user.
        showMessage(message);
        this.listener.element.dismiss();
        // TimeoutConfig is created only when no instance exists, so both callbacks share a single
        // cache.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        PhotoParams photoParams = timeoutConfig.config;
        SimpleSettingActivity simpleSettingActivity = this.activity;
        // On failure the default size is still written into the cached params and shown,
        // so the UI shows a size.
        if (photoParams != null) {
            photoParams.setPhotoSize(simpleSettingActivity.defaultSize);
        }
        ((ActivitySimpleSettingBinding) simpleSettingActivity.getBinding()).tvSize.setText(simpleSettingActivity.defaultSize);
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(PhotoParams result) {
        PhotoParams photoParams = result;
        this.listener.element.dismiss();
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        // The cache is replaced even by a null result, which drops any earlier parameters.
        timeoutConfig.config = photoParams;
        ((ActivitySimpleSettingBinding) this.activity.getBinding()).tvSize.setText(photoParams != null ? photoParams.getPhotoSize() : null);
    }
}
