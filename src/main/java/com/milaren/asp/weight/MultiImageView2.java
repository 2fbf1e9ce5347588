/*
 * Lays out a list of product images either as one picture at natural aspect or as a vertical stack
 * of horizontal rows of square cells. setList stores the list and, once a content width is known,
 * derives cell sizes and shared layout params, then rebuilds every child. Until a width is
 * measured, setList leaves a blank child and onMeasure replays it. createItemView builds each
 * cell, loads its url and reports taps to itemClickListener with the image's list index. Video
 * items get a camera badge overlaid at bottom-left. The mode setters are read only while building,
 * so they take effect on the next setList.
 */
package com.milaren.asp.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import android.graphics.drawable.Drawable;
import app.image.ImageLoader;
import app.screen.ResourceUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.milaren.asp.R;
import com.milaren.asp.bean.ProductImage;

import java.util.List;

/**
 * 九宫格图片
 */
public class MultiImageView2 extends LinearLayout {

    /**
     * Static, so one measured width is shared by every instance of this view; zero means not yet
     * measured, and setList then defers building.
     */
    public static int contentWidth = 0;
    /**
     * Caller-set cap on a single picture's height, used only when greater than zero and below
     * maxImageHeight.
     */
    public int limitHeight = 0;
    public int itemSize = 0;
    /**
     * Set to contentWidth in setList, so a single picture is at most as tall as the content area
     * is wide.
     */
    public int maxImageHeight;
    public int maxPerRow = 3;
    /** Gap in px between columns and between rows. */
    public int spacing = 12;
    /**
     * When true, each cell is inflated from item_select_trends, and that inflated view, not the
     * bare ImageView, is added to the layout.
     */
    public Boolean searchByImage = false;
    /**
     * When false, setList overrides maxPerRow with 2 for four images and 3 otherwise; when true,
     * the value from setMaxPerRowCount is kept and also divides the cell width.
     */
    public boolean automatic = false;
    /**
     * With exactly one image and this true, the image is shown at natural aspect instead of as a
     * square cell.
     */
    public boolean singlePictureMode = true;
    public List<ProductImage> imageList;
    /**
     * True when setList ran before any width was known; onMeasure then calls setList again.
     */
    private boolean pendingList = false;
    /**
     * Rebuilt on each setList with a known width; one instance is shared by all cells using it, so
     * changing it changes every such cell.
     */
    public LayoutParams wrapParams, itemParams, rowParams, squareParams;
    public ItemClickListener itemClickListener;

    public MultiImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first measurement with a positive width fixes contentWidth; later passes only
        // replay a deferred list.
        if (contentWidth == 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            switch (widthMode) {
                case MeasureSpec.UNSPECIFIED:
                    widthSize = 0;
                    break;
                case MeasureSpec.AT_MOST:
                    widthSize = Math.min(0, widthSize);
                    break;
                case MeasureSpec.EXACTLY:
                    break;
            }

            // Only an EXACTLY spec can give a positive width here, since the other two modes leave
            // widthSize at zero.
            if (widthSize > 0) {
                // Padding is removed so cell widths fit inside the content area.
                contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
                if (imageList != null && imageList.size() > 0) {
                    setList(imageList);
                }
            }
        } else if (pendingList && imageList != null && imageList.size() > 0) {
            setList(imageList);
        }

