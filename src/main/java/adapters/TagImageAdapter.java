/*
 * Binds ExhibitionProduct cards with content text, a duration, an image grid and a flow of
 * property tags. Four child views are registered, so taps on them reach the adapter's child-click
 * listener. The grid hands item taps to a DispatchingListener made for the bound product. The tags
 * come from a TagViewAdapter built with this adapter and the row's holder.
 */
package adapters;

import android.view.View;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.ExhibitionProduct;
import com.milaren.asp.bean.ProductImage;
import com.milaren.asp.bean.ProductProperties;
import com.milaren.asp.weight.MultiImageView2;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.screen.ResourceUtils;

import app.click.DispatchingListener;

public final class TagImageAdapter extends BaseQuickAdapter {
    public TagImageAdapter() {
        super(R.layout.layout_tag_image_15d);
        addChildClickViewIds(R.id.tv_delete, R.id.tv_edit, R.id.tv_copy, R.id.iv_share);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ExhibitionProduct exhibitionProduct = (ExhibitionProduct) obj;
        Intrinsics.checkNotNullParameter(exhibitionProduct, "item");
        baseViewHolder.setText(R.id.tv_product_info, exhibitionProduct.getContent());
        baseViewHolder.setText(R.id.tv_duration, exhibitionProduct.getDuration());
        // Both lists are filled in step from the product's images, with one id and one thumbnail
        // URL per image.
        ArrayList imageIds = new ArrayList();
        ArrayList thumbnailUrls = new ArrayList();
        ArrayList<ProductImage> images = exhibitionProduct.getImages();
        if (images != null) {
            for (ProductImage productImage : images) {
                imageIds.add(productImage.getId());
                thumbnailUrls.add(productImage.getThumbnailUrl());
            }
        }
        MultiImageView2 multiImageView2 = (MultiImageView2) baseViewHolder.getView(R.id.miv);
        // The grid's spacing field is set from the x480 dimension, cast down to whole pixels, on
        // every bind.
        multiImageView2.spacing = (int) ResourceUtils.getAppDimension(R.dimen.x480);
        // The grid list is only replaced when images exist; otherwise the grid is hidden.
        if (!(exhibitionProduct.getImages() == null || exhibitionProduct.getImages().size() == 0)) {
            multiImageView2.setVisibility(View.VISIBLE);
            multiImageView2.setList(exhibitionProduct.getImages());
        } else {
            multiImageView2.setVisibility(View.GONE);
        }
        // A new listener, built with mode 7 and this product, is attached even when the grid is
        // hidden.
        multiImageView2.setOnItemClickListener(new DispatchingListener(this, 7, exhibitionProduct));
        ObjectRef objectRef = new ObjectRef();
        objectRef.element = new ArrayList();
        // A non-null property list shows the tag flow and turns each entry into a "key : value"
        // tag. An empty list still makes the flow visible, with no tags in it.
        if (exhibitionProduct.getProperties() != null) {
            ((TagFlowLayout) baseViewHolder.getView(R.id.tl_list)).setVisibility(View.VISIBLE);
            for (ProductProperties productProperties : exhibitionProduct.getProperties()) {
                ((ArrayList) objectRef.element).add(productProperties.getKey() + " : " + productProperties.getValue());
            }
            TagViewAdapter tagViewAdapter = new TagViewAdapter((ArrayList<String>) objectRef.element, this, baseViewHolder);
            ((TagFlowLayout) baseViewHolder.getView(R.id.tl_list)).setAdapter(tagViewAdapter);
            // The early return keeps the hide call below from undoing the visibility set above.
            return;
        }
        ((TagFlowLayout) baseViewHolder.getView(R.id.tl_list)).setVisibility(View.GONE);
    }
}
