package adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.bean.ArticleItem;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;


/**
 * Lists ArticleItem rows with title, checked icon and cover, with paged loading.
 */
public final class AddressAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public AddressAdapter() {
        super(2131427758);
        addChildClickViewIds(2131231722, 2131231848, 2131232407);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ArticleItem articleItem = (ArticleItem) obj;
        Intrinsics.checkNotNullParameter(articleItem, "item");
        baseViewHolder.setText(2131230825, articleItem.getArticleTitle());
        baseViewHolder.setImageResource(2131231105, articleItem.isFavorite() ? 2131493558 : 2131493543);
        View view = baseViewHolder.getView(2131230824);
        String coverUrl = articleItem.getArticleImage();
        // A null cover skips loading, so a recycled view keeps the previous image.
        if (coverUrl != null) {
            Glide.with(view).load(coverUrl).into((ImageView) view);
        }
    }
}
