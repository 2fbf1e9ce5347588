/*
 * Shows a dialog with an animated loading GIF and a cancel button, and reports each dismissal
 * through an optional callback. init loads the GIF from the app's assets into the image view with
 * Glide and passes cancel clicks to a ViewClickRouter. dismiss skips the base dismissal when no
 * fragment manager is attached. onDismiss runs onDismissCallback after the base class has handled
 * the dismissal.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.milaren.asp.R;
import dialog.BaseDialogFragment;
import dialog.ViewClickRouter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class LoadingGifDialog extends BaseDialogFragment {
    public DismissListener onDismissListener;
    public DismissCallback onDismissCallback;

    /**
     * The context is only checked for null; it is not stored.
     */
    public LoadingGifDialog(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public final void init() {
        ImageView imageView = this.rootView != null ? (ImageView)this.rootView.findViewById(R.id.iv_loading) : null;
        // RESOURCE caches the decoded image on disk rather than the original source data.
        RequestOptions options = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Intrinsics.checkNotNullExpressionValue(options, "diskCacheStrategy(...)");
        // Throws a NullPointerException if the root view is not inflated or has no iv_loading, so
        // Glide is never reached with a null target.
        Intrinsics.checkNotNull(imageView);
        Glide.with(imageView).load("file:///android_asset/icon_search_img_loading.gif").apply(options).into(imageView);
        TextView cancelView = this.rootView != null ? (TextView)this.rootView.findViewById(R.id.tv_cancel) : null;
        if (cancelView != null) {
            cancelView.setOnClickListener(new ViewClickRouter(5, this));
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_loading_gif;
    }

    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public final void dismiss() {
        // without a fragment manager there is nothing to dismiss, so only log it
        if (getFragmentManager() == null) {
            // Wrapping the text in a lambda means the message string is built only if the logger
            // invokes it.
            final class NotAttachedMessage extends Lambda<Object> implements Function0<Object> {

                NotAttachedMessage() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    return "dismiss: " + LoadingGifDialog.this + " not associated with a fragment manager.";
                }

            }
            Logger2.log(new NotAttachedMessage());
            return;
        }
        super.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        DismissCallback callback = this.onDismissCallback;
        // This runs for any dismissal, not only a tap on cancel, because it sits in onDismiss.
        if (callback != null) {
            callback.onCancelled();
        }

    }

    public interface DismissCallback {
        void onCancelled();
    }

}
