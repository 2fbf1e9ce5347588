package album;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;

import java.util.ArrayList;

import album3.ImageItem;
import album3.MediaAlbum;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

/**
 * Album folder list. Tapping a row dismisses the popup and reports the folder's title and photos
 * to callback.
 */
public final class AlbumFolderAdapter extends BaseQuickAdapter {
    public interface Callback {
        void onFolderSelected(String title, ArrayList<ImageItem> mediaItems);
    }

    public Callback callback;

    /** The popup the folder list is shown in, when it is shown in one. */
    public PopupWindow popupWindow;

    /** Closes the folder popup, if there is one and it is showing. */
    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public AlbumFolderAdapter() {
        super();
    }

    @Override
    protected final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        MediaAlbum folder = (MediaAlbum) item;
        if (folder == null) return;

        QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
        int count = folder.photoCount;
        String title = folder.title;

        imageViewHolder.getView(R.id.tv_img_num).setVisibility(View.INVISIBLE);
        // The folder cover is loaded into the first image; Glide decodes an image or a video
        // frame from the cover uri alike.
        ImageView coverView = (ImageView) imageViewHolder.getView(R.id.first_image);
        Glide.with(coverView).load(folder.coverUri).into(coverView);
        ((TextView) imageViewHolder.getView(R.id.image_num)).setText("(" + count + ")");
        ((TextView) imageViewHolder.getView(R.id.tv_folder_name)).setText(title);
        // kind 0 routes the tap to the folder-selection branch of DialogClickListener.
        imageViewHolder.itemView.setOnClickListener(new DialogClickListener(this, 0, folder));
    }

    @Override
    protected final RecyclerView.ViewHolder onCreateViewHolder(Context context, android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new QuickViewHolder(R.layout.picture_album_folder_item, parent);
    }
}
