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

import geo.GeoUtils;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import mg.LauncherHost;

import org.opencv.core.Mat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.util.Executors;

import media.BitmapLoader;

import imageconvert.ImageConverter;

import app.location5.SharedUtil;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import al.CoroutineLauncher;

import kotlin.Unit;

/**
 * Extension-style helpers for login gating, coroutine launching, image loading and view margins.
 */
public final class ViewHelpersKt {

    /**
     * Runs onLoggedIn at once when the access token is non-null and non-empty; otherwise opens
     * LoginActivity and runs it only after a successful login.
     */
    public static final void requireLogin(BaseViewBindingFragment fragment, Function0<Unit> onLoggedIn) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        App.Companion.getClass();
        String accessToken = App.accessToken;
        if (accessToken != null && accessToken.length() != 0) {
            onLoggedIn.u();
            return;
        }
        // The handler invokes onLoggedIn only for result code -1, so a cancelled login does
        // nothing.
        LoginResultHandler loginResultHandler = new LoginResultHandler(onLoggedIn);
        ActivityNavigator.startForResult$default(fragment, LoginActivity.class, null, loginResultHandler, 2);
    }

    /**
     * Same gate as requireLogin for a LauncherHost, but this one expects App.accessToken to be
     * non-null here.
     */
    public static final void requireLoginForResult(LauncherHost launcherHost, final Function0<Unit> onLoggedIn) {
        Intrinsics.checkNotNullParameter(launcherHost, "<this>");
        App.Companion.getClass();
        if (App.accessToken.length() == 0) {
            final class LoginResultCallback extends Lambda implements Function1 {
                @Override
                public final Object P(Object obj) {
                    ActivityResult activityResult = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(activityResult, "it");
                    // -1 is Activity.RESULT_OK; any other result drops the callback.
                    if (activityResult.a == -1) {
                        onLoggedIn.u();
                    }
                    return Unit.INSTANCE;
                }

                public LoginResultCallback() {
                    super(1);
                }
            }
            LoginResultCallback loginResultCallback = new LoginResultCallback();
            ActivityNavigator.startForResult$default(launcherHost, LoginActivity.class, null, loginResultCallback, 2);
            return;
        }
        onLoggedIn.u();
    }

    /**
     * Launches block in the given scope on Dispatchers.getIO().
     */
    public static final void launchInLifecycle(LifecycleCoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        CoroutineLauncher.launch$default(scope, Dispatchers.getIO(), 0, block, 2);
    }

    public static final void launchInLifecycleScope(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        CoroutineLauncher.launch$default(GeoUtils.toLifecycleOwner(owner), Dispatchers.getIO(), 0, block, 2);
    }

    /**
     * Waits on the calling thread until Glide delivers, so it must not run on the main thread. Any
     * failure returns null instead of throwing.
     */
    public static final Bitmap loadBitmapSync(Context context, String url, String tag, String label) {
        try {
            long startTime = System.currentTimeMillis();
            ObjectRef<DataSource> sourceRef = new ObjectRef<>();
            // Decodes as ARGB_8888 with disk cache strategy a and option z(false). The listener
            // logs under tag and fills sourceRef.
            RequestBuilder requestBuilder = Glide.c(context).f(context).b()
                    .a(((RequestOptions) new RequestOptions().j(DecodeFormat.PREFER_ARGB_8888).f(DiskCacheStrategy.a)).z(false)).V(url)
                    .O(new BitmapRequestListener(tag, label, url, sourceRef, startTime));
            RequestFutureTarget future = new RequestFutureTarget<>();
            // blocks until the bitmap is loaded, delivering on the calling thread
            requestBuilder.N(future, future, requestBuilder, Executors.b);
            // Any exception from the wait, including load failures, falls through to the null
            // return below.
            return (Bitmap) future.get();
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }

    /**
     * An empty path yields an empty Mat. Otherwise the image is loaded upright, converted, and its
     * larger side capped at 4000 with the aspect ratio kept.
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
        // The bitmap is recycled here and must not be used after this line.
        bitmap.recycle();
        int firstSize = mat.d();
        int secondSize = mat.k();
        // scale down so that the larger side is at most 4000
        if (firstSize > secondSize) {
            if (mat.d() > 4000) {
                // For example, 8000 by 6000 becomes 4000 by 3000. The integer division truncates.
                SharedUtil.resizeMat(mat, 4000, (mat.k() * 4000) / mat.d());
            }
        } else if (firstSize == secondSize) {
            if (mat.d() > 4000) {
                SharedUtil.resizeMat(mat, 4000, 4000);
            }
        } else if (mat.k() > 4000) {
            // For example, 3000 by 9000 becomes 1333 by 4000.
            SharedUtil.resizeMat(mat, (mat.d() * 4000) / mat.k(), 4000);
        }
        return mat;
    }

    /**
     * Accepts the colour with or without a leading '#'. An unparseable value returns -1, which is
     * also opaque white, so callers can't tell the two apart.
     */
    public static final int parseColorOrDefault(String hex) {
        int color;
        Intrinsics.checkNotNullParameter(hex, "hex");
        if (!kotlin.text.StringsKt.T0(hex, "#", false)) {
            hex = "#".concat(hex);
        }
        try {
            color = Color.parseColor(hex);
        } catch (IllegalArgumentException ignored) {
            color = -1;
        }
        return color;
    }

    public static void setViewMargins$default(final View view, Integer marginEnd, Integer marginBottom, int mask) {
        // Kotlin default-argument mask: bits 4 and 8 drop marginEnd and marginBottom. A null
        // margin keeps its current value.
        if ((mask & 4) != 0) {
            marginEnd = null;
        }
        if ((mask & 8) != 0) {
            marginBottom = null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // ConstraintLayout params set the RTL-aware end margin. Other MarginLayoutParams set
            // the right margin, and any other params are left untouched.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                if (marginEnd != null) {
                    ((ConstraintLayout.LayoutParams) layoutParams).setMarginEnd(marginEnd.intValue());
                }
                if (marginBottom != null) {
                    ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = marginBottom.intValue();
                }
            } else {
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginEnd != null ? marginEnd.intValue() : ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, marginBottom != null ? marginBottom.intValue() : marginLayoutParams.bottomMargin);
            }
            // Reassigning the params makes the view apply the changed margins.
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }
}
