/*
 * Lays out a list of image URLs as a vertical stack of horizontal rows, or as one wrap-sized image
 * when the list has one URL and single-picture mode is on. Tile sizes depend on the static
 * contentWidth, which onMeasure takes from an exact width spec minus horizontal padding. Until
 * that width is positive, setList adds only an empty placeholder view, and onMeasure calls setList
 * again once the width is known. setList computes tile sizes and layout params, then builds rows
 * and asks createImageView for each tile. createImageView loads the URL and sends clicks to
 * itemClickListener with the tile's index in the list.
 */
package com.milaren.asp.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.milaren.asp.R;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import app.image.ImageLoader;

public class MultiImageView extends LinearLayout {
	/** 最大显示图片的长度 */
	public static int contentWidth = 0;
	/**
	 * Tile edge length in pixels; 0 means this instance has not sized its tiles yet, which
	 * onMeasure checks. contentWidth above is static, so a width measured by one instance is used
	 * by every instance.
	 */
	public int imageSize = 0;
	public int maxPerRow = 3;
	/**
	 * Must not be null: createImageView unboxes it.
	 */
	public Boolean searchByImage = false;
	public boolean automatic = false;
	public boolean singlePictureMode = true;

	public LayoutParams firstLayoutParams;
	public LayoutParams otherLayoutParams;
	public LayoutParams singleLayoutParams;
	public LayoutParams rowLayoutParams;
	public List<String> imageList;
	public ItemClickListener itemClickListener;
	public int imageHeight;
	/**
	 * Counts single-image loads that have finished, whether they succeeded or failed; setList
	 * resets it.
	 */
	public int loadedCount = 0;

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Because contentWidth is static, this branch runs only until some instance has measured a
		// positive width.
		if(contentWidth == 0) {
			int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
	        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
	        
	        switch (widthMode) {

	        case MeasureSpec.AT_MOST: // wrap_content
	            // Math.min(0, widthSize) is 0 for any non-negative size, so only an EXACTLY spec
	            // produces a content width here.
	            widthSize = Math.min(0, widthSize);
	            break;
	        case MeasureSpec.EXACTLY: // match_parent , accurate
	            break;
	        default:
	            widthSize = 0;
	        }
	        if (widthSize > 0) {
	                contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
	                if(imageList != null && imageList.size() > 0) {
	                	setList(imageList);
	                }
	        }
		} else if (imageSize == 0 && imageList != null && imageList.size() > 0) {
			// The width is already known, possibly from another instance, but this instance never
			// sized its tiles, so its list is built now.
			setList(imageList);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setIsSearchByImage(Boolean flag) {
		searchByImage = flag;
	}
	public void setOnItemChildClickListener(ItemChildClickListener clickListener) {
	}
	public void setAutomatic(boolean automatic) {
		this.automatic = automatic;
	}
	public void setSinglePictureMode(boolean singlePictureMode) {
		this.singlePictureMode = singlePictureMode;
	}
	public void setMaxPerRowCount(int count) {
		maxPerRow = count;
	}
	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public void setList(List<String> lists) {
		if (lists == null)
			throw new IllegalArgumentException("imageList is null...");

		imageList = lists;

		if (contentWidth > 0) {
			if(lists.size() == 2 || lists.size() == 4) {
				// Two or four images use two columns with one 12px gap, e.g. contentWidth 600
				// gives (600-12)/2 = 294. Other counts reserve two gaps, so three columns give
				// (600-24)/3 = 192.
				imageSize = (contentWidth - 12) / 2;
			} else {
				imageSize = (contentWidth - 12 * 2) / (automatic ? maxPerRow : 3);
			}
			// Caps the height of a single full-width image at the content width.
			imageHeight = contentWidth;
			singleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			firstLayoutParams = new LayoutParams(imageSize, imageSize);
			otherLayoutParams = new LayoutParams(imageSize, imageSize);
			// Tiles after the first in a row keep a 12px left gap. The first tile in each row has
			// no margin.
			otherLayoutParams.setMargins(12, 0, 0, 0);
			rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		setOrientation(LinearLayout.VERTICAL);
		this.removeAllViews();
		// With no width yet, a placeholder keeps the layout non-empty until onMeasure calls
		// setList again.
		if (contentWidth == 0) {
			addView(new View(this.getContext()));
			return;
		}
		if (imageList == null || imageList.size() == 0) {
			return;
		}

		if (imageList.size() == 1 && singlePictureMode) {
			loadedCount = 0;
			addView(createImageView(0, false, MultiImageView.this), singleLayoutParams);
		} else {
			int allCount = imageList.size();
			if(!automatic) {
				// Outside automatic mode, four images form a 2x2 grid and every other count uses
				// three per row.
				maxPerRow = allCount == 4 ? 2 : 3;
			}
			// Rounds the row count up, e.g. 7 images at 3 per row give 2 + 1 = 3 rows.
			int rowCount = allCount / maxPerRow + (allCount % maxPerRow > 0 ? 1 : 0);// 行数
			for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
				LinearLayout rowLayout = new LinearLayout(getContext());//每一行的实体
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setLayoutParams(rowLayoutParams);
				if (rowCursor != 0) {
					rowLayout.setPadding(0, 12, 0, 0);
				}

				int columnCount = maxPerRow;
				if (rowCursor == rowCount - 1) {
					// The last row holds the remainder, e.g. 7 % 3 = 1 tile. A remainder of 0
					// means the last row is full.
					columnCount = allCount % maxPerRow;
					columnCount = columnCount == 0 ? maxPerRow : columnCount;
				}
				addView(rowLayout);
				int rowOffset = rowCursor * maxPerRow;
				loadedCount = 0;
				for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
					// The list index of this tile, passed to the click callback.
					int position = columnCursor + rowOffset;
					rowLayout.addView(createImageView(position, true, rowLayout));
				}
			}
		}
	}

