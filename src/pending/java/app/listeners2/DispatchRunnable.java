/*
 * Runs one of several unrelated tasks chosen by kind, casting the stored target to the type that
 * branch needs. For kind 0, CameraDeviceTracker's disconnect callback posts an instance to the
 * tracker's executor, and the runnable copies the tracker's closed and open session sets under its
 * lock before notifying each session. The other kinds call into activities, a fragment, a
 * Function0 or a profile installer helper. The caller must pair each kind with a target of the
 * matching type.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import actions.ConfirmActions;
import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.photo.ringthing.Photo3DActivity;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

import dialog.CommonDialogFragment;
import dialog.DialogConfig;
import panels.EffectPanelFragment;

import java.util.LinkedHashSet;

/**
 * 按 kind 执行对应任务的 Runnable。
 */
public final class DispatchRunnable implements Runnable {

    /**
     * kind picks the branch and the type target is cast to. kind 4 has no case and falls into the
     * default branch, which expects SceneFusionResultActivity.
     */
    public final int kind;
    /**
     * Held as Object, so a target that doesn't match kind only fails, with ClassCastException,
     * when run executes.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraDeviceTracker.DeviceStateCallback callback = (CameraDeviceTracker.DeviceStateCallback) this.target;
                // Both sets are copied under the lock and iterated outside it, so callbacks never
                // run while the lock is held. Closed entries come first, and a session in both
                // sets is visited once.
                LinkedHashSet set = new LinkedHashSet<>();
                synchronized (callback.tracker.lock) {
                    // LinkedHashSet keeps insertion order, so with closed {A} and open {B, A} the
                    // loop visits A, then B.
                    set.addAll(new LinkedHashSet<>(callback.tracker.closedCameras));
                    set.addAll(new LinkedHashSet<>(callback.tracker.openCameras));
                }
                for (k1_2 session : (LinkedHashSet<k1_2>) set) {
                    // An unchecked exception from one session ends the loop, and the later
                    // sessions are not notified.
                    session.b().l(session);
                }
                return;
            }
            case 1:
                r1_2.r((r1_2) this.target);
                return;
            case 2: {
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                // The function runs on whichever thread executes this runnable.
                callback.invoke();
                return;
            }
            case 3:
                androidx.profileinstaller.c_2.b((Context) this.target, new m.a_2(1), androidx.profileinstaller.c_2.a, false);
                return;
            case 5: {
                AIChatActivity activity = (AIChatActivity) this.target;
                // When canSend(null) returns false, nothing happens.
                if (activity.canSend(null)) {
                    activity.send();
                }
                return;
            }
            case 6: {
                BatchAiRefinementActivity activity = (BatchAiRefinementActivity) this.target;
                activity.refresh();
                return;
            }
            case 7: {
                EffectPanelFragment fragment = (EffectPanelFragment) this.target;
                fragment.refresh();
                return;
            }
            case 8: {
                Photo3DActivity activity = (Photo3DActivity) this.target;
                ((TextView) activity.findViewById(2131232653)).setVisibility(8);
                // isContinuous picks continuous capture over a single shot.
                if (activity.isContinuous) {
                    activity.captureContinuous();
                } else {
                    activity.captureOnce();
                }
                // The capture button is re-enabled once capture has been started.
                View btTakePicture = ((ActivityPatFilterBinding) activity.getBinding()).btTakePicture;
                // The button may be null in the binding, so it is checked before being enabled.
                if (btTakePicture != null) {
                    btTakePicture.setEnabled(true);
                }
                return;
            }
            default: {
                SceneFusionResultActivity activity = (SceneFusionResultActivity) this.target;
                // The dialog is shown only while the host activity is neither destroyed nor
                // finishing.
                if (!activity.getHostActivity().isDestroyed() && !activity.getHostActivity().isFinishing()) {
                    // The loading indicator is hidden first so it doesn't stay behind the dialog.
                    activity.hideLoading();
                    DialogConfig config = new DialogConfig();
                    DialogConfig.TextStyle content = config.contentStyle;
                    content.text = "系统算力繁忙，任务将转入后台排队继续处理，处理进度可至【后台任务】查看";
                    config.cancelListener = null;
                    config.cancelText = "";
                    // ConfirmActions built with this activity and 5 becomes the confirm button's
                    // listener.
                    ConfirmActions confirmAction = new ConfirmActions(activity, 5);
                    config.confirmText = "确认";
                    config.confirmListener = confirmAction;
                    // The dialog is shown through the fragment manager returned by f0.
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.f0();
                    CommonDialogFragment dialog = new CommonDialogFragment<>();
                    dialog.config = config;
                    dialog.showDialog(supportFragmentManager);
                }
                return;
            }
        }
    }

    /**
     * Nothing checks that kind and target agree; the mismatch only shows up inside run.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
