/*
 * Binds ArticleItem rows into the item_tutorial layout for a list that supports load-more paging.
 * Each row shows its title, a favorite icon picked from the item's favorite flag, and a cover
 * image loaded through Glide. The constructor registers three child views, so taps on them go to
 * the adapter's child-click listener and not to its item-click listener.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.ArticleItem;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;


public final class AddressAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public AddressAdapter() {
        super(R.layout.item_tutorial);
        addChildClickViewIds(R.id.ll_tutorial_collection, R.id.open_video, R.id.tv_go_Photograph);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The list is raw-typed, so every item is cast here; a row of any other type fails with
        // ClassCastException before the null check runs.
        ArticleItem articleItem = (ArticleItem) obj;
        Intrinsics.checkNotNullParameter(articleItem, "item");
        baseViewHolder.setText(R.id.articleTitle, articleItem.getArticleTitle());
        baseViewHolder.setImageResource(R.id.favorite, articleItem.isFavorite() ? R.mipmap.icon_shouc : R.mipmap.icon_no_shouc);
        View view = baseViewHolder.getView(R.id.articleImage);
        String coverUrl = articleItem.getArticleImage();
        // A null cover URL skips the Glide call, so a recycled row keeps whatever image its view
        // last held.
        if (coverUrl != null) {
            Glide.with(view).load(coverUrl).into((ImageView) view);
        }
    }
}
