/*
 * Drives a photo grid with an optional camera cell at position 0, followed by one cell per image,
 * and tracks which images are picked. Images come in through setImages and earlier picks through
 * setSelectedPaths. A tap on a thumbnail or its check box goes through toggleSelection, which
 * enforces maxCount and redraws the grid, and then selectionListener is told. The images and
 * selected lists are the shared state: getView reads both to draw each cell, and getSelectedPaths
 * turns selected back into paths in pick order.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milaren.asp.bean.FileItem;
import com.milaren.asp.R;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.screen.ResourceUtils;
import app.screen.ToastMessage;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * 图片选择适配器
 *
 */
public final class PhotoPickerAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Cap checked by toggleSelection, and it only limits picks made by tapping.
     */
    public int maxCount = 9;
    /**
     * When true, every image position shifts by one to leave room for the camera cell at 0.
     */
    public boolean showCamera = true;
    /**
     * Thumbnail edge in pixels. It starts at 0, and while it stays 0 getView loads no thumbnails.
     */
    public int imageSize;
    public final LayoutInflater inflater;
    public final ArrayList<FileItem> images = new ArrayList<FileItem>();
    /**
     * Kept in pick order, and this same list object is what the listener receives.
     */
    public final ArrayList<FileItem> selected = new ArrayList<FileItem>();

    /**
     * Called after each tap on a photo cell with the current selection list.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(ArrayList<FileItem> selectedImages);
    }

    public OnSelectionChangedListener selectionListener;

    public PhotoPickerAdapter(Activity context, boolean showCamera) {
        this.context = context;
        this.showCamera = showCamera;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 根据路径找到图片 O(n) 函数
     */
    public final FileItem findImageByPath(String path) {
        // Matches case-insensitively and returns the first hit, or null when nothing matches.
        if (images != null && images.size() > 0) {
            for (FileItem image : images) {
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }

        return null;
    }

    /**
     * 点击选择图片
     */
    public final void toggleSelection(FileItem filE) {

        // Null arrives when a tap maps to the camera position through getItem.
        if (filE == null) {
            return;
        }
        // 已经选择过该图片
        if (selected.contains(filE)) {
            // Removal and the contains check above both rely on FileItem equality.
            selected.remove(filE);
        } else if (this.maxCount == this.selected.size()) {
            // 已达到最大选择数量，提示
            String msg = ResourceUtils.getAppString(R.string.bci_max_select_error);
            if (!TextUtils.isEmpty(msg)) {
                // 读取以触发调度器初始化
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // The toast runs as a coroutine on the main dispatcher, so the message shows on
                // the main thread while this method returns at once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToastMessage(context, msg, 0, null));
            }
        } else {
            // 未选择该图片
            selected.add(filE);
        }

        // Redraws all cells so check marks and masks match the selection, also after a refused
        // pick.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // With 20 images this gives 21 cells when the camera is shown and 20 without it.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // The camera cell is inflated fresh every time and is never reused.
            convertView = inflater.inflate(R.layout.item_gv_photo_local_camera, parent, false);
            // A null tag marks a camera view. If such a view comes back as convertView for a photo
            // cell, the branch below inflates a new photo view instead of using it.
            convertView.setTag(null);
        } else if (viewType == 1) {
            ItemViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gv_photo_local, parent, false);
                holder = new ItemViewHolder(convertView);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
                if (holder == null) {
                    convertView = inflater.inflate(R.layout.item_gv_photo_local, parent, false);
                    holder = new ItemViewHolder(convertView);
                }
            }
            final FileItem item = getItem(position);
            if (item != null) {
                // 判断是否已选择
                if (selected.contains(item)) {
                    holder.checkBox.setSelected(true);
                    holder.checkBox.setImageResource(R.drawable.btn_photo_check_select_3x);
                    holder.mask.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setSelected(false);
                    holder.checkBox.setImageResource(R.drawable.btn_photo_check_no_select_3x);
                    holder.mask.setVisibility(View.GONE);
                }

                File file = new File(item.path);
                // With no known size no load starts, so a recycled cell can keep its previous
                // thumbnail.
                if (imageSize > 0) {
                    Glide.with(context).load(file).apply(new RequestOptions()
                                    .placeholder(R.drawable.yingyou_defaultlogo_photo)
                                    .error(R.drawable.yingyou_defaultlogo_photo)
                                    .override(imageSize, imageSize)
                                    .centerCrop()
                                    .centerCrop()
                            ).into(holder.thumbnail);
                }
            }

            // Listeners are rebuilt on each bind so they capture this call's position rather than
            // the one the recycled view had before.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(getItem(position));
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(selected);
                    }
                }
            });

            // A tap on the picture toggles the same way as a tap on the check box.
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(getItem(position));
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(selected);
                    }
                }
            });
        }

        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types: 0 for the camera cell and 1 for photo cells.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final FileItem getItem(int i) {
        // Maps a grid position to an image index, so with the camera shown position 5 returns
        // images.get(4).
        if (showCamera) {
            if (i == 0) {
                return null;
            }
            i = i - 1;
        }
        return images.get(i);
    }

    /**
     * 获取所选择的图片路径
     *
     * @return ArrayList<String> 已选择图片路径
     */
    public final ArrayList<String> getSelectedPaths() {
        // Builds a new list on each call, so the caller can change it without touching the
        // selection.
        ArrayList<String> paths = new ArrayList<String>();
        for (FileItem item : selected) {
            paths.add(item.path);
        }
        return paths;
    }

    public final void setSelectedPaths(List<String> paths) {
        // 逐一检查，删除不存在的选择
        Iterator<FileItem> itr = this.selected.iterator();
        while (itr.hasNext()) {
            FileItem image = itr.next();
            if (!paths.contains(image.path)) {
                itr.remove();
            }
        }
        // 逐一添加需要选择的
        for (String path : paths) {
            FileItem image = findImageByPath(path);
            if (image != null && !this.selected.contains(image)) {
                this.selected.add(image);
            }
        }
        notifyDataSetChanged();
    }

    public final void setImages(List<FileItem> images) {
        // A null or empty list leaves the current images in place, and only a non-empty list
        // replaces them.
        if (images != null && images.size() > 0) {
            this.images.clear();
            this.images.addAll(images);
        }

        notifyDataSetChanged();
    }

    /**
     * Holds one photo cell's views, starts the check box on the unselected icon, and stores itself
     * as the view tag.
     */
    public final class ItemViewHolder {
        public final View root;
        public final ImageView thumbnail;
        public final ImageView checkBox;
        public final View mask;

        public ItemViewHolder(View view) {
            this.root = view;
            thumbnail = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.itemCheck);
            checkBox.setImageResource(R.drawable.btn_photo_check_no_select_3x);
            mask = view.findViewById(R.id.mask);
            view.setTag(this);
        }
    }
}
