/*
 * Handles taps on poster items in the preview list. A user without an access token is sent to the
 * login screen. Otherwise the tapped item's id is put into a poster editor URL, which opens in the
 * in-app web page titled as a template preview. The web activity reads its parameters from a
 * Bundle whose keys come from string resources.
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

import adapters.PosterImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class PosterPreviewClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {
    public final MoreXrjPosterActivity activity;
    public final PosterImageAdapter adapter;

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
        // Reads the item from this listener's own adapter; the clickedAdapter parameter is not
        // used.
        PosterItem posterItem = (PosterItem) this.adapter.getItem(i);
        // If no item exists at that position, the id part of the URL becomes the text "null". The
        // img parameter is always left empty.
        bundle.putString(moreXrjPosterActivity.getString(R.string.str_param_url), "https://poster.example/index.html#/pages/diy/diy?id=" + (posterItem != null ? posterItem.getId() : null) + "&img=");
        bundle.putString(moreXrjPosterActivity.getString(R.string.str_param_title), "模板预览");
        bundle.putString("uapp", "PV_Detail_Poster");
        // The web page is opened with its history flag set to false.
        bundle.putBoolean(moreXrjPosterActivity.getString(R.string.str_param_is_history), false);
        ActivityNavigator.startActivity(moreXrjPosterActivity, WebActivity.class, bundle, null);
    }

    public PosterPreviewClickListener(MoreXrjPosterActivity moreXrjPosterActivity, PosterImageAdapter posterImageAdapter) {
        this.activity = moreXrjPosterActivity;
        this.adapter = posterImageAdapter;
    }
}
