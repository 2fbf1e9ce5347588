/*
 * Shared UI helpers that gate actions behind login, launch coroutines on the IO dispatcher, load
 * bitmaps from Glide synchronously, turn image files into size-capped OpenCV Mats, parse hex
 * colors and adjust view margins. The login gates read App.accessToken and either run the action
 * at once or start LoginActivity with a result handler that runs the action after a successful
 * login. loadBitmapSync hands a fresh ObjectRef to BitmapRequestListener, so the logged messages
 * can report the data source.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.milaren.asp.App;
import com.milaren.asp.ui.user.LoginActivity;

import navigation.ActivityNavigator;

import androidx.activity.result.ActivityResult;

import ui.base.BaseViewBindingFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.opencv.core.Mat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import media.BitmapLoader;

import imageconvert.ImageConverter;

import app.location5.SharedUtil;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

public final class ViewHelpersKt {

    /**
     * Runs onLoggedIn at once when the access token is non-empty. A null or empty token opens
     * LoginActivity instead, and the action runs later only if that activity returns RESULT_OK.
     */
    public static final void requireLogin(BaseViewBindingFragment fragment, Function0<Unit> onLoggedIn) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        App.Companion.getClass();
        String accessToken = App.accessToken;
        if (accessToken != null && accessToken.length() != 0) {
            onLoggedIn.invoke();
            return;
        }
        LoginResultHandler loginResultHandler = new LoginResultHandler(onLoggedIn);
        ActivityNavigator.startActivity(fragment, LoginActivity.class, null, loginResultHandler);
    }

    /**
     * Same gate as requireLogin for any screen ActivityNavigator can start from (an activity, a
     * fragment, a dialog owning a result callback), but this one expects App.accessToken to be
     * non-null here.
     */
    public static final void requireLoginForResult(Object launcherHost, final Function0<Unit> onLoggedIn) {
        Intrinsics.checkNotNullParameter(launcherHost, "<this>");
        App.Companion.getClass();
        // An empty token starts LoginActivity and defers onLoggedIn to the callback below, which
        // applies the same result-code -1 check as LoginResultHandler.
        if (App.accessToken.length() == 0) {
            final class LoginResultCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    ActivityResult activityResult = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(activityResult, "it");
                    if (activityResult.getResultCode() == -1) {
                        onLoggedIn.invoke();
                    }
                    return Unit.INSTANCE;
                }

                public LoginResultCallback() {
                    super(1);
                }
            }
            LoginResultCallback loginResultCallback = new LoginResultCallback();
            ActivityNavigator.startActivity(launcherHost, LoginActivity.class, null, loginResultCallback);
            return;
        }
        onLoggedIn.invoke();
    }

    /**
     * Launches block in the given scope on Dispatchers.getIO().
     */
    public static final void launchInLifecycle(LifecycleCoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    /**
     * Uses the owner's lifecycleScope, so the block is cancelled when that lifecycle is destroyed.
     * Because the block runs on the IO dispatcher, any UI work inside it must switch back to the
     * main thread.
     */
    public static final void launchInLifecycleScope(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    /**
     * Blocks the calling thread until Glide delivers the bitmap, so it belongs on a background
     * thread. tag becomes the log tag and label appears in the message. Any exception while
     * loading or waiting, including a failed load or an interrupt, is printed and turned into a
     * null return.
     */
    public static final Bitmap loadBitmapSync(Context context, String url, String tag, String label) {
        try {
            long startTime = System.currentTimeMillis();
            ObjectRef<DataSource> sourceRef = new ObjectRef<>();
            // Decodes as ARGB_8888, caching on disk (ALL) and in memory. The listener logs under
            // tag and fills sourceRef.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)).load(url)
                    .listener(new BitmapRequestListener(tag, label, url, sourceRef, startTime));
            // blocks until the bitmap is loaded, delivering on the calling thread
            FutureTarget<Bitmap> future = requestBuilder.submit();
            // get() is where the wait happens, and a failed load surfaces here as an exception.
            return future.get();
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }

    /**
     * Returns an empty Mat for an empty path. Otherwise it loads the file upright through
     * BitmapLoader, converts it to a Mat and caps the larger side at 4000 pixels.
     */
    public static final Mat loadOrientedMat(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        if (path.length() == 0) {
            return new Mat();
        }
        try {
            new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapLoader.loadBitmapUpright(path);
        Mat mat = ImageConverter.bitmapToMat(2, bitmap);
        // The bitmap is recycled right after conversion, so no code after this line may touch it.
        bitmap.recycle();
        int firstSize = mat.cols();
        int secondSize = mat.rows();
        // scale down so that the larger side is at most 4000
        if (firstSize > secondSize) {
            if (mat.cols() > 4000) {
                // Width-led case: 6000x3000 becomes 4000 wide and 3000*4000/6000 = 2000 high.
                // Integer division truncates, so 4001x3 gives a height of 2.
                SharedUtil.resizeMat(mat, 4000, (mat.rows() * 4000) / mat.cols());
            }
        } else if (firstSize == secondSize) {
            // A square image larger than 4000 goes straight to 4000 by 4000.
            if (mat.cols() > 4000) {
                SharedUtil.resizeMat(mat, 4000, 4000);
            }
        } else if (mat.rows() > 4000) {
            // Height-led case: 3000x6000 becomes 2000 wide and 4000 high. An image whose larger
            // side is at most 4000 is left unchanged in every branch.
            SharedUtil.resizeMat(mat, (mat.cols() * 4000) / mat.rows(), 4000);
        }
        return mat;
    }

    /**
     * Accepts colors with or without a leading '#', so ff0000 and #ff0000 both give 0xFFFF0000.
     * Any input Color.parseColor rejects yields -1, which is opaque white (0xFFFFFFFF), so callers
     * can't tell an invalid input from real white.
     */
    public static final int parseColorOrDefault(String hex) {
        int color;
        Intrinsics.checkNotNullParameter(hex, "hex");
        if (!kotlin.text.StringsKt.startsWith(hex, "#", false)) {
            hex = "#".concat(hex);
        }
        try {
            color = Color.parseColor(hex);
        } catch (IllegalArgumentException ignored) {
            color = -1;
        }
        return color;
    }

    /**
     * Updates only the end and bottom margins, and a null value leaves that margin unchanged. Mask
     * bit 4 forces marginEnd to null and bit 8 forces marginBottom to null, so mask 4 with
     * marginBottom 16 sets only the bottom margin to 16.
     */
    public static void setViewMargins$default(final View view, Integer marginEnd, Integer marginBottom, int mask) {
        if ((mask & 4) != 0) {
            marginEnd = null;
        }
        if ((mask & 8) != 0) {
            marginBottom = null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no layout params is left untouched.
        if (layoutParams != null) {
            // ConstraintLayout params are checked first because they also extend
            // MarginLayoutParams. For them, the end margin goes through setMarginEnd, which
            // follows the layout direction.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                if (marginEnd != null) {
                    ((ConstraintLayout.LayoutParams) layoutParams).setMarginEnd(marginEnd.intValue());
                }
                if (marginBottom != null) {
                    ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = marginBottom.intValue();
                }
            } else {
                // Params without margin support end the call without reapplying params or
                // requesting layout.
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // This path writes marginEnd into rightMargin and keeps the left and top margins
                // as they were.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginEnd != null ? marginEnd.intValue() : ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, marginBottom != null ? marginBottom.intValue() : marginLayoutParams.bottomMargin);
            }
            // Reassigning the params and requesting layout make the view apply the changed
            // margins.
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }
}
