/*
 * Tap-to-focus for the camera preview. When the finger lifts, it builds a focus and metering
 * action at the tap point, shows a focus icon near the tap for 600 ms with a click sound, and then
 * asks the camera to focus if one is bound. The AppConfig singleton is created lazily with
 * double-checked locking, and its position value shifts where the icon is placed vertically.
 */
package ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.camera.view.PreviewView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import com.easy.core.AppConfig;
import com.milaren.asp.R;
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity;

import app.screen.ResourceUtils;

public final class CameraTouchListener implements View.OnTouchListener {

    public final SearchImgCameraActivity activity;
    public CameraTouchListener(SearchImgCameraActivity activity) { this.activity = activity; }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Down, move and all other actions are consumed with no effect, and only ACTION_UP
        // triggers focus. Returning true for every event marks the whole gesture as handled.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        SearchImgCameraActivity searchImgCameraActivity = this.activity;
        PreviewView previewView = searchImgCameraActivity.getBinding().pvOpenCamera;
        // Maps view coordinates to a camera metering point, using the lens selector and preview
        // size.
        MeteringPoint point = previewView.createMeteringPointFactory(
                searchImgCameraActivity.cameraSelector
        ).createPoint(motionEvent.getX(), motionEvent.getY());
        var action = new FocusMeteringAction.Builder(point).build();
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        // The popup is x150 square, so subtracting x75 from the tap x centres it horizontally. The
        // vertical offset is the tap y plus the config position and the dimensions x88, x150, x10
        // and x75. Both offsets are measured from the bottom-left of clMainShow because
        // showAsDropDown is used.
        float configY = ResourceUtils.getAppDimension(R.dimen.x88) + appConfig.position;
        int xOffset = (int) (motionEvent.getX() - ResourceUtils.getAppDimension(R.dimen.x75));
        float yPosition = motionEvent.getY() + configY;
        yPosition = ResourceUtils.getAppDimension(R.dimen.x150) + yPosition;
        yPosition = ResourceUtils.getAppDimension(R.dimen.x10) + yPosition;
        int yOffset = (int) (ResourceUtils.getAppDimension(R.dimen.x75) + yPosition);
        PopupWindow popupWindow = new PopupWindow((int) ResourceUtils.getAppDimension(R.dimen.x150), (int) ResourceUtils.getAppDimension(R.dimen.x150));
        ImageView imageView = new ImageView(searchImgCameraActivity);
        imageView.setImageResource(R.mipmap.ic_photo_focus);
        popupWindow.setContentView(imageView);
        popupWindow.showAsDropDown(searchImgCameraActivity.getBinding().clMainShow, xOffset, yOffset);
        // Dismissal is posted on the anchor view, so the icon closes 600 ms later on the UI thread
        // whether or not focusing succeeds.
        searchImgCameraActivity.getBinding().clMainShow.postDelayed(popupWindow::dismiss, 600L);
        searchImgCameraActivity.getBinding().clMainShow.playSoundEffect(0);
        // With no bound camera, the icon and sound still occur but no focus request is sent.
        Camera camera = searchImgCameraActivity.camera;
        if (camera != null) {
            CameraControl cameraControl = camera.getCameraControl();
            if (cameraControl != null) {
                cameraControl.startFocusAndMetering(action);
            }
        }

        return true;
    }
}
