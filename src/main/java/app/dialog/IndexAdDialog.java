/*
 * Dialog that shows one home-page banner ad, either as an image or as a video, chosen by the
 * banner's adType. init dims the background, wires the close button and registers a lifecycle
 * observer. It then fills only the view that matches the type. Playback follows the fragment
 * lifecycle: onPause suspends the video, and each resume calls resumeVideo, which restarts it only
 * while it is visible and stopped.
 */
package app.dialog;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImageLoader;
import app.screen.ResourceUtils;
import app.ui.click.ClickDispatcher2;
import app.ui.events2.ActionClickListener;
import com.bumptech.glide.Priority;
import com.milaren.asp.R;
import com.milaren.asp.bean.MainIndexBanner;
import com.milaren.asp.databinding.DialogMainIndexAdBinding;
import dialog.BaseBindingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class IndexAdDialog extends BaseBindingDialog<DialogMainIndexAdBinding> {
    public MainIndexBanner ad;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void init() {
        String adType;
        View view = this.rootView;
        if (view != null) {
            view.setBackgroundColor(ResourceUtils.getAppColor(R.color.black50));
        }
        // Giving the root a listener makes it clickable, so touches on it stop there instead of
        // reaching views beneath.
        getBinding().rootView.setOnClickListener(new EmptyClickListener());
        getBinding().ivClose.setOnClickListener(new ClickDispatcher2(6, this));
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                resumeVideo();
            }
        });
        MainIndexBanner mainIndexBanner = this.ad;
        // A missing banner or adType returns once the close button and observer are wired, leaving
        // both media views at their layout defaults. An adType other than pic or video matches
        // neither branch and ends the same way.
        if (!(mainIndexBanner != null && (adType = mainIndexBanner.getAdType()) != null)) {
            return;
        }
        if (adType.equals("pic")) {
            String adImage = mainIndexBanner.getAdImage();
            if (adImage != null) {
                ImageView ivBg = getBinding().ivBg;
                Intrinsics.checkNotNullExpressionValue(ivBg, "ivBg");
                ImageView imageView = ivBg;
                ImageLoader.loadWithPriority(adImage, imageView, Priority.NORMAL, -1, -1);
            }
            // Only the picture path gets this handler; the video path uses ActionClickListener
            // with code 1 instead.
            getBinding().ivBg.setOnClickListener(new ClickHandler(this, 0, mainIndexBanner));
            getBinding().vvVideo.setVisibility(View.GONE);
        } else if (adType.equals("video")) {
            getBinding().ivBg.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = getBinding().vvVideo.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT. The height is the sum of the dp_251 and
            // dp_67 dimensions, each cast to int separately, so each fractional part is dropped
            // before adding.
            layoutParams.width = -1;
            layoutParams.height = ((int) ResourceUtils.getAppDimension(R.dimen.dp_251)) + ((int) ResourceUtils.getAppDimension(R.dimen.dp_67));
            getBinding().vvVideo.setVisibility(View.VISIBLE);
            getBinding().vvVideo.setClipToOutline(true);
            getBinding().vvVideo.requestFocus();
            // For video ads the URL comes from the adImage field too; a null value sets no
            // video URI.
            String videoUrl = mainIndexBanner.getAdImage();
            if (videoUrl != null) {
                Uri uriParse = Uri.parse(videoUrl);
                getBinding().vvVideo.setVideoURI(uriParse);
            }
            // The prepared listener is registered before start is requested, so it is in place for
            // the prepare callback.
            getBinding().vvVideo.setOnPreparedListener(new VideoPreparedListener(this));
            getBinding().vvVideo.setOnClickListener(new ActionClickListener(this, 1, mainIndexBanner));
            getBinding().vvVideo.start();
        }
    }

    @Override
    public int getWindowAnimation() {
        return R.style.animate_dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // suspend releases the player's resources; resumeVideo restarts playback on the next
        // resume.
        if (getBinding().vvVideo != null) {
            getBinding().vvVideo.suspend();
        }
    }

    /** Run on every resume of the dialog (BaseDialogFragment.onResume is final). */
    public void resumeVideo() {
        // The visibility test keeps picture ads, whose video view is GONE, from starting playback.
        // The isPlaying test avoids restarting a video that is already running.
        if (getBinding().vvVideo != null && getBinding().vvVideo.getVisibility() == View.VISIBLE && !getBinding().vvVideo.isPlaying()) {
            getBinding().vvVideo.setBackground(ResourceUtils.getAppDrawable(R.color.text_7B59FF));
            getBinding().vvVideo.start();
        }
    }
}