	public final View createImageView(final int position, boolean multiMode, ViewGroup parent) {
		ImageView imageView;
		// A null or empty entry is loaded as the empty string.
		String url = !TextUtils.isEmpty(imageList.get(position)) ? imageList.get(position) : "";
		View view= null;
		if(searchByImage) {
			new View(getContext());
			// In search mode the image sits inside an inflated item, and that container is what
			// gets added to the row.
			view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_item, parent, false);
	        imageView = view.findViewById(R.id.image_search);
	        view.findViewById(R.id.search_image_close).setOnClickListener(new OnClickListener() {				
				@Override
				public void onClick(View v) {
					if(contentWidth > 0) {
					} else {
					}
				}
			});
		} else {
			imageView = new ImageView(getContext());
		}
		if(multiMode) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A position that is a multiple of maxPerRow starts a row, so it takes the params
			// without the left margin.
			imageView.setLayoutParams((position % maxPerRow == 0) ? firstLayoutParams : otherLayoutParams);
			ImageLoader.loadWithPriority(url, imageView, Priority.NORMAL, -1, -1);
		} else {
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Together with adjustViewBounds, this keeps the image's aspect ratio while capping
			// its height at imageHeight.
			imageView.setMaxHeight(imageHeight);
			Glide.with(imageView).load(url).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					loadedCount++;
					// Returning false lets Glide go on to set the result or error drawable on the
					// target as usual.
					return false;
				}
				
				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					loadedCount++;
					return false;
				}
				
			}).into(imageView);
		}

		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					// position is captured when the view is created, so a rebuilt list gets fresh
					// listeners with the new indices.
					itemClickListener.onItemClick(position);
				}
			}
		});
		if(searchByImage) {
			return view;
		} else {
			return imageView;
		}
	}
	
	public interface ItemChildClickListener {
	}
	

	public interface ItemClickListener {
		/**
		 * 当图片被点击时的回调
		 * @param position 被点击图片的位置
		 */
		void onItemClick(int position);
	}
}
