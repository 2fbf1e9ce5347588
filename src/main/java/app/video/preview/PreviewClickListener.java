/*
 * One click handler class serves two views, chosen by the action code. Action 0 pauses playback,
 * and any other action opens the filter panel. Pausing happens only when both the play icon and
 * the save panel are hidden. The pause cancels the activity's job, pauses the player and the video
 * view, calls seekPlayer(300) and refreshes the play state. The filter action sends users without
 * an access token to login. If the panel is already open it calls showFilter. Otherwise it saves
 * the current filter bean and shows a MenuFilterFragment2 in the filter container.
 */
package app.video.preview;

import android.view.View;

import app.screen.FragmentStackManager;
import app.ui.menu.MenuFilterFragment2;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.user.LoginActivity;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import kotlinx.coroutines.CoroutineScopeKt;

import scene.FilterScene;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public final int action;

    public PreviewClickListener(PreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        PreviewActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // 切换视频播放状态
                if (activity.getBinding().ivPlay.getVisibility() == View.GONE
                        && activity.getBinding().llSavaVideo.getVisibility() == View.GONE) {
                    activity.getBinding().ivPlay.setVisibility(View.VISIBLE);
                    // Raises the icon in z-order so it draws above its sibling views.
                    activity.getBinding().ivPlay.bringToFront();
                    CoroutineScopeKt.cancel(activity.getJob(), null);
                    activity.pausePlayer();
                    activity.getBinding().videoView.pause();
                    activity.seekPlayer(300);
                    activity.updatePlayState();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                String token = App.accessToken;
                // A null token and an empty token both count as logged out and lead to the login
                // screen.
                if (token == null ||
                        token.length() == 0) {
                    ActivityNavigator.startActivity(activity, LoginActivity.class);
                    break;
                }
                // 检查可见性并切换状态
                if (activity.getBinding().llFilter.getVisibility() == View.VISIBLE) {
                    // When the panel is already visible, showFilter is called instead of adding
                    // the fragment again.
                    activity.showFilter();
                } else {
                    // Takes a snapshot of the current filter bean before the menu opens.
                    activity.setPreviousBean(activity.getFilterBean());

                    activity.getBinding().llFilter.setVisibility(View.VISIBLE);
                    activity.getBinding().viewSub.setVisibility(View.GONE);

                    Logger2.info("showFilter");
                    activity.getBinding().flFilterContent.setVisibility(View.VISIBLE);
                    FragmentStackManager fragmentStack = (FragmentStackManager) activity.getFragmentManagerLazy().getValue();
                    // A new fragment is built on every click. showOrAddFragment decides whether it
                    // is shown or added in fl_filter_content.
                    MenuFilterFragment2 fragmentmenuFilter = new MenuFilterFragment2(null, FilterScene.LightBox, new FilterCallback(activity));
                    fragmentmenuFilter.showTabs = true;
                    fragmentmenuFilter.onItemSelected = new FilterSelectListener(activity);
                    fragmentmenuFilter.onDismissed = new FilterDismissListener(activity);
                    fragmentmenuFilter.setIntensityVisible(false);

                    fragmentStack.showOrAddFragment(R.id.fl_filter_content, fragmentmenuFilter);

                }
                break;
        }
    }
}
