/*
 * Binds theme preview cards from ImageSource2 items. The preview image is loaded by path through
 * Glide, the card background marks the checked theme, and a new badge appears when the item's
 * total is positive.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import model.ImageSource2;

public final class ThemeCardAdapter extends BaseQuickAdapter {

    public ThemeCardAdapter() {
        super(R.layout.layout_theme_card_16e);
    }


    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final ImageSource2 imageView2 = (ImageSource2) o;
        Intrinsics.checkNotNullParameter(imageView2, "item");
        final LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.line_theme);
        final ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.iv);
        final ImageView imageView4 = (ImageView) baseViewHolder.getView(R.id.iv_new);
        final CardView cardView = (CardView) baseViewHolder.getView(R.id.cardView);
        final ImageView imageView5 = imageView3;
        Glide.with(imageView5).load(imageView2.getPath()).into(imageView5);
        // Both views are set on every bind, checked or not, so a recycled card never keeps an
        // earlier item's highlight or badge. A total of 0 or below hides the badge.
        cardView.setBackgroundResource(imageView2.isCheck() ? R.drawable.bg_indigo_500_round_4 : R.drawable.bg_white_round_4);
        imageView4.setVisibility(imageView2.getTotal() > 0 ? View.VISIBLE : View.GONE);
    }
}
