/*
 * Lists member goods so an agent can price and share them. MyCustomListActivity is the view model
 * that loads the pages. Each row shows official and guide prices, the current promotion price and
 * the commission. Taps on the set-price and share buttons go to ItemActionListener, and load-more
 * requests go to listModel.
 */
package com.milaren.asp.ui.custom;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.filter.ui.ItemActionListener;
import app.screen.ResourceUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.MemberGoodsListInfo;
import com.milaren.asp.databinding.ActivityProBinding;

import kotlin.jvm.internal.Intrinsics;

import recycler.ListActivityBase;

/**
 * MyCustomListActivity here is the paged view model and not a screen; its setAgentMemberGoodsPrice
 * serves the set-price action.
 */
public final class ProActivity extends ListActivityBase<MyCustomListActivity, ActivityProBinding> {
    public static final int PRO_MODE = 0;
    public final ProActivity.ProAdapter adapter;

    public ProActivity() {
        ProActivity.ProAdapter adapter = new ProActivity.ProAdapter();
        this.adapter = adapter;
        // Only the child views registered in ProAdapter trigger this listener.
        adapter.setOnItemChildClickListener(new ItemActionListener(this, 2, adapter));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pro;
    }

    @Override
    public final void initView() {
        // Scrolling to the end asks the view model for the next page.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(this.listModel);
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return this.adapter;
    }

    public static final class ProAdapter extends BaseQuickAdapter implements LoadMoreModule {
        public ProAdapter() {
            super(R.layout.layout_pro_191, null);
            // These two ids are the only child views whose clicks reach the item-child listener.
            this.addChildClickViewIds(new int[]{R.id.tv_fix_price, R.id.tv_pro});
        }

        @Override
        public final void convert(BaseViewHolder holder, Object o) {
            MemberGoodsListInfo item = (MemberGoodsListInfo) o;
            Intrinsics.checkNotNullParameter(item, "item");
            holder.setText(R.id.tv_name, Intrinsics.stringPlus("商品名称：", item.getMemberName()));
            holder.setText(R.id.tv_price_1, Intrinsics.stringPlus("官方原价：¥", item.getMemberPrice()));
            SpannableStringBuilder sp = new SpannableStringBuilder("官方指导定价：¥");
            // The guide range reads from minPrice to the official memberPrice.
            sp.append(item.getMinPrice()).append(" ~ ").append(item.getMemberPrice());
            int color = ResourceUtils.getAppColor(R.color.num_color_pro);
            // Colour the appended warning, 14 characters long
            if (!TextUtils.isEmpty("(超出定价范围可能造成亏损)")) {
                // The length is taken before appending, so the span starts exactly at the first
                // character of the warning.
                int length = sp.length();
                sp.append("(超出定价范围可能造成亏损)");
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers the 14 appended
                // characters and does not grow when text is added at either edge.
                sp.setSpan(new ForegroundColorSpan(color), length, 14 + length, 33);
            }
            holder.setText(R.id.tv_price_2, sp);
            String currentPrice = item.getCurrentPrice();
            String text;
            // A null or empty current price shows the not-yet-priced text instead of an empty
            // amount.
            if (currentPrice != null && currentPrice.length() != 0) {
                text = Intrinsics.stringPlus("当前推广价：¥", item.getCurrentPrice());
            } else {
                text = "当前推广价：尚未定价";
            }

            holder.setText(R.id.tv_price_3, text);
            String commission = item.getCommission();
            // A null or empty commission leaves the line blank.
            if (commission != null && commission.length() != 0) {
                text = "本单佣金：¥" + item.getCommission();
            } else {
                text = "";
            }

            holder.setText(R.id.tv_price_4, text);
            ((TextView) holder.getView(R.id.tv_pro)).setVisibility(!item.isShowShareBtn() ? 8 : 0);
            // The set-price button is hidden when the item does not allow setting a price.
            holder.setGone(R.id.tv_fix_price, !item.isShowSetPriceBtn());
        }
    }
}
