package product;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.response.PayLoadImg;

/**
 * Image-search results: product image, name, weight, source store, contact and address of each
 * matched goods item. The contact icon and the address row are child-click views.
 */
public final class ProductAdapter extends BaseQuickAdapter<PayLoadImg, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.item_similarity_product);
        addChildClickViewIds(R.id.iv_product_connect_img, R.id.ll_good_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayLoadImg item) {
        Glide.with(holder.itemView).load(item.getWebUrl()).into((ImageView) holder.getView(R.id.iv_product_img));
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        holder.setText(R.id.tv_product_weight, "重量: " + item.getGoodsWeight());
        holder.setText(R.id.tv_product_from, "产品来源于 " + item.getStoreName());
        holder.setText(R.id.tv_product_connect_name, item.getContact());
        holder.setText(R.id.tv_product_connect_phone, item.getPhone());
        holder.setGone(R.id.iv_product_connect_img, TextUtils.isEmpty(item.getPhone()));
        holder.setText(R.id.tv_location, item.getAddr());
        holder.setGone(R.id.ll_good_address, TextUtils.isEmpty(item.getAddr()));
    }
}
