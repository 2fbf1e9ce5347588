/*
 * Touch listener with two behaviours, selected by action; target must be the matching activity
 * type. Action 0 gives tap-to-focus on BasePatFilterActivity. The press time is recorded on down,
 * and on release, cancel, or a move held past 500 ms a metering rectangle is built from the touch
 * point. That rectangle goes into one autofocus capture, then the repeating preview resumes with
 * the trigger idle. Every other action drives PreviewOneKeyBeautifyImageActivity: pressing shows
 * the current page's source image, and releasing hides it and starts a delayed deselect coroutine
 * on the main dispatcher.
 */
package app.camera.filter;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.base.BaseActivity;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageActivity;
import com.milaren.asp.ui.photo.DelayedDeselectCoroutineKt;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageActivity.PreviewAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import tasks.IndexedRunnable;

public final class PatFilterTouchListener implements android.view.View.OnTouchListener {
    /**
     * Besides the branch, this value fixes which activity type target is cast to; a mismatched
     * pair fails with ClassCastException.
     */
    public final int action;
    public final BaseActivity target;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(android.view.View v, MotionEvent event) {
        // Stays null unless the device accepts AF regions; in that fallback the null itself is
        // written at the shared set call.
        Integer num = null;
        switch (action) {
            case 0: {
                BasePatFilterActivity basePatFilterActivity = (BasePatFilterActivity) target;
                Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
                // A second finger zeroes the press time, so a multi-touch gesture never leads to a
                // focus.
                if (event.getPointerCount() > 1) {
                    basePatFilterActivity.touchDownTime = 0L;
                }
                int action = event.getAction();
                // MotionEvent actions: 0 is DOWN, 1 UP, 2 MOVE, 3 CANCEL. Pointer actions carry
                // index bits, so they fall to the final else and return false.
                if (action == 0) {
                    basePatFilterActivity.touchDownTime = System.currentTimeMillis();
                } else if (action == 1 || action == 2 || action == 3) {
                    if (action == 2) {
                        // While moving, focus only once the press has been held for more than 500 ms
                        if (basePatFilterActivity.touchDownTime == 0L || System.currentTimeMillis() - basePatFilterActivity.touchDownTime <= 500L) {
                            return false;
                        }
                    } else if (basePatFilterActivity.touchDownTime == 0L) {
                        return false;
                    }
                    // Clearing the time makes one press trigger at most one focus. With down at 0
                    // ms and a move at 600 ms, focus fires; the later moves and the up then see 0
                    // and return false.
                    basePatFilterActivity.touchDownTime = 0L;
                    View mView = basePatFilterActivity.previewView;
                    Intrinsics.checkNotNull(mView);
                    // Width and height are only logged.
                    int width = mView.getWidth();
                    View mView2 = basePatFilterActivity.previewView;
                    Intrinsics.checkNotNull(mView2);
                    int height = mView2.getHeight();
                    // Focus needs a device, a session and a request builder; without any of them
                    // the gesture still ends through onTouchFocusEnd and returns true.
                    if (!(basePatFilterActivity.cameraDevice == null || basePatFilterActivity.captureSession == null || basePatFilterActivity.previewRequestBuilder == null)) {
                        Log.i("222222", width + "," + height);
                        Log.i("findFocus", "x = " + event.getX() + "    y = " + event.getY());
                        View myDrawView = basePatFilterActivity.drawView;
                        Intrinsics.checkNotNull(myDrawView);
                        // Posting to drawView runs the indexed task later on that view's thread
                        // with the touch event.
                        myDrawView.post(new IndexedRunnable(basePatFilterActivity, 6, event));
                        basePatFilterActivity.prepareFocus();
                        // The point is turned into a view-space rect, then mapped into sensor
                        // coordinates; 1000 is the highest metering weight.
                        Rect touchRect = basePatFilterActivity.getTouchRect(event.getX() * 1.0f, event.getY() * 1.0f);
                        MeteringRectangle meteringRectangle = new MeteringRectangle(BasePatFilterActivity.mapToSensor(basePatFilterActivity.getSensorRect(), touchRect), 1000);
                        Log.d("rect2 rectangle findFocus", meteringRectangle.getX() + "," + meteringRectangle.getY() + "," + meteringRectangle.getWidth() + "," + meteringRectangle.getHeight());
                        CameraCharacteristics cameraCharacteristics = basePatFilterActivity.cameraCharacteristics;
                        Intrinsics.checkNotNull(cameraCharacteristics);
                        // The number of AF regions the camera accepts; 0 means no region can be
                        // set.
                        Integer maxAfRegions = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                        Intrinsics.checkNotNull(maxAfRegions);
                        CaptureRequest.Builder builder3;
                        CaptureRequest.Key key;
                        if (maxAfRegions.intValue() > 0) {
                            CaptureRequest.Builder builder = basePatFilterActivity.previewRequestBuilder;
                            Intrinsics.checkNotNull(builder);
                            builder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringRectangle});
                            CaptureRequest.Builder builder2 = basePatFilterActivity.previewRequestBuilder;
                            Intrinsics.checkNotNull(builder2);
                            // AF mode 2 is CONTROL_AF_MODE_MACRO and trigger 1 is START. Together
                            // they start a single close-up autofocus scan on the region.
                            builder2.set(CaptureRequest.CONTROL_AF_MODE, 2);
                            builder3 = basePatFilterActivity.previewRequestBuilder;
                            Intrinsics.checkNotNull(builder3);
                            key = CaptureRequest.CONTROL_AF_TRIGGER;
                            num = 1;
                        } else {
                            // Fallback for cameras without AF regions: the shared set below writes
                            // null to CONTROL_AF_REGIONS.
                            builder3 = basePatFilterActivity.previewRequestBuilder;
                            Intrinsics.checkNotNull(builder3);
                            key = CaptureRequest.CONTROL_AF_REGIONS;
                        }
                        // Key is raw so one call serves both cases: trigger 1 in the supported
                        // case, a null region list otherwise.
                        builder3.set(key, num);
                        try {
                            CameraCaptureSession cameraCaptureSession = basePatFilterActivity.captureSession;
                            Intrinsics.checkNotNull(cameraCaptureSession);
                            CaptureRequest.Builder builder4 = basePatFilterActivity.previewRequestBuilder;
                            Intrinsics.checkNotNull(builder4);
                            // The single capture carries the trigger. It is then reset to 0 (IDLE)
                            // before the repeating request, so the scan is not restarted on every
                            // preview frame.
                            cameraCaptureSession.capture(builder4.build(), basePatFilterActivity.captureCallback, basePatFilterActivity.backgroundHandler);
                            builder4.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                            cameraCaptureSession.setRepeatingRequest(builder4.build(), basePatFilterActivity.captureCallback, basePatFilterActivity.backgroundHandler);
                        } catch (CameraAccessException e) {
                            Log.e("PatActivity", "setRepeatingRequest failed, " + e.getMessage());
                        }
                        // Setting the trigger to idle again outside the try leaves the builder
                        // idle even when capture threw before the earlier reset.
                        CaptureRequest.Builder builder5 = basePatFilterActivity.previewRequestBuilder;
                        Intrinsics.checkNotNull(builder5);
                        builder5.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                    }
                    // Runs for every accepted gesture, whether or not a focus request was sent.
                    basePatFilterActivity.onTouchFocusEnd();
                } else {
                    return false;
                }
                return true;
            }
            default: {
                PreviewOneKeyBeautifyImageActivity previewOneKeyBeautifyImageActivity = (PreviewOneKeyBeautifyImageActivity) target;
                int i = PreviewOneKeyBeautifyImageActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(previewOneKeyBeautifyImageActivity, "this$0");
                int action2 = event.getAction();
                // The adapter's data list is indexed by getCurrentPosition, so only the item on
                // screen is changed.
                PreviewAdapter previewAdapter = (PreviewAdapter) ((recycler.BasePagedListFragment<?>) previewOneKeyBeautifyImageActivity).getAdapter();
                // On press the current item shows its source image and is marked for restore;
                // notifyDataSetChanged rebinds every row to show it.
                if (action2 == 0) {
                    previewAdapter.getData().get(previewOneKeyBeautifyImageActivity.getCurrentPosition()).setShowSrcImage(true);
                    previewAdapter.getData().get(previewOneKeyBeautifyImageActivity.getCurrentPosition()).setRestoreState(true);
                    previewAdapter.notifyDataSetChanged();
                } else if (event.getAction() == 1) {
                    previewAdapter.getData().get(previewOneKeyBeautifyImageActivity.getCurrentPosition()).setShowSrcImage(false);
                    previewAdapter.notifyDataSetChanged();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> DelayedDeselectCoroutineKt.delayedDeselectCoroutine(previewOneKeyBeautifyImageActivity, continuation));
                }
                // Returning true on down keeps the view receiving the rest of the gesture,
                // including the up that ends the preview.
                return true;
            }
        }
    }

    public PatFilterTouchListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }
}
