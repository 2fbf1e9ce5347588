package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.view.BaseGraphicItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaRecorder;

import app.globals.AppGlobals;
import camera.CaptureMode;
import camera.FocusMode;
import fragment.PhotoMixFragment;
import guide.GuideView;
import prefs.PreferenceStore;

// The pat screens' shooting controls on Robolectric's camera: the focus toggle, a touch on the
// preview, the manual focus checkbox, the save-setting checkbox, the bokeh toggle and the exposure
// level, the pro panel, video recording with its countdown, Back on the capture dialog and the
// shooting guide.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TestHost.ShotImage.class, TestHost.ShotSession.class}, qualifiers = TestHost.PHONE)
public class PatShootingTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        App.authCode = "";
        AppGlobals.mode = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
    }

    // The screen opened with its camera's preview running.
    private <A extends BasePatFilterActivity<?>> A open(Class<A> type) throws InterruptedException {
        A activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestHost.surfaceReady(activity.previewView);
        assertTrue(TestHost.waitFor(() -> activity.captureSession != null));
        return activity;
    }

    @Test
    public void focusToggleSwitchesBetweenAutofocusAndTheLastFocusStep() throws InterruptedException {
        OneKeyPatActivity activity = open(OneKeyPatActivity.class);
        TestHost.assertShown(activity.progressBar);
        activity.progressBar.setProgress(40);

        activity.focusToggleIcon.performClick();
        assertEquals("1", activity.focusToggleIcon.getTag().toString());
        assertEquals(40, AppGlobals.mode);
        assertEquals(FocusMode.ProfessionalMode, activity.focusMode);

        activity.focusToggleIcon.performClick();
        assertEquals("0", activity.focusToggleIcon.getTag().toString());
        assertEquals(0, AppGlobals.mode);
        assertEquals(FocusMode.NormalMode, activity.focusMode);
    }

    // A tap on the preview focuses and meters there with one close-up (macro) autofocus scan, and
    // the focus mark shows where it was touched.
    @Test
    public void touchOnThePreviewFocusesThere() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager.getCameraCharacteristics("0")).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        MultiplePatActivity activity = open(MultiplePatActivity.class);

        TestHost.assertShown(activity.findViewById(R.id.fl_texture_container));
        activity.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 320, 240, 0));
        activity.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 320, 240, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_REGIONS));
        assertEquals(CaptureRequest.CONTROL_AF_MODE_MACRO, (int) activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_IDLE, (int) activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertEquals(1, activity.drawView.getDrawBeanList().size());
        assertEquals(320f, ((BaseGraphicItem) activity.drawView.getDrawBeanList().get(0)).x, 0f);
    }

    // The manual focus checkbox, which shows in panorama: on, the focus row's switch follows and
    // autofocus stops; off, continuous autofocus comes back.
    @Test
    public void manualFocusCheckboxStopsAndRestartsAutofocus() throws InterruptedException {
        MultiplePatActivity activity = open(MultiplePatActivity.class);
        TabLayout modes = activity.findViewById(R.id.tb_more_type);
        TestHost.assertShown(modes);
        modes.getTabAt(2).select();
        CompoundButton manual = activity.findViewById(R.id.cb_manual_af);

        TestHost.assertShown(manual);
        manual.setChecked(true);
        assertTrue(activity.manualAfSwitch.isChecked());
        assertEquals(FocusMode.ProfessionalMode, activity.focusMode);
        assertEquals(CaptureRequest.CONTROL_AF_MODE_OFF, (int) activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));

        manual.setChecked(false);
        assertTrue(!activity.manualAfSwitch.isChecked());
        assertEquals(FocusMode.NormalMode, activity.focusMode);
        assertEquals(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE, (int) activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));
    }

    @Test
    public void saveSettingCheckboxIsStored() throws InterruptedException {
        MultiplePatActivity activity = open(MultiplePatActivity.class);
        TestHost.assertShown(activity.findViewById(R.id.cb_save_setting));
        ((CompoundButton) activity.findViewById(R.id.cb_save_setting)).setChecked(true);
        assertTrue(activity.saveSetting);
        assertEquals(true, PreferenceStore.INSTANCE.get(activity, "saveSetting", false));
    }

    @Test
    public void bokehHidesTheFocusAndLevelBarsAndTheLevelTakesTheExposureStep() throws InterruptedException {
        OneKeyPatActivity activity = open(OneKeyPatActivity.class);
        View bokeh = activity.findViewById(R.id.tv_show_bokeh);
        SeekBar exposure = activity.findViewById(R.id.seek_bar_ae);
        SeekBar level = activity.findViewById(R.id.v_seek_bar_ae);

        TestHost.assertShown(bokeh);
        bokeh.performClick();
        assertEquals(View.VISIBLE, activity.blurView.getVisibility());
        assertEquals(View.GONE, level.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_seek_bar_focus).getVisibility());
        bokeh.performClick();
        assertEquals(View.GONE, activity.blurView.getVisibility());
        assertEquals(View.VISIBLE, level.getVisibility());

        TestHost.assertShown(exposure);
        exposure.setProgress(50);
        TestHost.assertShown(activity.findViewById(R.id.iv_ae_minus));
        activity.findViewById(R.id.iv_ae_minus).performClick();
        assertTrue(TestHost.waitFor(() -> level.getProgress() == 49));
        assertEquals(49, exposure.getProgress());
    }

    // The pro panel starts hidden, shows while it is open and closes from the same button.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void proButtonOpensAndClosesTheProPanel() throws Exception {
        MultiplePatActivity activity = open(MultiplePatActivity.class);
        View pro = activity.findViewById(R.id.tv_showMenu_ai_expert);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_ai_view).getVisibility());
        TestHost.shot("pat-multiple", activity.getWindow().getDecorView());

        TestHost.assertShown(pro);
        pro.performClick();
        assertEquals(BasePatFilterActivity.PanelState.PRO_MODE, activity.currentPanel);
        TestHost.assertShown(activity.findViewById(R.id.cl_ai_view));
        TestHost.shot("pat-multiple-pro", activity.getWindow().getDecorView());
        assertEquals(View.GONE, activity.menuView.getVisibility());
        assertEquals(FocusMode.ProfessionalMode, activity.focusMode);

        TestHost.assertShown(pro);
        pro.performClick();
        assertEquals(BasePatFilterActivity.PanelState.NONE, activity.currentPanel);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_ai_view).getVisibility());
        assertEquals(View.VISIBLE, activity.menuView.getVisibility());
        assertEquals(FocusMode.NormalMode, activity.focusMode);
    }

    // The contest camera's video tab, the shutter pressed: the recorder runs once its session does.
    private MultiplePatActivity startRecording(int maxSeconds) throws InterruptedException {
        MultiplePatActivity activity = open(MultiplePatActivity.class);
        TabLayout modes = activity.findViewById(R.id.tb_more_type);
        TestHost.assertShown(modes);
        modes.getTabAt(0).select();
        assertEquals(CaptureMode.Video, activity.captureMode);
        activity.maxRecordTime = maxSeconds;
        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        assertTrue(TestHost.waitFor(() -> activity.isRecording));
        return activity;
    }

    @Test
    public void videoRecordsUntilTheShutterStopsItAndOpensInThePreview() throws InterruptedException {
        MultiplePatActivity activity = startRecording(60);
        MediaRecorder recorder = activity.mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        TestHost.assertShown(activity.findViewById(R.id.tv_take_picture));

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(activity.videoFile.getAbsolutePath(), preview.getStringExtra("path"));
        assertTrue(activity.recordCompleted);
    }

    @Test
    public void recordingEndsWhenItsCountdownRunsOut() throws InterruptedException {
        MultiplePatActivity activity = startRecording(1);

        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(!activity.isRecording);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_take_picture)).getText().toString());
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheCaptureDialogDropsThePicture() throws InterruptedException {
        OneKeyPatActivity activity = open(OneKeyPatActivity.class);
        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        assertTrue(activity.getLoadingDialog().isShowing());

        activity.getLoadingDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(BasePatFilterActivity.TakeState.Cancel, activity.takeState);
        TestHost.assertShown(activity.findViewById(R.id.tv_pat_photo_album));
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> !activity.isCapturing));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(BasePatFilterActivity.TakeState.Idle, activity.takeState);
    }

    @Test
    public void panoramaPictureJoinsTheMixPanelAfterItsLens() throws InterruptedException {
        OneKeyPatActivity activity = open(OneKeyPatActivity.class);
        TestHost.assertShown(activity.findViewById(R.id.tb_more_type));
        ((TabLayout) activity.findViewById(R.id.tb_more_type)).getTabAt(1).select();

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        assertTrue(TestHost.waitFor(() -> activity.photoMixFragment.selectedPhotos.size() == 1));
        TestHost.assertShown(activity.findViewById(R.id.fl_mix_container));
        assertEquals(64, ((PhotoMixFragment.PhotoItem) activity.photoMixFragment.selectedPhotos.get(0)).bitmap.getWidth());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // The guide can't be cancelled: its button closes it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterPanelShowsTheShootingGuideOnce() throws Exception {
        OneKeyPatActivity activity = open(OneKeyPatActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        TestHost.shot("pat-onekey", activity.getWindow().getDecorView());

        TestHost.assertShown(activity.findViewById(R.id.tv_showFilter));
        activity.findViewById(R.id.tv_showFilter).performClick();
        assertTrue(TestHost.waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof GuideView));
        assertEquals(1, activity.getSharedPreferences("NewbieGuide", 0).getInt("guide2", 0));
        GuideView guide = (GuideView) content.getChildAt(content.getChildCount() - 1);
        TestHost.shot("pat-onekey-guide", guide);
        View finish = guide.findViewById(R.id.btn_finish);
        TestHost.assertShown(finish);
        finish.performClick();
        assertTrue(TestHost.waitFor(() -> guide.getParent() == null));

        // A second showing finds the guide seen.
        int children = content.getChildCount();
        new GuideShowAction(activity).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, content.getChildCount());
    }
}
