/*
 * Backs a photo grid. items holds the photo FileItems, and when showHeader is set (the constructor
 * turns it on) a header cell sits at position 0, shifting every photo one slot down.
 * toggleSelection records picks in selectedItems, and getView draws them as a checkmark state and
 * a mask. Thumbnails load through Glide as thumbSize squares, so no photo loads until thumbSize is
 * set above zero.
 */
package app.photo.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.milaren.asp.bean.FileItem;
import com.umeng.cconfig.R;

import java.io.File;
import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Both -1 values are MATCH_PARENT; getView gives these params to any cell whose height differs
     * from thumbSize.
     */
    public AbsListView.LayoutParams itemParams;
    public final ArrayList<FileItem> items = new ArrayList<>();
    /**
     * Cap on selectedItems, checked only in selection mode.
     */
    public final int maxCount = 9;
    /**
     * When false, a tap replaces the selection with one item and checkboxes stay hidden; when
     * true, taps toggle items up to maxCount.
     */
    public boolean selectionMode;
    public boolean showHeader;
    public int thumbSize;

    /**
     * Caches a photo cell's child views and stores itself as the view's tag, which getView reads
     * back to tell a reusable photo cell from a header.
     */
    public final class ViewHolder {
        public final View itemView;
        public final ImageView image;
        public final ImageView checkBox;
        public final View selectedMask;

        public ViewHolder(View view) {
            this.itemView = view;
            this.image = (ImageView) view.findViewById(R.id.image);
            this.checkBox = (ImageView) view.findViewById(R.id.checkmark);
            this.selectedMask = view.findViewById(R.id.mask);
            view.setTag(this);
        }
    }

    /**
     * Maps an adapter position to a photo. With the header on, position 0 returns null and later
     * positions shift back by one, e.g. position 3 gives items.get(2).
     */
    public final FileItem getItem(int index) {
        ArrayList<FileItem> arrayList = this.items;
        if (this.showHeader) {
            if (index == 0) {
                return null;
            }
            index--;
        }
        return arrayList.get(index);
    }

    /**
     * One more than items.size() when the header is shown, e.g. 5 photos give 6 cells.
     */
    public final int getCount() {
        ArrayList<FileItem> arrayList = this.items;
        boolean hasHeader = this.showHeader;
        int size = arrayList.size();
        return hasHeader ? size + 1 : size;
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Type 0 is the header and 1 a photo cell; the 2 from getViewTypeCount must cover both so the
     * list recycles views per type.
     */
    public final int getItemViewType(int i) {
        return (this.showHeader && i == 0) ? 0 : 1;
    }

    public final int getViewTypeCount() {
        return 2;
    }

    public PhotoGridAdapter(Context context) {
        this.context = context;
        this.showHeader = true;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        Object systemService = context.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.itemParams = new AbsListView.LayoutParams(-1, -1);
    }

    /**
     * Null is ignored, so passing the header's item does nothing. Outside selection mode the list
     * ends up holding just this item. In selection mode a selected item is removed, and an
     * unselected one is added only while fewer than maxCount are chosen, e.g. with 9 selected a
     * tenth is ignored.
     */
    public final void toggleSelection(FileItem fileItem) {
        if (fileItem == null) {
            return;
        }
        ArrayList<FileItem> arrayList = this.selectedItems;
        if (!this.selectionMode) {
            arrayList.clear();
            arrayList.add(fileItem);
        } else if (arrayList.contains(fileItem)) {
            arrayList.remove(fileItem);
        } else {
            if (!(this.maxCount == arrayList.size())) {
                arrayList.add(fileItem);
            }
        }
        // Rebinds all cells so checkmarks and masks match the new selection.
        notifyDataSetChanged();
    }

    /**
     * Header cells are inflated anew on every call and tagged null; photo cells reuse convertView
     * through its ViewHolder tag.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == 0) {
            view = this.inflater.inflate(R.layout.layout_photo_grid_14b, viewGroup, false);
            view.setTag(null);
        } else if (getItemViewType(i) == 1) {
            ViewHolder viewHolder;
            if (view == null) {
                view = this.inflater.inflate(R.layout.layout_photo_grid_14c, viewGroup, false);
                viewHolder = new ViewHolder(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
                // A null tag marks a header view handed over for reuse, so a fresh photo cell is
                // inflated instead.
                if (viewHolder == null) {
                    view = this.inflater.inflate(R.layout.layout_photo_grid_14c, viewGroup, false);
                    viewHolder = new ViewHolder(view);
                }
            }
            FileItem item = getItem(i);
            if (item != null) {
                PhotoGridAdapter photoGridAdapter = PhotoGridAdapter.this;
                if (photoGridAdapter.selectionMode) {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkBox.setVisibility(View.GONE);
                }
                if (photoGridAdapter.selectedItems.contains(item)) {
                    viewHolder.checkBox.setSelected(true);
                    viewHolder.selectedMask.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkBox.setSelected(false);
                    viewHolder.selectedMask.setVisibility(View.GONE);
                }
                File file = new File(item.path);
                // No request is started while thumbSize is 0 or less.
                if (photoGridAdapter.thumbSize > 0) {
                    RequestBuilder<Drawable> request = Glide.with(photoGridAdapter.context).load(file);
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_def).error(R.drawable.ic_def);
                    int size = photoGridAdapter.thumbSize;
                    request.apply(requestOptions.override(size, size).centerCrop().centerCrop()).into(viewHolder.image);
                }
            }
            // Set on each bind so the listener toggles the item at the position this view now
            // shows.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    PhotoGridAdapter photoGridAdapter = PhotoGridAdapter.this;
                    photoGridAdapter.toggleSelection(photoGridAdapter.getItem(i));
                }
            });
        }
        // The cast needs AbsListView.LayoutParams on the view.
        if (((AbsListView.LayoutParams) view.getLayoutParams()).height != this.thumbSize) {
            view.setLayoutParams(this.itemParams);
        }
        return view;
    }

    public final ArrayList<FileItem> selectedItems = new ArrayList<>();
}
