/*
 * Network callback that fills the trend detail screen from a loaded product. onError only logs.
 * onSuccess fills missing prices, stores the product on the activity, then sets the owner's avatar
 * and name, the title, price, category, quantity, like state, delete and like buttons, picture
 * grid, call button and location, showing or hiding each row by its data.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.milaren.asp.R;
import com.milaren.asp.bean.LocationInfo;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.bean.VideoInfo;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TrendsDetailActivity;

import ixlalor.SwitchClickListener;
import app.ui.listeners.LikeClickListener;
import app.dialog.ActionClickListener;
import app.image.ImageLoader;
import app.screen.ToastUtil;
import gallery.ImageGridClickListener;
import json.JsonUtil;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import java.util.ArrayList;

public final class TrendDetailCallback extends NetCallback<ProductInfo> {

    public final TrendsDetailActivity activity;

    public TrendDetailCallback(TrendsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        // A missing message is logged as "null" instead of failing.
        message = String.valueOf(message);
        // Errors only reach the log under this tag; the screen shows nothing.
        Log.d("TrendsDetailActivity", message);
    }

    @Override
    public final void onSuccess(ProductInfo o) {
        TrendsDetailActivity detailActivity;
        View callView;
        ProductInfo it = (ProductInfo) o;
        if (it != null) {
            detailActivity = activity;
            // Null prices are reset through the product's own reset methods before any check below
            // reads them.
            if (it.getMaxPrice() == null) {
                it.resetMaxPrice();
            }
            if (it.getMinPrice() == null) {
                it.resetMinPrice();
            }
            // Without user info only a toast is shown; trend and the views are left as they were,
            // since every step below reads the user info.
            if (it.getUserInfo() == null) {
                ToastUtil.show("该商品已被删除");
            } else {
                detailActivity.trend = it;
                String avatarPath = it.getUserInfo().getPhoto();
                // The avatar is loaded only when a photo path exists; otherwise the image view
                // keeps whatever it showed before.
                if (avatarPath != null) {
                    ImageView imageView = detailActivity.getBinding().userImage;
                    ImageLoader.loadUserAvatar(imageView, avatarPath);
                }
                detailActivity.getBinding().userName.setText(it.getUserInfo().getNickName());
                detailActivity.getBinding().addTime.setText(it.getAddTime());
                if (!TextUtils.isEmpty(it.getProductProfile())) {
                    detailActivity.getBinding().productTitle.setText(it.getProductProfile());
                } else {
                    detailActivity.getBinding().productTitle.setVisibility(View.GONE);
                }
                // Prices are compared as the exact string "0.00": both zero hides the price; min
                // "0.00" with max "25.00" shows only the max, min "10.00" with max "0.00" only the
                // min, and "10.00" with "25.00" shows "￥10.00-￥25.00". A value such as "0" does
                // not count as zero.
                if (Intrinsics.areEqual(it.getMinPrice(), "0.00") && Intrinsics.areEqual(it.getMaxPrice(), "0.00")) {
                    detailActivity.getBinding().productPrice.setVisibility(View.GONE);
                } else {
                    if (Intrinsics.areEqual(it.getMinPrice(), "0.00") && !Intrinsics.areEqual(it.getMaxPrice(), "0.00")) {
                        detailActivity.getBinding().productPrice.setText("价格：￥" + it.getMaxPrice());
                    } else if (!Intrinsics.areEqual(it.getMinPrice(), "0.00") && Intrinsics.areEqual(it.getMaxPrice(), "0.00")) {
                        detailActivity.getBinding().productPrice.setText("价格：￥" + it.getMinPrice());
                    } else {
                        detailActivity.getBinding().productPrice.setText("价格：￥" + it.getMinPrice() + "-￥" + it.getMaxPrice());
                    }
                    detailActivity.getBinding().productPrice.setVisibility(View.VISIBLE);
                }
                String materialName = it.getMaterialName();
                if (materialName == null || materialName.length() == 0) {
                    detailActivity.getBinding().productSort.setVisibility(View.GONE);
                } else {
                    detailActivity.getBinding().productSort.setVisibility(View.VISIBLE);
                    detailActivity.getBinding().productSort.setText("分类：" + it.getMaterialName());
                }
                // A quantity of zero hides the quantity row; any other number, negative included,
                // is shown.
                if (it.getProductNum() == 0) {
                    detailActivity.getBinding().productNum.setVisibility(View.GONE);
                } else {
                    detailActivity.getBinding().productNum.setVisibility(View.VISIBLE);
                    detailActivity.getBinding().productNum.setText("数量：" + it.getProductNum());
                }
                if (it.isMyProduct()) {
                    detailActivity.getBinding().delete.setVisibility(View.VISIBLE);
                } else {
                    detailActivity.getBinding().delete.setVisibility(View.GONE);
                }
                if (it.isFavorite()) {
                    detailActivity.getBinding().dianzanPhoto.setImageResource(R.mipmap.icon_dianzan_1);
                } else {
                    detailActivity.getBinding().dianzanPhoto.setImageResource(R.mipmap.icon_dianzan);
                }
                detailActivity.getBinding().dianzanNum.setText("点赞" + it.getLikeNum());
                // The delete listener is attached only for the user's own product; otherwise the
                // hidden button keeps any listener it already had.
                if (it.isMyProduct()) {
                    detailActivity.getBinding().delete.setOnClickListener(new app.ui.events2.ActionClickListener(detailActivity, 6, it));
                }
                // The like button uses the imported ActionClickListener, a different class from
                // the one on the delete button, with the same code 6 and product.
                detailActivity.getBinding().dianzan.setOnClickListener(new ActionClickListener(detailActivity, 6, it));
                // The same URLs fill two separate lists, one given to the grid and one to its item
                // click listener, so the two never share an instance.
                ArrayList<String> urlList = new ArrayList<>();
                ArrayList previewList = new ArrayList();
                for (VideoInfo picture : it.getPictureList()) {
                    urlList.add(picture.getUrl());
                    previewList.add(picture.getUrl());
                }
                detailActivity.getBinding().miv.setList(urlList);
                detailActivity.getBinding().miv.setOnItemClickListener(new ImageGridClickListener(detailActivity, 4, previewList));
                // With a mobile number the call button shows and the no-number view hides; without
                // one it is the reverse, and callView is whichever view was chosen to show.
                if (!TextUtils.isEmpty(it.getUserInfo().getMobile())) {
                    detailActivity.getBinding().callNo.setVisibility(View.GONE);
                    callView = detailActivity.getBinding().call;
                } else {
                    detailActivity.getBinding().call.setVisibility(View.GONE);
                    callView = detailActivity.getBinding().callNo;
                }
                callView.setVisibility(View.VISIBLE);
                // The call listener is attached to the call view in both cases, even while that
                // view is hidden.
                detailActivity.getBinding().call.setOnClickListener(new SwitchClickListener(it, 5, detailActivity));
                // The location field is parsed as JSON into LocationInfo; the row shows only when
                // parsing gives an object with a non-null title.
                LocationInfo locationInfo = (LocationInfo) JsonUtil.fromJson(LocationInfo.class, it.getLocation());
                if ((locationInfo != null ? locationInfo.getLocationTitle() : null) != null) {
                    detailActivity.getBinding().locationInfo.setText(locationInfo.getLocationTitle());
                    detailActivity.getBinding().llLocation.setVisibility(View.VISIBLE);
                } else {
                    detailActivity.getBinding().llLocation.setVisibility(View.GONE);
                }
            }
        }
    }
}
