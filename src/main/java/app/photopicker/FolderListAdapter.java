/*
 * Feeds a folder list where row 0 is a synthetic "all photos" entry and rows 1..n map to the
 * folders shifted by one. The caller replaces the folders list and sets selectedIndex in adapter
 * positions, so 0 marks the all-photos row. getView reads both to fill in the name, a photo count
 * with a "张" suffix, a Glide-loaded cover and the check mark. Row views are recycled through a
 * holder stored as the view tag.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milaren.asp.bean.ImageGroup;
import com.milaren.asp.R;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹列表adapter
 *
 */
public final class FolderListAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Public and mutable, and the rows reflect changes only after notifyDataSetChanged is called.
     */
    public List<ImageGroup> folders = new ArrayList<ImageGroup>();
    /**
     * Holds an adapter position, not a folder index: 0 selects the all-photos row and 3 selects
     * folders.get(2).
     */
    public int selectedIndex = 0;
    /**
     * Square edge in pixels for Glide's override, read once from the layout_size_65 dimension.
     */
    public final int thumbSize;

    public FolderListAdapter(Activity context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        thumbSize = context.getResources().getDimensionPixelOffset(R.dimen.layout_size_65);
    }

    @Override
    public final int getCount() {
        // One extra row for the all-photos entry, so an empty folders list still gives a count of
        // 1.
        return folders.size() + 1;
    }

    @Override
    public final ImageGroup getItem(int position) {
        // Row 0 has no folder behind it and yields null, and the other rows shift down by one.
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_photo_local_folder, parent, false);
            holder = new FolderViewHolder(convertView);
        } else {
            // Recycled rows carry the holder that FolderViewHolder's constructor stored as the
            // tag.
            holder = (FolderViewHolder) convertView.getTag();
        }
        if (holder != null) {
            ImageView cover = holder.cover;
            TextView name = holder.name;
            TextView size = holder.count;
            if (position == 0) {
                name.setText(context.getResources().getString(R.string.bci_all_photo));
                // Totals the images across all folders, so folders of 3 and 5 images show "8张".
                int count = 0;
                if (folders != null && folders.size() > 0) {
                    for (ImageGroup folder : folders) {
                        count += folder.imageInfos.size();
                    }
                }
                size.setText(new StringBuilder().append(count).append("张").toString());
                // The all-photos row borrows the first folder's cover, and with no folders the
                // cover view keeps whatever it showed before.
                if (folders.size() > 0) {
                    ImageGroup folderBean = folders.get(0);
                    File file = new File(folderBean.cover.path);
                    Glide.with(context).load(file).apply(new RequestOptions()
                                    .error(R.drawable.yingyou_defaultlogo_photo)
                                    .override(thumbSize, thumbSize)
                                    .centerCrop()
                            ).into(cover);
                }
            } else {
                ImageGroup folderBean2 = getItem(position);
                name.setText(folderBean2.name);
                size.setText(folderBean2.imageInfos.size() + "张");
                File file2 = new File(folderBean2.cover.path);
                Glide.with(context).load(file2).apply(new RequestOptions()
                                .placeholder(R.drawable.yingyou_defaultlogo_photo)
                        .override(thumbSize, thumbSize)
                        .centerCrop()
                        ).into(cover);
            }
            // Visibility is set on every bind because a recycled row may still show another row's
            // check, and INVISIBLE keeps the icon's space in the layout.
            if (selectedIndex == position) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches the four child views of one folder row and attaches itself as the row's tag so
     * getView can reuse it.
     */
    public final class FolderViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;
        public final ImageView check;

        public FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.folderCover);
            name = (TextView) view.findViewById(R.id.folderName);
            count = (TextView) view.findViewById(R.id.photoCount);
            check = (ImageView) view.findViewById(R.id.check);
            view.setTag(this);
        }
    }
}
