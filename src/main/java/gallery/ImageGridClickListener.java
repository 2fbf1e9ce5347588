package gallery;

import android.app.Activity;

import com.milaren.asp.ui.index.PreviewActivity;
import com.milaren.asp.weight.MultiImageView;

import java.util.ArrayList;

/**
 * Opens the tapped picture of an image grid in the full-screen preview, paging through images.
 */
public final class ImageGridClickListener implements MultiImageView.ItemClickListener {

    public final Activity activity;
    public final int kind;
    public final ArrayList<String> images;

    public ImageGridClickListener(Activity activity, int kind, ArrayList<String> images) {
        this.activity = activity;
        this.kind = kind;
        this.images = images;
    }

    @Override
    public void onItemClick(int position) {
        PreviewActivity.PreviewStarter.INSTANCE.start(activity, images, position);
    }
}
