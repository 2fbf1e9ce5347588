/*
 * Handles three kinds of click on the filter camera screen, chosen by the mode given at
 * construction, and works directly on the activity's views and camera fields. Mode 0 flips the
 * light-scene toggle and its icon. Mode 1 hides the preview panel, brings back the capture
 * controls, restyles the seek bars, sets the toggle icon from the current flag and then resumes
 * the camera preview or schedules a delayed retry. Any other mode applies a level taken from the
 * primary seek bar.
 */
package app.camera.filter;

import android.os.Handler;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.milaren.asp.R;
import com.rongji.magicfilter.widget.FilterCameraView;
import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.pat.OneKeyPatActivity;
import com.milaren.asp.view.MyDrawView;

import camera.CaptureMode;
import app.camera.CameraController;
import kotlin.jvm.internal.Intrinsics;
import app.screen.ResourceUtils;

public final class PatFilterClickListener2 implements View.OnClickListener {
    public final int mode;
    /**
     * Raw type: the binding is cast to ActivityPatFilterBinding wherever it is read below.
     */
    public final BasePatFilterActivity activity;

    public PatFilterClickListener2(BasePatFilterActivity basePatFilterActivity, int mode) {
        this.mode = mode;
        this.activity = basePatFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        BasePatFilterActivity basePatFilterActivity = this.activity;
        // Modes other than 0 and 1 all fall through to the level branch.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
                // Both branches of this conditional pick the same toggleButton.
                ImageView imageView = basePatFilterActivity.toggled ? basePatFilterActivity.toggleButton : basePatFilterActivity.toggleButton;
                Intrinsics.checkNotNull(imageView);
                // The icon is set from the flag before it is flipped: toggled false shows the n
                // icon and then toggled becomes true, so after a click the n icon matches toggled
                // true.
                imageView.setImageResource(basePatFilterActivity.toggled ? R.mipmap.ic_photo_top_light_scene_d : R.mipmap.ic_photo_top_light_scene_n);
                basePatFilterActivity.toggled = !basePatFilterActivity.toggled;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
                View previewPanel = basePatFilterActivity.previewPanel;
                if (previewPanel != null) {
                    previewPanel.setVisibility(View.GONE);
                }
                ImageView switchButton = basePatFilterActivity.switchButton;
                Intrinsics.checkNotNull(switchButton);
                switchButton.setVisibility(View.VISIBLE);
                // The panorama view stays as it is when the activity is in Panorama mode and is
                // hidden in every other mode.
                if (basePatFilterActivity.captureMode != CaptureMode.Panorama) {
                    View panoramaView = basePatFilterActivity.panoramaView;
                    Intrinsics.checkNotNull(panoramaView);
                    panoramaView.setVisibility(View.GONE);
                }
                // The focus seek bar is made visible only outside OneKeyPatActivity, but it is
                // restyled below in both cases.
                if (!(basePatFilterActivity.requireActivity() instanceof OneKeyPatActivity)) {
                    ((ActivityPatFilterBinding) basePatFilterActivity.getBinding()).vSeekBarFocus.setVisibility(View.VISIBLE);
                }
                ((ActivityPatFilterBinding) basePatFilterActivity.getBinding()).vSeekBarFocus.setProgressDrawable(ResourceUtils.getAppDrawable(R.drawable.xml_seek_progress_pat_white));
                ((ActivityPatFilterBinding) basePatFilterActivity.getBinding()).vSeekBarFocus.setThumb(ResourceUtils.getAppDrawable(R.drawable.xml_seek_thumb_bar_focus_white));
                ProgressBar progressBar = basePatFilterActivity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                progressBar.setVisibility(View.VISIBLE);
                ProgressBar progressBar2 = basePatFilterActivity.progressBar;
                Intrinsics.checkNotNull(progressBar2);
                progressBar2.setProgressDrawable(ResourceUtils.getAppDrawable(R.drawable.xml_seek_progress_pat_white));
                AbsSeekBar absSeekBar = basePatFilterActivity.progressBar;
                Intrinsics.checkNotNull(absSeekBar);
                absSeekBar.setThumb(ResourceUtils.getAppDrawable(R.drawable.xml_seek_thumb_bar_pat_linght_white));
                ImageView imageView2 = basePatFilterActivity.toggled ? basePatFilterActivity.toggleButton : basePatFilterActivity.toggleButton;
                Intrinsics.checkNotNull(imageView2);
                // Unlike mode 0, this sets the icon for the current flag without flipping it,
                // using the same mapping: toggled true gets the n icon and false gets the d icon.
                imageView2.setImageResource(basePatFilterActivity.toggled ? R.mipmap.ic_photo_top_light_scene_n : R.mipmap.ic_photo_top_light_scene_d);
                View showFilterView = ((ActivityPatFilterBinding) basePatFilterActivity.getBinding()).tvShowFilter;
                Intrinsics.checkNotNull(showFilterView);
                showFilterView.getVisibility();
                MyDrawView myDrawView = basePatFilterActivity.drawView;
                Intrinsics.checkNotNull(myDrawView);
                myDrawView.clearDrawBeans();
                // The draw beans are cleared before updateControls runs, so the controls are
                // refreshed with no drawing left on screen.
                basePatFilterActivity.updateControls();
                View controlBar = basePatFilterActivity.controlBar;
                Intrinsics.checkNotNull(controlBar);
                controlBar.setVisibility(View.VISIBLE);
                // Resuming needs an open camera device, a camera on the filter view and a built
                // preview request; if any is missing, the retry after 1000 ms below is scheduled.
                if (basePatFilterActivity.cameraDevice != null) {
                    FilterCameraView filterCameraView = basePatFilterActivity.cameraView;
                    Intrinsics.checkNotNull(filterCameraView);
                    // The 0/1 comparison is just a test that the view's camera is non-null.
                    if ((filterCameraView.camera == null ? 0 : 1) != 0 && basePatFilterActivity.previewRequest != null) {
                        ImageView tagView = basePatFilterActivity.switchButton;
                        Intrinsics.checkNotNull(tagView);
                        if (tagView.getTag() != null) {
                            ImageView tagView2 = basePatFilterActivity.switchButton;
                            Intrinsics.checkNotNull(tagView2);
                            // The preview is resumed only when the switch button's tag reads "1";
                            // with a null or other tag the branch returns without resuming and
                            // without a retry.
                            if (Intrinsics.areEqual("1", tagView2.getTag().toString())) {
                                // cameraHelper must be non-null here even though the resume call
                                // itself is static.
                                Intrinsics.checkNotNull(basePatFilterActivity.cameraHelper);
                                CameraController.resume(basePatFilterActivity.previewRequest);
                                return;
                            }
                        }
                        return;
                    }
                }
                // A new Handler binds to the looper of the thread handling the click, so the
                // action runs on that thread one second later.
                new Handler().postDelayed(new ActionRunnable(basePatFilterActivity, 2), 1000L);
                return;
            default:
                Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
                ProgressBar progressBar3 = basePatFilterActivity.primarySeekBar;
                Intrinsics.checkNotNull(progressBar3);
                // The seek bar value is shifted down by one before it is applied, for example
                // progress 3 applies level 2 and progress 0 applies -1.
                basePatFilterActivity.applyLevel(progressBar3.getProgress() - 1);
                return;
        }
    }
}
