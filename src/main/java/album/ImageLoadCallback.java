/*
 * Shows a loaded bitmap in the holder's image_item SubsamplingScaleImageView, wrapped by
 * ImageSource.bitmap.
 */
package album;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easy.core.R;

import app.image.ImageLoader;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class ImageLoadCallback implements ImageLoader.LoadCallback {
	public final QuickViewHolder holder;

	public ImageLoadCallback(QuickViewHolder holder) {
		this.holder = holder;
	}

	/**
	 * Failures are ignored, so the view keeps whatever it showed before.
	 */
	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		((SubsamplingScaleImageView) holder.getView(R.id.image_item)).setImage(ImageSource.bitmap(bitmap));
	}
}
