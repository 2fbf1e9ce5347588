package app.ui.listeners;

import android.widget.VideoView;

import com.milaren.asp.bean.ArticleItem2;
import com.milaren.asp.databinding.ActivityTutorialDetailBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TutorialDetailActivity;
import app.authority.ClickReportAgent;

/**
 * Loads the tutorial article, then binds its video and starts playback.
 */
public final class TutorialDetailCallback extends NetCallback {
    public final TutorialDetailActivity activity;

    public TutorialDetailCallback(TutorialDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        ArticleItem2 article2 = (ArticleItem2) data;

        TutorialDetailActivity t = this.activity;
        t.article = article2;
        t.refreshArticle();

        VideoView videoView = ((ActivityTutorialDetailBinding)t.getBinding()).vvVideo;
        ArticleItem2 article3 = t.article;
        // A null URL is passed through when the article is absent.
        videoView.setVideoPath(article3 != null ? article3.getArticleVideoUrl() : null);

        ((ActivityTutorialDetailBinding)t.getBinding()).vvVideo.setOnPreparedListener(new VideoPreparedListener(t));

        ArticleItem2 article4 = t.article;
        if (article4 != null) {
            // The report is sent only when an article exists.
            ClickReportAgent.reportEventWithDefaults(ClickReportAgent.INSTANCE, "use_same_play", String.valueOf(article4.getArticleTitle()), null, 12);
        }

        ((ActivityTutorialDetailBinding)t.getBinding()).playPauseButton.performClick();
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody body) {
        showMessage(msg);
    }
}
