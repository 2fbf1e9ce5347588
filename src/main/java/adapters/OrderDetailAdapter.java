package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

/**
 * Binds a ProductInfo card: author, price, category, quantity, owner or follow controls, images,
 * review status, likes, attributes and location.
 */
public final class OrderDetailAdapter extends BaseQuickAdapter implements LoadMoreModule {
    /**
     * False shows contact buttons; true shows review status from the status string.
     */
    public boolean reviewed;

    public OrderDetailAdapter() {
        super(2131427756);
        addChildClickViewIds(2131232361, 2131232344, 2131232680, 2131230888, 2131231021, 2131231186, 2131231190, 2131232324, 2131232694, 2131231458);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ProductInfo productInfo = (ProductInfo) obj;
        Intrinsics.checkNotNullParameter(productInfo, "item");
        ((RelativeLayout) baseViewHolder.getView(2131232747)).setVisibility(8);
        // getUserInfo is dereferenced directly here, though later code null-checks it.
        baseViewHolder.setText(2131232695, productInfo.getUserInfo().getNickName());
        baseViewHolder.setText(2131232269, productInfo.getAddTime());
        if (!TextUtils.isEmpty(productInfo.getProductProfile())) {
            baseViewHolder.setText(2131231895, productInfo.getProductProfile());
            ((TextView) baseViewHolder.getView(2131231895)).setVisibility(0);
        } else {
            ((TextView) baseViewHolder.getView(2131231895)).setVisibility(8);
        }
        // Prices are compared as the exact string "0.00"; both zero hides the price line.
        if (Intrinsics.areEqual(productInfo.getMinPrice(), "0.00") && Intrinsics.areEqual(productInfo.getMaxPrice(), "0.00")) {
            baseViewHolder.setGone(2131231891, true);
        } else {
            StringBuilder sb;
            String price;
            // A single non-zero bound shows one price, for example min "0.00" and max "99.00"
            // gives "价格：￥99.00".
            if (Intrinsics.areEqual(productInfo.getMinPrice(), "0.00") && !Intrinsics.areEqual(productInfo.getMaxPrice(), "0.00")) {
                sb = new StringBuilder("价格：￥");
                price = productInfo.getMaxPrice();
            } else if (!Intrinsics.areEqual(productInfo.getMinPrice(), "0.00") && Intrinsics.areEqual(productInfo.getMaxPrice(), "0.00")) {
                sb = new StringBuilder("价格：￥");
                price = productInfo.getMinPrice();
            } else {
                // Both non-zero give a range, for example "价格：￥10.00-￥99.00".
                sb = new StringBuilder("价格：￥");
                sb.append(productInfo.getMinPrice());
                sb.append("-￥");
                price = productInfo.getMaxPrice();
            }
            baseViewHolder.setText(2131231891, sb.append(price).toString());
            baseViewHolder.setGone(2131231891, false);
        }
        if (!TextUtils.isEmpty(productInfo.getMaterialName())) {
            baseViewHolder.setText(2131231894, "分类：" + productInfo.getMaterialName());
            ((TextView) baseViewHolder.getView(2131231894)).setVisibility(0);
        } else {
            ((TextView) baseViewHolder.getView(2131231894)).setVisibility(8);
        }
        // Quantity 0 hides the line, so no "数量：0" appears.
        if (productInfo.getProductNum() == 0) {
            baseViewHolder.setGone(2131231889, true);
        } else {
            baseViewHolder.setGone(2131231889, false);
            baseViewHolder.setText(2131231889, "数量：" + productInfo.getProductNum());
        }
        // The three branches cover every case: own product shows edit controls, followed shows one
        // button, unfollowed the other.
        if (productInfo.isMyProduct()) {
            baseViewHolder.setGone(2131231190, true);
            baseViewHolder.setGone(2131231186, true);
            baseViewHolder.setGone(2131232361, false);
            baseViewHolder.setGone(2131232680, false);
            baseViewHolder.setGone(2131232344, false);
        } else if (!productInfo.isMyProduct() && productInfo.isFollowed()) {
            baseViewHolder.setGone(2131231186, true);
            baseViewHolder.setGone(2131231190, false);
            baseViewHolder.setGone(2131232361, true);
            baseViewHolder.setGone(2131232680, true);
            baseViewHolder.setGone(2131232344, true);
        } else if (!productInfo.isMyProduct() && !productInfo.isFollowed()) {
            baseViewHolder.setGone(2131231186, false);
            baseViewHolder.setGone(2131231190, true);
            baseViewHolder.setGone(2131232361, true);
            baseViewHolder.setGone(2131232680, true);
            baseViewHolder.setGone(2131232344, true);
        }
        View view = baseViewHolder.getView(2131232694);
        String photo = productInfo.getUserInfo().getPhoto();
        // A null photo leaves the recycled avatar in place.
        if (photo != null) {
            ImageLoader.loadUserAvatar((ImageView) view, photo);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<VideoInfo> pictureList = productInfo.getPictureList();
        if (pictureList != null) {
            for (VideoInfo videoInfo : pictureList) {
                arrayList.add(videoInfo.getUrl());
                arrayList2.add(videoInfo.getUrl());
            }
        }
        MultiImageView multiImageView = (MultiImageView) baseViewHolder.getView(2131231785);
        multiImageView.setList(arrayList);
        // The click listener gets its own copy of the URLs, separate from the list shown.
        multiImageView.setOnItemClickListener(new AdapterClickListener(this, 3, arrayList2));
        TextView textView = (TextView) baseViewHolder.getView(2131230888);
        TextView textView2 = (TextView) baseViewHolder.getView(2131230890);
        TextView textView3 = (TextView) baseViewHolder.getView(2131232324);
        TextView textView4 = (TextView) baseViewHolder.getView(2131232323);
        String noTitle = null;
        if (!this.reviewed) {
            UserProfile userInfo = productInfo.getUserInfo();
            if (!TextUtils.isEmpty(userInfo != null ? userInfo.getMobile() : null)) {
                textView.setVisibility(0);
                textView2.setVisibility(8);
            } else {
                textView2.setVisibility(0);
                textView.setVisibility(8);
            }
            textView3.setVisibility(8);
            textView4.setVisibility(8);
        } else if (Intrinsics.areEqual(productInfo.getStatus(), "3")) {
            baseViewHolder.setText(2131230888, "审核通过");
            textView4.setVisibility(0);
            textView.setVisibility(8);
            textView2.setVisibility(8);
            textView3.setVisibility(8);
        } else if (!Intrinsics.areEqual(productInfo.getStatus(), "1")) {
            if (Intrinsics.areEqual(productInfo.getStatus(), "2")) {
                baseViewHolder.setText(2131230890, "审核不通过，查看原因");
                textView4.setVisibility(8);
                textView2.setVisibility(8);
                textView.setVisibility(8);
                textView3.setVisibility(0);
            }
        } else {
            baseViewHolder.setText(2131230890, "审核中");
            textView4.setVisibility(8);
            textView2.setVisibility(0);
            textView.setVisibility(8);
            textView3.setVisibility(8);
        }
        // Favorite state picks the icon; the label reads "点赞" plus the count.
        baseViewHolder.setImageResource(2131231023, productInfo.isFavorite() ? 2131493511 : 2131493510);
        baseViewHolder.setText(2131231022, "点赞" + productInfo.getLikeNum());
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(2131231021);
        ((TagFlowLayout) baseViewHolder.getView(2131232154)).setVisibility(8);
        if (productInfo.getAttributeList() != null) {
            ObjectRef objectRef = new ObjectRef();
            objectRef.element = new ArrayList();
            for (ProductAttribute productAttribute : productInfo.getAttributeList()) {
                ((ArrayList) objectRef.element).add(productAttribute.getAttributeName() + ":" + productAttribute.getAttributeValue());
            }
            ObjectRef objectRef2 = new ObjectRef();
            objectRef2.element = baseViewHolder.getView(2131232154);
            ((TagFlowLayout) objectRef2.element).setAdapter(new ReportTypeTagAdapter((ArrayList<String>) objectRef.element, this, (TagFlowLayout) objectRef2.element));
            // The tag layout is hidden above and shown here only when there are tags.
            if (!((Collection) objectRef.element).isEmpty()) {
                ((TagFlowLayout) baseViewHolder.getView(2131232154)).setVisibility(0);
            }
        }
        String location = productInfo.getLocation();
        // A null location hides the location row; a parsed location with a null title also hides
        // it.
        if (location != null) {
            LocationInfo locationInfo = (LocationInfo) JsonUtil.fromJson(LocationInfo.class, location);
            if ((locationInfo != null ? locationInfo.getLocationTitle() : null) != null) {
                baseViewHolder.setText(2131231748, locationInfo != null ? locationInfo.getLocationTitle() : noTitle);
                baseViewHolder.setGone(2131231641, false);
                return;
            }
            baseViewHolder.setGone(2131231641, true);
        } else {
            baseViewHolder.setGone(2131231641, true);
        }
    }
}
