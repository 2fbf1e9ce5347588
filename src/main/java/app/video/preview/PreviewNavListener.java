/*
 * Click handler whose action code chooses between closing the preview (0) and opening the VIP join
 * screen (any other value).
 */
package app.video.preview;

import android.content.Intent;
import android.view.View;

import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

public final class PreviewNavListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public final int action;

    public PreviewNavListener(PreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Typed as BaseActivity because only finish and requireActivity are needed here.
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.finish(); // 销毁当前Activity
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The intent is built from requireActivity(), and that same activity starts it.
                Intent intent = new Intent(activity.requireActivity(), JoinVipActivity.class);
                activity.requireActivity().startActivity(intent);
        }
    }
}
