/*
 * Decides what a tap on the edit control does before watermark removal runs. A user with no access
 * token is sent to the login screen. If FindAuthorityRepository.canUseFeature(authCode) returns
 * true, the user is sent to the VIP screen instead. Otherwise the tap is allowed when the user has
 * points, or when the daily "EditPic" count still has uses left; the allowed use is recorded
 * first. When no uses are left, a limit dialog offering membership is shown instead of removing
 * the watermark.
 */
package app.watermark;

import android.view.View;

import com.easy.core.R;
import com.milaren.asp.App;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;

import ixlalor.DialogClickHandler;

import app.authority.FindAuthorityRepository;
import app.featureusage.AppPrefsKt;
import app.screen.ResourceUtils;
import app.video.preview.ModeDismissListener;

import androidx.fragment.app.FragmentManager;

import dialog.AlertParams;
import dialog.MessageDialog;

import navigation.ActivityNavigator;

public final class EditClickListener implements View.OnClickListener {
	public final RemoveWatermarkActivity activity;
	
	@Override
	public final void onClick(View view) {
		App.Companion.getClass();
		int needDialog = 0;
		String it = App.accessToken;
		// The token counts as missing when it is null or has zero length.
		int noToken = it == null || it.length() == 0 ? 1 : 0;
		final RemoveWatermarkActivity activity = this.activity;
		if (noToken != 0) {
			ActivityNavigator.startActivity(activity, LoginActivity.class, null);
			return;
		}
		FindAuthorityRepository repository = FindAuthorityRepository.INSTANCE;
		String authCode = App.authCode;
		repository.getClass();
		
		if (FindAuthorityRepository.canUseFeature(authCode)) {
			ActivityNavigator.startActivity(activity, JoinVipActivity.class, null);
			return;
		}
		
		// Without points, saving is limited by the remaining daily count
		final int points = FindAuthorityRepository.getPoints();
		if (points > 0) {
			// A use is recorded even when points allow saving, so the "EditPic" count grows on
			// this path too.
			AppPrefsKt.reportSurplusCount("EditPic");
		} else {
			// With no stored count, the full default is left; otherwise the used count is
			// subtracted, e.g. a default of 3 with 3 stored uses leaves 0 and shows the dialog.
			int remaining = FindAuthorityRepository.defaultRetryCount;
			Number surplusCount = AppPrefsKt.getSurplusCount("EditPic");
			if (surplusCount != null) {
				int usedCount = surplusCount.intValue();
				remaining = FindAuthorityRepository.defaultRetryCount - usedCount;
			}
			if (remaining <= 0) {
				needDialog = 1;
			} else {
				AppPrefsKt.reportSurplusCount("EditPic");
			}
		}
		
		if (needDialog != 0) {
			final MessageDialog dialog = new MessageDialog();
			final AlertParams params = new AlertParams();
			final float titleSize = ResourceUtils.getAppDimension(R.dimen.x36);
			final AlertParams.StringData title = params.title;
			// The title is null-checked before it is filled, but the message is not.
			if (title != null) {
				title.str = "温馨提示";
			}
			if (title != null) {
				title.fontSize = titleSize;
			}
			final AlertParams.StringData message = params.message;
			message.str = "今日保存已达到上限,开通会员无限制保存";
			params.negativeListener = new ModeDismissListener(2);
			params.negativeText = "取消";
			params.positiveText = "立即开通";
			params.positiveListener = new DialogClickHandler(4, activity);
			dialog.params = params;
			final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			dialog.showDialog(supportFragmentManager);
			
			// Returning here keeps removal from starting while the limit dialog is shown.
			return;
		}
		// Reached only after a use has been recorded, either through points or through a remaining
		// daily use.
		activity.runWatermarkRemoval();
	}
	
	public EditClickListener(RemoveWatermarkActivity activity) {
		this.activity = activity;
	}
}
