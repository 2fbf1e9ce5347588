/*
 * Dialog that shows the stored points and temporary points counts, read from the default MMKV
 * store with 0 when a key is absent. It also posts a task to run once the title view is handled by
 * its message queue and routes the confirm button to a shared click router.
 */
package app.dialog;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogIDoDetailBinding;
import com.tencent.mmkv.MMKV;

import dialog.BaseBindingDialog;
import dialog.ViewClickRouter;
import app.tasks.ActivityTask;

public final class PointsDetailDialog extends BaseBindingDialog<DialogIDoDetailBinding> {

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final void init() {
        // Each value is read at init, so the numbers reflect the store at the moment the dialog
        // opens.
        getBinding().tvPoints.setText(String.valueOf(MMKV.defaultMMKV().decodeInt("points", 0)));
        getBinding().tvTmpPoints.setText(String.valueOf(MMKV.defaultMMKV().decodeInt("tmpPoints", 0)));
        // post defers the task until the view's queue runs it, which happens after the current
        // layout pass.
        getBinding().tvTitle.post(new ActivityTask(2, this));
        getBinding().tvSure.setOnClickListener(new ViewClickRouter(1, this));
    }
}
