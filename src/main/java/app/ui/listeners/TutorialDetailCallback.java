/*
 * Network callback that loads a tutorial into TutorialDetailActivity. On success it stores the
 * article and refreshes the favorite display. It then sets the video path, attaches
 * VideoPreparedListener, reports a play event with the title, and clicks the play/pause button. On
 * error it shows the message.
 */
package app.ui.listeners;

import android.widget.VideoView;

import com.milaren.asp.bean.ArticleItem2;
import com.milaren.asp.databinding.ActivityTutorialDetailBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TutorialDetailActivity;
import app.authority.ClickReportAgent;

public final class TutorialDetailCallback extends NetCallback<ArticleItem2> {
    public final TutorialDetailActivity activity;

    public TutorialDetailCallback(TutorialDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ArticleItem2 data) {
        ArticleItem2 article2 = (ArticleItem2) data;

        TutorialDetailActivity t = this.activity;
        // Stored first because every later step reads the tutorial back from the activity.
        t.setTutorial(article2);
        t.refreshFavorite();

        VideoView videoView = ((ActivityTutorialDetailBinding)t.getBinding()).vvVideo;
        ArticleItem2 article3 = t.getTutorial();
        // A null tutorial gives the video view a null path.
        videoView.setVideoPath(article3 != null ? article3.getArticleVideoUrl() : null);

        ((ActivityTutorialDetailBinding)t.getBinding()).vvVideo.setOnPreparedListener(new VideoPreparedListener(t));

        ArticleItem2 article4 = t.getTutorial();
        if (article4 != null) {
            ClickReportAgent.reportEvent("use_same_play", String.valueOf(article4.getArticleTitle()));
        }

        ((ActivityTutorialDetailBinding)t.getBinding()).playPauseButton.performClick();
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody body) {
        showMessage(msg);
    }
}
