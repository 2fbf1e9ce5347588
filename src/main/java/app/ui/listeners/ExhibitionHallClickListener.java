/*
 * Routes clicks on the exhibition hall screen by the action code fixed at construction. Action 0
 * opens the publish screen with a result callback bound to the hall, and any other code opens the
 * my-likes screen.
 */
package app.ui.listeners;

import android.view.View;

import navigation.ActivityNavigator;

import com.milaren.asp.ui.index.ExhibitionHallActivity;
import com.milaren.asp.ui.index.PublishProductActivity;
import com.milaren.asp.ui.index.TrendsMyLikesActivity;

public final class ExhibitionHallClickListener implements View.OnClickListener {
    public final int action;
    public final ExhibitionHallActivity activity;

    public ExhibitionHallClickListener(ExhibitionHallActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: { // 进入发布流程
                // The third argument is null, so no Bundle of extras is sent. The fourth is a
                // ReloadTrendsAndInfoOnResult bound to this hall activity, so the hall can react
                // to the publish screen's result.
                ActivityNavigator.startActivity(activity, PublishProductActivity.class, null,
                        new ExhibitionHallActivity.ReloadTrendsAndInfoOnResult(activity));
                break;
            }

            default: { // 点击“我的喜欢”按钮
                ActivityNavigator.startActivity(activity, TrendsMyLikesActivity.class);
                break;
            }
        }
    }
}
