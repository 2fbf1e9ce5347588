package pick;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.milaren.asp.ui.user.FeedbackActivity;
import com.milaren.asp.ui.user.PictureSelectResultListener;

import album2.AlbumLauncher;
import album3.ImageItem;
import ui.adapters.ImageItemAdapter;

/**
 * Picture grid clicks; kind 5 is the feedback screen, where the empty "add" tile opens the album
 * and the picked pictures are put in front of it.
 */
public final class ImageItemClickListener implements OnItemClickListener {
    public final ImageItemAdapter adapter;
    public final int kind;
    public final Object target;

    public ImageItemClickListener(ImageItemAdapter adapter, int kind, Object target) {
        this.adapter = adapter;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        if (kind == 5) {
            FeedbackActivity activity = (FeedbackActivity) target;
            ImageItem item = (ImageItem) adapter.getItem(position);
            String path = item.getPath();
            if (path == null || path.length() == 0) {
                AlbumLauncher.openFolders(new PictureSelectResultListener(adapter, activity));
            }
        }
    }
}
