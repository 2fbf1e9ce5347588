/*
 * Handles a photo-pick result as a one-argument Kotlin function. When the pick succeeded and
 * carried a non-blank path extra, it loads that file as a bitmap with size limits taken from the
 * screen, and PathBitmapCallback swaps the bitmap into the puzzle. Every other result just returns
 * Unit.
 */
package app.poster2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoader;
import app.screen.StatusBarUtil;
import app.format2.ActivityUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoPickResultHandler extends Lambda implements Function1 {
    public final PosterEditFragment fragment;

    @Override
    public final Object invoke(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // Only result code -1 goes further, and for it the intent data must be present, since
        // checkNotNull throws otherwise.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            Intrinsics.checkNotNull(data);
            String path = data.getStringExtra("path");
            if (!ActivityUtil.isBlankOrNull(path)) {
                FragmentActivity context = this.fragment.getActivity();
                // A fragment no longer attached to an activity has no context, so the load is
                // skipped.
                if (context != null) {
                    int screenWidth = StatusBarUtil.INSTANCE.getScreenWidth(context);
                    int screenHeight = StatusBarUtil.INSTANCE.getScreenWidth(context);
                    ImageLoader.loadBitmap(context, path, screenWidth, screenHeight, new PathBitmapCallback(this.fragment, path));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PhotoPickResultHandler(PosterEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
