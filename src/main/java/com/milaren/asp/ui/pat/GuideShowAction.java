/*
 * Shows a one-page guide that highlights the save button of the activity's current fragment, but
 * only when ResponseUtils.isAuthCodeValid returns false for the code "0215"; otherwise it does
 * nothing. The highlight target is looked up through the host fragment's page config and its
 * content view. The page fades in over 500 ms and out over 100 ms, and is described entirely on a
 * GuidePage added to a GuideBuilder before show() is called.
 */
package com.milaren.asp.ui.pat;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import app.dialog.ResponseUtils;

import ui.base.BaseFragment;
import ui.base.PageConfig;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPatFilterBinding;

import guide.GuideBuilder;

import page.GuidePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.screen.ResourceUtils;

public final class GuideShowAction extends Lambda implements Function0 {
    public final BasePatFilterActivity<ActivityPatFilterBinding> activity;

    @Override 
    public final Object invoke() {
        if (!ResponseUtils.isAuthCodeValid(App.Companion, "0215")) {
            BasePatFilterActivity<ActivityPatFilterBinding> activity = this.activity;
            Fragment hostFragment = activity.fragmentHost.currentFragment;
            BaseFragment baseFragment = hostFragment instanceof BaseFragment ? (BaseFragment) hostFragment : null;
            // Stays null when the current fragment is not a BaseFragment, or it has no page config
            // or content view, or tv_image_save is not found; addHighlight then receives null.
            View highlightView = null;

            if (baseFragment != null) {
                PageConfig pageConfig = baseFragment.getViewState();
                if (pageConfig != null) {
                    View view = pageConfig.contentGroup;
                    if (view != null) {
                        highlightView = view.findViewById(R.id.tv_image_save);
                    }
                }
            }
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500L);
            // With fillAfter set, each animation keeps its final alpha once it ends, so the page
            // stays fully shown after entering and fully hidden after exiting instead of snapping
            // back.
            animation.setFillAfter(true);
            Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
            animation2.setDuration(100L);
            animation2.setFillAfter(true);
            GuideBuilder builder = new GuideBuilder(activity);
            builder.label = "guide2";
            builder.maxShowCount = 1;
            GuidePage config = new GuidePage();
            config.addHighlight(highlightView, 4, 50, 15);
            config.layoutRes = R.layout.guide_layout2;
            // btn_finish, from guide_layout2, is the only id in clickIds; with cancelable turned
            // off below, that is the control this page offers.
            int[] ids = {R.id.btn_finish};
            config.clickIds = ids;
            config.cancelable = false;
            config.backgroundColor = ResourceUtils.getAppColor(R.color.bg_mask);
            config.enterAnimation = animation;
            config.exitAnimation = animation2;
            // The page has to be in builder.pages before show(), which is why show() is called
            // last.
            builder.pages.add(config);
            builder.show();
        }
        return Unit.INSTANCE;
    }

    public GuideShowAction(BasePatFilterActivity<ActivityPatFilterBinding> activity) {
        super(0);
        this.activity = activity;
    }
}
