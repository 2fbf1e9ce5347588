/*
 * Handles taps on poster covers. A user without an access token is sent to the login screen.
 * Otherwise the tapped cover's id is put into a poster editor URL, which opens in the in-app web
 * page titled as a template preview. The URL, title, tracking tag and history flag are passed in a
 * Bundle.
 */
package app.poster;

import android.os.Bundle;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.PosterItem;
import com.milaren.asp.ui.poster.MoreXrjPosterActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.web.WebActivity;

import adapters.CoverImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class PosterTemplateClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {
    public final MoreXrjPosterActivity activity;
    public final CoverImageAdapter adapter;

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public final void onClick(BaseQuickAdapter<Object, ?> clickedAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        App.Companion.getClass();
        // A null or empty token counts as logged out.
        String token = App.accessToken;
        boolean loggedOut = true;
        if (token != null && token.length() != 0) {
            loggedOut = false;
        }
        MoreXrjPosterActivity moreXrjPosterActivity = this.activity;
        if (loggedOut) {
            // Returns right after starting login, so the poster page is not opened as well.
            ActivityNavigator.startActivity(moreXrjPosterActivity, LoginActivity.class, null, null);
            return;
        }
        Bundle bundle = new Bundle();
        // Reads the item from this listener's cover adapter; the clickedAdapter parameter is not
        // used.
        PosterItem posterItem = (PosterItem) this.adapter.getItem(i);
        // A missing item makes the id part of the URL the text "null"; img is always empty.
        bundle.putString(moreXrjPosterActivity.getString(R.string.str_param_url), "https://poster.example/index.html#/pages/diy/diy?id=" + (posterItem != null ? posterItem.getId() : null) + "&img=");
        bundle.putString(moreXrjPosterActivity.getString(R.string.str_param_title), "模板预览");
        // The "uapp" value tags this page view with a fixed string.
        bundle.putString("uapp", "PV_Detail_Poster");
        bundle.putBoolean(moreXrjPosterActivity.getString(R.string.str_param_is_history), false);
        ActivityNavigator.startActivity(moreXrjPosterActivity, WebActivity.class, bundle, null);
    }

    public PosterTemplateClickListener(MoreXrjPosterActivity moreXrjPosterActivity, CoverImageAdapter coverImageAdapter) {
        this.activity = moreXrjPosterActivity;
        this.adapter = coverImageAdapter;
    }
}
