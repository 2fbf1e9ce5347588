package album;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easy.core.R;

import app.image.ImageLoader;
import holder.ImageViewHolder;

/**
 * Puts a loaded bitmap into the holder's scale image view. Failures are ignored and leave the view
 * unchanged.
 */
public final class ImageLoadCallback implements ImageLoader.LoadCallback {
	public final ImageViewHolder holder;

	public ImageLoadCallback(ImageViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		((SubsamplingScaleImageView) holder.getView(R.id.image_item)).setImage(ImageSource.bitmap(bitmap));
	}
}
