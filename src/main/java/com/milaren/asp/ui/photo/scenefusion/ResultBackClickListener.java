/*
 * Dialog button listener for the result page: any button press, whatever `which` is, calls
 * launchUpdateGroupTask on the held activity.
 */
package com.milaren.asp.ui.photo.scenefusion;

import android.content.DialogInterface;

/**
 * 结果页对话框按钮点击事件监听
 */
public final class ResultBackClickListener implements DialogInterface.OnClickListener {
    public final SceneFusionResultActivity activity;

    public ResultBackClickListener(SceneFusionResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.launchUpdateGroupTask();
    }
}
