/*
 * Binds ProductInfo posts into the item_trends layout. Each post shows author details, text,
 * price, category, quantity, images, likes, attribute tags and location, and the list supports
 * load-more paging. Owner and follow flags choose which action buttons show. The reviewed field
 * switches the bottom row between contact buttons and review-status views. Ten child views are
 * registered, so taps on them reach the adapter's child-click listener. Images and tags hand their
 * clicks to an AdapterClickListener and a ReportTypeTagAdapter, both built with this adapter.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.LocationInfo;
import com.milaren.asp.bean.ProductAttribute;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.bean.UserProfile;
import com.milaren.asp.bean.VideoInfo;
import com.milaren.asp.weight.MultiImageView;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.chad.library.adapter.base.BaseQuickAdapter;

import json.JsonUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import android.text.TextUtils;

import app.click.AdapterClickListener;

public final class OrderDetailAdapter extends BaseQuickAdapter implements LoadMoreModule {
    /**
     * If false, the bottom row offers call or call_no depending on whether the author has a mobile
     * number. If true, it shows the review state taken from the post's status string.
     */
    public boolean reviewed;

    public OrderDetailAdapter() {
        super(R.layout.item_trends);
        addChildClickViewIds(R.id.tv_delete, R.id.tv_copy, R.id.tv_update, R.id.call, R.id.dianzan, R.id.follow_false, R.id.follow_true, R.id.tv_check_no, R.id.tv_user_image, R.id.iv_share);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ProductInfo productInfo = (ProductInfo) obj;
        Intrinsics.checkNotNullParameter(productInfo, "item");
        ((RelativeLayout) baseViewHolder.getView(R.id.user_info)).setVisibility(View.GONE);
        // The author profile is read here without a null check, so a post with no user info fails
        // at this line.
        baseViewHolder.setText(R.id.tv_user_name, productInfo.getUserInfo().getNickName());
        baseViewHolder.setText(R.id.tv_add_time, productInfo.getAddTime());
        if (!TextUtils.isEmpty(productInfo.getProductProfile())) {
            baseViewHolder.setText(R.id.product_title, productInfo.getProductProfile());
            ((TextView) baseViewHolder.getView(R.id.product_title)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) baseViewHolder.getView(R.id.product_title)).setVisibility(View.GONE);
        }
        // Prices are compared as the exact strings "0.00". When both are zero the price line is
        // hidden; a value such as "0" is treated as non-zero.
        if (Intrinsics.areEqual(productInfo.getMinPrice(), "0.00") && Intrinsics.areEqual(productInfo.getMaxPrice(), "0.00")) {
            baseViewHolder.setGone(R.id.product_price, true);
        } else {
            StringBuilder sb;
            String price;
            // Only the max price is set, so it is shown alone. For example, min "0.00" and max
            // "12.50" give "价格：￥12.50".
            if (Intrinsics.areEqual(productInfo.getMinPrice(), "0.00") && !Intrinsics.areEqual(productInfo.getMaxPrice(), "0.00")) {
                sb = new StringBuilder("价格：￥");
                price = productInfo.getMaxPrice();
            } else if (!Intrinsics.areEqual(productInfo.getMinPrice(), "0.00") && Intrinsics.areEqual(productInfo.getMaxPrice(), "0.00")) {
                sb = new StringBuilder("价格：￥");
                price = productInfo.getMinPrice();
            } else {
                // Both prices are set, so a range is shown. For example, min "5.00" and max
                // "12.50" give "价格：￥5.00-￥12.50".
                sb = new StringBuilder("价格：￥");
                sb.append(productInfo.getMinPrice());
                sb.append("-￥");
                price = productInfo.getMaxPrice();
            }
            baseViewHolder.setText(R.id.product_price, sb.append(price).toString());
            baseViewHolder.setGone(R.id.product_price, false);
        }
        if (!TextUtils.isEmpty(productInfo.getMaterialName())) {
            baseViewHolder.setText(R.id.product_sort, "分类：" + productInfo.getMaterialName());
            ((TextView) baseViewHolder.getView(R.id.product_sort)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) baseViewHolder.getView(R.id.product_sort)).setVisibility(View.GONE);
        }
        // A quantity of zero hides the quantity line instead of showing "数量：0".
        if (productInfo.getProductNum() == 0) {
            baseViewHolder.setGone(R.id.product_num, true);
        } else {
            baseViewHolder.setGone(R.id.product_num, false);
            baseViewHolder.setText(R.id.product_num, "数量：" + productInfo.getProductNum());
        }
        // Own posts show delete, update and copy and hide both follow buttons. Other users' posts
        // hide those three and show follow_true or follow_false according to the follow flag.
        if (productInfo.isMyProduct()) {
            baseViewHolder.setGone(R.id.follow_true, true);
            baseViewHolder.setGone(R.id.follow_false, true);
            baseViewHolder.setGone(R.id.tv_delete, false);
            baseViewHolder.setGone(R.id.tv_update, false);
            baseViewHolder.setGone(R.id.tv_copy, false);
        } else if (!productInfo.isMyProduct() && productInfo.isFollowed()) {
            baseViewHolder.setGone(R.id.follow_false, true);
            baseViewHolder.setGone(R.id.follow_true, false);
            baseViewHolder.setGone(R.id.tv_delete, true);
            baseViewHolder.setGone(R.id.tv_update, true);
            baseViewHolder.setGone(R.id.tv_copy, true);
        } else if (!productInfo.isMyProduct() && !productInfo.isFollowed()) {
            baseViewHolder.setGone(R.id.follow_false, false);
            baseViewHolder.setGone(R.id.follow_true, true);
            baseViewHolder.setGone(R.id.tv_delete, true);
            baseViewHolder.setGone(R.id.tv_update, true);
            baseViewHolder.setGone(R.id.tv_copy, true);
        }
        View view = baseViewHolder.getView(R.id.tv_user_image);
        String photo = productInfo.getUserInfo().getPhoto();
        // A null photo skips the avatar load, so a recycled row keeps its previous avatar.
        if (photo != null) {
            ImageLoader.loadUserAvatar((ImageView) view, photo);
        }
        // Both lists get the same URLs in the same order. One feeds the image grid; the other goes
        // to the grid's click listener, so a tapped index maps to its URL.
        ArrayList<String> pictureUrls = new ArrayList<>();
        ArrayList clickUrls = new ArrayList();
        ArrayList<VideoInfo> pictureList = productInfo.getPictureList();
        if (pictureList != null) {
            for (VideoInfo videoInfo : pictureList) {
                pictureUrls.add(videoInfo.getUrl());
                clickUrls.add(videoInfo.getUrl());
            }
        }
        MultiImageView multiImageView = (MultiImageView) baseViewHolder.getView(R.id.miv);
        multiImageView.setList(pictureUrls);
        // A new listener is made on every bind, built with mode 3 and this post's URL list.
        multiImageView.setOnItemClickListener(new AdapterClickListener(this, 3, clickUrls));
        TextView textView = (TextView) baseViewHolder.getView(R.id.call);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.call_no);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_check_no);
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.tv_check);
        String noTitle = null;
        if (!this.reviewed) {
            UserProfile userInfo = productInfo.getUserInfo();
            // The null-safe profile check picks the callable button when a mobile number exists
            // and call_no otherwise. Both review-status views are hidden in this mode.
            if (!TextUtils.isEmpty(userInfo != null ? userInfo.getMobile() : null)) {
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }
            textView3.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(productInfo.getStatus(), "3")) {
            baseViewHolder.setText(R.id.call, "审核通过");
            textView4.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        } else if (!Intrinsics.areEqual(productInfo.getStatus(), "1")) {
            if (Intrinsics.areEqual(productInfo.getStatus(), "2")) {
                baseViewHolder.setText(R.id.call_no, "审核不通过，查看原因");
                textView4.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                textView3.setVisibility(View.VISIBLE);
            }
        } else {
            // Status "1" puts the in-review text on call_no and shows only that view.
            baseViewHolder.setText(R.id.call_no, "审核中");
            textView4.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        // The like icon and the "点赞" count label come from the post's favorite flag and like
        // count.
        baseViewHolder.setImageResource(R.id.dianzan_photo, productInfo.isFavorite() ? R.mipmap.icon_dianzan_1 : R.mipmap.icon_dianzan);
        baseViewHolder.setText(R.id.dianzan_num, "点赞" + productInfo.getLikeNum());
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.dianzan);
        ((TagFlowLayout) baseViewHolder.getView(R.id.tag_data)).setVisibility(View.GONE);
        if (productInfo.getAttributeList() != null) {
            // Each attribute becomes one "name:value" tag string. A non-null but empty list still
            // gets an adapter, but the layout stays hidden.
            ObjectRef objectRef = new ObjectRef();
            objectRef.element = new ArrayList();
            for (ProductAttribute productAttribute : productInfo.getAttributeList()) {
                ((ArrayList) objectRef.element).add(productAttribute.getAttributeName() + ":" + productAttribute.getAttributeValue());
            }
            ObjectRef objectRef2 = new ObjectRef();
            objectRef2.element = baseViewHolder.getView(R.id.tag_data);
            ((TagFlowLayout) objectRef2.element).setAdapter(new ReportTypeTagAdapter((ArrayList<String>) objectRef.element, this, (TagFlowLayout) objectRef2.element));
            // The tag layout is hidden above and shown here only when there are tags.
            if (!((Collection) objectRef.element).isEmpty()) {
                ((TagFlowLayout) baseViewHolder.getView(R.id.tag_data)).setVisibility(View.VISIBLE);
            }
        }
        String location = productInfo.getLocation();
        // A null location hides the location row; a parsed location with a null title also hides
        // it.
        if (location != null) {
            // The location string is parsed as LocationInfo JSON; a result of null is handled like
            // a missing title.
            LocationInfo locationInfo = JsonUtil.fromJson(LocationInfo.class, location);
            if ((locationInfo != null ? locationInfo.getLocationTitle() : null) != null) {
                baseViewHolder.setText(R.id.location_info, locationInfo != null ? locationInfo.getLocationTitle() : noTitle);
                baseViewHolder.setGone(R.id.ll_location, false);
                // Returning here skips the hide call below, which runs only when the title is
                // absent.
                return;
            }
            baseViewHolder.setGone(R.id.ll_location, true);
        } else {
            baseViewHolder.setGone(R.id.ll_location, true);
        }
    }
}