        // Measuring runs after the children are rebuilt, so the new rows are included.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 每行最多显示的图片数量
     *
     * @param maxItemsPerLine int
     */
    public void setMaxPerRowCount(int maxItemsPerLine) {
        maxPerRow = maxItemsPerLine;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public void setIsSearchByImage(Boolean searchByImage) {
        this.searchByImage = searchByImage;
    }

    public void setSinglePictureMode(boolean flag) {
        this.singlePictureMode = flag;
    }

    /**
     * 解析图片集
     *
     * @param imageList List
     */
    public void setList(List<ProductImage> imageList) {
        if (imageList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        // Cell width example: with contentWidth 1000 and spacing 12, two or four images get
        // (1000-12)/2 = 494 px each; other counts get (1000-24)/3 = 325 px when not automatic,
        // with integer division dropping the remainder.
        this.imageList = imageList;

        //根据imageList中图片的个数决定如何显示
        if (contentWidth > 0) {
            //每个item的宽度
            itemSize = (imageList.size() == 2 || imageList.size() == 4) ? (contentWidth - spacing) / 2 :
                    (contentWidth - 2 * spacing) / (automatic ? maxPerRow : 3);
            maxImageHeight = contentWidth;
            wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            squareParams = new LayoutParams(itemSize, itemSize);
            itemParams = new LayoutParams(itemSize, itemSize);
            // Left margin only; first-column cells use squareParams instead, so a row of three
            // spans 3 cells plus 2 gaps.
            itemParams.setMargins(spacing, 0, 0, 0);
            //每行的layout
            rowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        // Set here so onMeasure knows whether a rebuild is still owed.
        pendingList = contentWidth == 0;
        setOrientation(LinearLayout.VERTICAL);
        // Previous children are always discarded, so each call fully replaces the grid.
        removeAllViews();

        // Without a width no sizes exist; a blank child is left and onMeasure later replays this
        // call.
        if (contentWidth == 0) {
            addView(new View(getContext()));
            return;
        }
        if (imageList == null || imageList.size() == 0) {
            return;
        }

        // A video shows its thumbnail with a camera badge; otherwise the url is shown, and an
        // empty url on a non-video adds nothing.
        if (imageList.size() == 1 && singlePictureMode) {
            loadedCount = 0;
            if (imageList.get(0).getVideoFlag().equals("1")) {
                final View view = createItemView(0, false, TextUtils.isEmpty(imageList.get(0).getThumbnailUrl()) ?
                        "" : imageList.get(0).getThumbnailUrl(), this);
                // The frame stacks the badge over the thumbnail.
                FrameLayout viewGroup = new FrameLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                        .WRAP_CONTENT);
                viewGroup.addView(view, layoutParams);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(com.milaren.asp.R.mipmap.ic_camera);
                viewGroup.addView(imageView, new LinearLayout.LayoutParams(LayoutParams
                        .WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(LayoutParams
                        .WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                fParams.setMargins((int) ResourceUtils.getAppDimension(R.dimen.x10), 0, 0, (int) ResourceUtils.getAppDimension
                        (R.dimen.x10));
                // The badge is pinned to the bottom-left, offset by the x10 dimension from the
                // left and bottom edges.
                fParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

                imageView.setLayoutParams(fParams);
                addView(viewGroup, wrapParams);
            } else if (!TextUtils.isEmpty(imageList.get(0).getUrl())) {
                final View view = createItemView(0, false, imageList.get(0).getUrl(), this);
                addView(view, wrapParams);
            }
        } else {

            final int imageCount = imageList.size();
            if (!automatic) {
                // Four images become a 2x2 grid; other counts fill rows of three.
                maxPerRow = imageCount == 4 ? 2 : 3;
            }
            // Ceiling division: 7 images at 3 per row give 7/3 = 2, plus 1 for the remainder, so 3
            // rows.
            final int rowCount = imageCount / maxPerRow + (imageCount % maxPerRow > 0 ? 1 : 0);
            //遍历每一行
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                final LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (rowCursor != 0) {
                    // Top padding on every row but the first gives the gap between rows.
                    rowLayout.setPadding(0, spacing, 0, 0);
                }

                int columnCount = maxPerRow;
                //计算columnCount
                if (imageCount % maxPerRow > 0 && rowCursor == rowCount - 1) {//如果不是除尽的话，且为最后一行，columnCount为剩余的imageView的数量
                    // The last row holds the remainder: with 7 images at 3 per row it has 7 % 3 =
                    // 1 column.
                    columnCount = imageCount % maxPerRow;
                }
                addView(rowLayout);
                int order;
                loadedCount = 0;
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    // Flat index into imageList: row 2, column 0 at 3 per row is 6; it is also the
                    // click index and drives the column check in createItemView.
                    order = columnCursor + maxPerRow * rowCursor;
                    if (imageList.get(order).getVideoFlag().equals("1")) {
                        final View view = createItemView(order, true, TextUtils.isEmpty(imageList.get(order).getThumbnailUrl()) ?
                                "" : imageList.get(order).getThumbnailUrl(), rowLayout);
                        FrameLayout viewGroup = new FrameLayout(getContext());
                        viewGroup.addView(view);
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(com.milaren.asp.R.mipmap.ic_camera);
                        viewGroup.addView(imageView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                LayoutParams
                                        .WRAP_CONTENT);
                        layoutParams.setMargins((int) ResourceUtils.getAppDimension(R.dimen.x10), 0, 0, (int) ResourceUtils
                                .getAppDimension(R.dimen.x10));
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                        imageView.setLayoutParams(layoutParams);
                        rowLayout.addView(viewGroup);
                    } else {
                        // A null or empty url is passed on as an empty string.
                        final String url = TextUtils.isEmpty(imageList.get(order).getUrl()) ? "" : imageList.get(order).getUrl();
                        final View view = createItemView(order, true, url, rowLayout);
                        rowLayout.addView(view);
                    }
                }
            }
        }
    }

    /**
     * 创建View
     *
     * @param index  int
     * @param square boolean
     * @param url    String
     * @return View
     */
    public final View createItemView(final int index, boolean square, String url, ViewGroup viewGroup) {
        // Returns the inflated item when searchByImage is on, otherwise the ImageView itself;
        // either way, tapping the ImageView reports index.
        ImageView imageView;
        View view = null;
        if (searchByImage) {
            view = new View(getContext());
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_trends, viewGroup, false);
            imageView = view.findViewById(R.id.child_image);
            view.findViewById(R.id.icon).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            imageView = new ImageView(getContext());
        }
        if (square) { // 如果是正方形
            imageView.setScaleType(ScaleType.CENTER_CROP);
            // index % maxPerRow == 0 marks the first column, which gets no left margin.
            imageView.setLayoutParams(index % maxPerRow == 0 ? squareParams : itemParams);
            ImageLoader.loadWithPriority(url, imageView, Priority.NORMAL, -1, -1);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ScaleType.FIT_XY);
            // Example: with contentWidth 1000, a limitHeight of 600 caps at 600, while 0 or 1200
            // falls back to 1000.
            imageView.setMaxHeight(limitHeight > 0 && limitHeight < maxImageHeight ? limitHeight : maxImageHeight);
            // Returning false from both callbacks lets Glide still apply its result to imageView;
            // each finished request, failed or not, raises loadedCount.
            Glide.with(imageView).load(url).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadedCount++;
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadedCount++;
                    return false;
                }
            }).into(imageView);
        }

        // The captured index is the position in imageList, so listeners get the flat grid
        // position.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            }
        });
        if (searchByImage) {
            return view;
        }
        return imageView;
    }


    /**
     * 图片点击事件
     */
    public interface ItemClickListener {
        /** Called with the index of the tapped image. */
        void onItemClick(int position);
    }

    /**
     * 设置图片点击监听
     *
     * @param itemClickListener ItemClickListener
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setOnItemChildClickListener(ItemChildClickListener itemChildClickListener) {
    }

    /**
     * Counts finished single-picture loads; setList resets it to zero before building.
     */
    public int loadedCount = 0;

    public interface ItemChildClickListener {
    }
}
