/*
 * Handles the reply to a request that adds a 3D show and acts on the repository's Photo3DActivity,
 * which is read fresh each time and skipped when null. A non-empty view URL is logged, a refresh
 * flag is posted to AppState, and the URL opens in WebActivity as a preview; an empty URL shows a
 * failure toast. Error and success both reset the session and show the super menu, in opposite
 * orders. Only success also dismisses the repository's loading dialog.
 */
package app.photo.ring;

import android.os.Bundle;

import com.milaren.asp.R;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Add3DShowBody;
import com.milaren.asp.ui.photo.ringthing.Photo3DActivity;
import com.milaren.asp.ui.photo.ringthing.Photo3dRepository;
import com.milaren.asp.ui.web.WebActivity;

import app.screen.ToastUtil;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
import media.AppState;
import navigation.ActivityNavigator;

public final class Add3DNetCallback extends NetCallback<Add3DShowBody> {
    public final Photo3dRepository presenter;

    public Add3DNetCallback(Photo3dRepository photo3dRepository) {
        this.presenter = photo3dRepository;
    }

    /**
     * Shows the server message, then a fixed failure toast, before restoring the activity's
     * session and menu.
     */
    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String errorCode, String s, NetResponseBody cacheData) {
        showMessage(s);
        ToastUtil.show("新增3d失败");
        Photo3DActivity photo3DActivity = this.presenter.activity;
        if (photo3DActivity != null) {
            photo3DActivity.resetSession();
        }
        Photo3DActivity currentActivity = this.presenter.activity;
        if (currentActivity != null) {
            currentActivity.showSuperMenu();
        }
    }


    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(Add3DShowBody o) {
        Add3DShowBody result = (Add3DShowBody) o;
        Photo3DActivity photo3DActivity;
        if (result != null) {
           
            // A null result skips both branches but still runs the cleanup below.
            if (result.getViewUrl().length() > 0){

            Logger2.logLazy(new AddSuccessLog(result));
            AppState.isRefreshing.postValue(Boolean.TRUE);
                photo3DActivity = this.presenter.activity;
                if (photo3DActivity != null) {
                    String viewUrl = result.getViewUrl();
                    Bundle bundle = new Bundle();
                    // The bundle keys come from string resources, so WebActivity must look them up
                    // with the same resource ids.
                    bundle.putString(photo3DActivity.getString(R.string.key_page_url), viewUrl);
                    bundle.putString(photo3DActivity.getString(R.string.key_nav_title), "预览");
                    bundle.putBoolean(photo3DActivity.getString(R.string.key_is_need_immerse), false);
                    Unit unit = Unit.INSTANCE;
                    ActivityNavigator.startActivity(photo3DActivity, WebActivity.class, bundle);
                }
            }else {
               ToastUtil.show("新增3d失败");}
        }
        // Runs the dismissal on the main dispatcher because it touches the dialog.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissOnSuccessCoroutine(this.presenter, null));
        photo3DActivity = this.presenter.activity;
        if (photo3DActivity != null) {
            photo3DActivity.showSuperMenu();
        }
        Photo3DActivity currentActivity = this.presenter.activity;
        if (currentActivity != null) {
            currentActivity.resetSession();
        }
    }

}
