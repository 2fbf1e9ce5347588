/*
 * Loading dialog that plays an animated GIF from the app assets and tells an optional listener
 * when it has been dismissed. init looks up the image view in the inflated root and hands the
 * asset path to Glide with full disk caching. dismiss forwards to the base class only when a
 * fragment manager is attached and no dismissal is already under way. onDismiss calls the base
 * implementation before it notifies dismissListener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milaren.asp.R;
import dialog.BaseDialogFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import logging.Logger2;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialsLoadingDialog extends BaseDialogFragment {

    public interface DismissListener {
        void onDismissed();
    }

    public DismissListener dismissListener;

    /**
     * The context is null-checked but not kept.
     */
    public CredentialsLoadingDialog(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_credentials_loading;
    }

    @Override
    public void init() {
        View rootView = this.rootView;

        ImageView imageView = rootView != null ? (ImageView) rootView.findViewById(R.id.iv_cre_loading) : null;
        BaseRequestOptions apply2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(apply2, "diskCacheStrategy(...)");
        RequestOptions options = (RequestOptions) apply2;
        // Throws if rootView was null or lacks iv_cre_loading, before Glide is called.
        Intrinsics.checkNotNull(imageView);

        Glide.with(imageView).load("file:///android_asset/icon_credentials_making.gif").apply(options).into(imageView);
    }

    @Override
    public void dismiss() {
        // With no fragment manager, the base dismiss is skipped and only a warning is logged; the
        // isDismissing test stops a second dismissal from reaching the base class.
        if (getFragmentManager() == null) {
            int level = Logger2.level;
            Log.w("com.easy.core", "dismiss: " + this + " not associated with a fragment manager.");
        } else if (!this.isDismissing) {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        final DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
