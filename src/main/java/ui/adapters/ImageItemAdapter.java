/*
 * Binds ImageItem rows to the item_templet_image layout. An item with an empty path shows the
 * empty state: the image and delete views are hidden, the background view is shown and the image
 * view is painted white. An item with a path is loaded with Glide into the image view, using the
 * shared AppConfig placeholder and corners rounded by the x10 dimension. It also shows the delete
 * view and gives the image a color_ffe5df background. Taps on iv_image_del reach the adapter's
 * child-click listener.
 */
package ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.core.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.milaren.asp.R;

import album3.ImageItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.RequestBuilder;
import app.image.ImageLoader;
import app.image.RoundedCornersTransform;
import app.screen.ResourceUtils;
import app.format2.ActivityUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemAdapter extends BaseQuickAdapter {
    public ImageItemAdapter() {
        super(R.layout.item_templet_image);
        addChildClickViewIds(R.id.iv_image_del);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        ImageItem item = (ImageItem) obj;
        // Both branches set all three views' visibility because view holders are recycled; without
        // this, a reused row could keep the other state's visibility.
        if (ActivityUtil.isEmptyValue(item.getPath())) {
            helper.setGone(R.id.iv_image, true);
            helper.setGone(R.id.iv_image_bg, false);
            helper.setGone(R.id.iv_image_del, true);
            helper.getView(R.id.iv_image).setBackground(null);
            View view = helper.getView(R.id.iv_image);
            view.setBackgroundColor(ResourceUtils.getAppColor(R.color.white));
            return;
        }
        helper.setGone(R.id.iv_image, false);
        helper.setGone(R.id.iv_image_del, false);
        helper.setGone(R.id.iv_image_bg, true);
        // The image path is turned into a string and passed to Glide as its load model.
        String string = String.valueOf(item.getPath());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        RequestBuilder<Drawable> glideRequestBuilderLoad = Glide.with(imageView).load(string);
        int radius = (int) ResourceUtils.getAppDimension(com.fendadex.dimenscompat.R.dimen.x10);
        // lazily creates the shared config instance
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig config = AppConfig.instance;
        Intrinsics.checkNotNull(config);
        // defaultOptions receives the configured placeholder and 2. The rounded-corner transform
        // uses the pixel radius read above, and the later cast to RequestOptions depends on
        // transform returning that type.
        BaseRequestOptions options = ImageLoader.defaultOptions(config.placeholderImage, 2).transform(new RoundedCornersTransform(radius));
        Intrinsics.checkNotNullExpressionValue(options, "transform(...)");
        glideRequestBuilderLoad.apply((RequestOptions) options).into(imageView);
        View view2 = helper.getView(R.id.iv_image);
        // A bound row uses color_ffe5df behind the image, while the empty state uses white.
        view2.setBackgroundColor(ResourceUtils.getAppColor(R.color.color_ffe5df));
    }
}
