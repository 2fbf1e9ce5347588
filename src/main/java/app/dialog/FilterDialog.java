/*
 * Shows filter lenses grouped under category headers in a RecyclerView and hands the dialog's item
 * list to a listener when dismissed. buildFilterList first indexes each lens id to the name of its
 * non-favourite source category, taken from initialList when set and otherwise from the list
 * given. It then flattens the categories into a mixed list of FilterList headers and copied
 * PhotoLensDto rows. FilterAdapter renders those rows through two providers chosen by each item's
 * type. init needs the binding in place, wires the close button and the list, and builds rows from
 * items.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogFilterBinding;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import app.click.DispatchingListener;

import app.image.ImageLoader;

import dialog.BaseBindingDialog;
import dialog.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import scene.FilterScene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class FilterDialog extends BaseBindingDialog<DialogFilterBinding> {
    public static final int DEFAULT_CODE = 0;
    public final FilterAdapter adapter3;
    /**
     * When set, supplies the category tree used only for the lens-to-category index, so source
     * names still resolve when items holds fewer categories than the full tree.
     */
    public ArrayList<FilterList> initialList;
    public ArrayList<FilterList> items = new ArrayList<>();
    public FilterResultCallback listener;

    public interface FilterResultCallback {
        void onFilterChanged(ArrayList<FilterList> arrayList);
    }

    public FilterDialog(FilterScene sceneType) {
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        FilterAdapter filterAdapter = new FilterAdapter();
        // Clicks on the favourite and custom icons, registered in FilterAdapter, are routed
        // through a DispatchingListener carrying code 2, the adapter and this dialog.
        filterAdapter.setOnItemChildClickListener(new DispatchingListener(filterAdapter, 2, this));
        this.adapter3 = filterAdapter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        FilterResultCallback filterResultCallback = this.listener;
        if (filterResultCallback != null) {
            // The listener receives the items field itself, not the copied rows held by the
            // adapter.
            filterResultCallback.onFilterChanged(this.items);
        }
    }

    @Override
    public int getBackgroundColor() {
        return requireContext().getColor(R.color.num_color_overlay);
    }

    @Override
    public void init() {
        getBinding().ivClose.setOnClickListener(new ClickHandler(2, this));
        RecyclerView rcList = getBinding().rcList;
        rcList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rcList.setAdapter(this.adapter3);
        // items starts empty, so unless a caller fills it before init runs, the adapter is given
        // an empty list.
        buildFilterList(this.items);
    }

    public final void buildFilterList(ArrayList<FilterList> items2) {
        boolean hasName;
        // Falls back to the list being displayed when no initialList was set.
        ArrayList<FilterList> items3 = this.initialList;
        if (items3 == null) {
            items3 = items2;
        }
        // Maps each lens id to the name of the category it originally belongs to
        HashMap categoryNames = new HashMap();
        for (FilterList parent : items3) {
            Intrinsics.checkNotNull(parent);
            // Favourite categories are left out of the index, so a lens listed under favourites
            // keeps the name of its real category; a lens id seen twice keeps the last name
            // visited.
            if (!isFavoriteCategory(parent)) {
                for (PhotoLensDto lens : parent.getPhotoLensDtos()) {
                    // Categories with an empty name are not indexed, leaving copyWithCategory to
                    // fall back for their lenses.
                    if (parent.getCategoryName().length() > 0) {
                        hasName = true;
                    } else {
                        hasName = false;
                    }
                    if (hasName) {
                        categoryNames.put(lens.getId(), parent.getCategoryName());
                    }
                }
            }
            // Only one level of children is indexed, and children of a favourite parent are
            // skipped even when they are not favourites themselves.
            for (FilterList child : parent.getChildren()) {
                if (!(isFavoriteCategory(parent) || isFavoriteCategory(child))) {
                    for (PhotoLensDto childLens : child.getPhotoLensDtos()) {
                        if (child.getCategoryName().length() > 0) {
                            hasName = true;
                        } else {
                            hasName = false;
                        }
                        if (hasName) {
                            categoryNames.put(childLens.getId(), child.getCategoryName());
                        }
                    }
                }
            }
        }
        ArrayList filterItems = new ArrayList();
        // Example: category A with no lenses and children B (lenses b1, b2), C (none) and D (d1)
        // yields rows A, b1, b2, d1; B and D get no headers of their own.
        for (FilterList category : items2) {
            Collection photoLensDtos = category.getPhotoLensDtos();
            // Categories with no direct lenses show their children's lenses under one parent
            // header, added with the first non-empty child.
            if (photoLensDtos == null || photoLensDtos.isEmpty()) {
                Collection children = category.getChildren();
                // A lens-less category whose children are all empty adds no rows at all, not even
                // a header.
                if (!(children == null || children.isEmpty())) {
                    for (FilterList child : category.getChildren()) {
                        Collection childLensDtos = child.getPhotoLensDtos();
                        if (!(childLensDtos == null || childLensDtos.isEmpty())) {
                            if (!filterItems.contains(category)) {
                                filterItems.add(category);
                            }
                            for (PhotoLensDto photoLensDto : child.getPhotoLensDtos()) {
                                Intrinsics.checkNotNull(photoLensDto);
                                // Rows are labelled with the child's name and code, but the
                                // source-category tag follows whether the parent is a favourite.
                                filterItems.add(copyWithCategory(photoLensDto, child, categoryNames, isFavoriteCategory(category)));
                            }
                        }
                    }
                }
            } else {
                // A category with direct lenses shows only those; its children are not visited in
                // this branch.
                filterItems.add(category);
                for (PhotoLensDto lens : category.getPhotoLensDtos()) {
                    Intrinsics.checkNotNull(lens);
                    filterItems.add(copyWithCategory(lens, category, categoryNames, isFavoriteCategory(category)));
                }
            }
        }
        // Replaces the whole adapter list, so calling this again rebuilds the rows instead of
        // appending to them.
        this.adapter3.setList(filterItems);
    }

    /**
     * Renders header rows; view type 1 must equal the type FilterList items report, because
     * FilterAdapter dispatches on each item's own getItemType.
     */
    public static final class CategoryItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, Object obj) {
            MultiItemEntity item = (MultiItemEntity) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            boolean firstRow = true;
            if (helper.getLayoutPosition() != 0) {
                firstRow = false;
            }
            // The top divider is hidden only for the row at position 0, so the first header has no
            // line above it.
            helper.setGone(R.id.top_divider, firstRow);
            if (item instanceof FilterList) {
                helper.setText(R.id.tv_category, ((FilterList) item).getCategoryName());
            }
        }
    }

    /**
     * Renders lens rows with view type 2, matching the type PhotoLensDto items report.
     */
    public static final class ProductItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_puzzle_layout_border;
        }

        @Override
        public void convert(BaseViewHolder helper, Object obj) {
            MultiItemEntity item = (MultiItemEntity) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            if (item instanceof PhotoLensDto) {
                PhotoLensDto product = (PhotoLensDto) item;
                helper.setText(R.id.tv_product_name, product.getLensName());
                ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
                // Any bitmap already held by the lens is shown at once, then ImageLoader is asked
                // to load the effect thumbnail into the same view.
                imageView.setImageBitmap(product.getBitmap());
                ImageLoader.loadImage(product.getEffThumbnail(), imageView);
                // The category code comes from copyWithCategory, so the custom icon shows for
                // every lens placed under a category whose code is "custom".
                if (Intrinsics.areEqual(product.getCategoryCode(), "custom")) {
                    helper.setGone(R.id.iconCustom, false);
                } else {
                    helper.setGone(R.id.iconCustom, true);
                }
                // The source tag appears only for rows built under a favourite category that have
                // a resolved lens category name; for example, a favourite lens from a category
                // named "Film" shows that name after the prefix.
                if (product.isShowSourceCategoryTag() && product.getLensCategoryName().length() > 0) {
                    helper.setGone(R.id.tvCategory, false);
                    helper.setText(R.id.tvCategory, "分类: " + product.getLensCategoryName());
                } else {
                    helper.setGone(R.id.tvCategory, true);
                }
                helper.setImageResource(R.id.iv_favorite, product.isFavorite() ? R.mipmap.ic_lvj_edit_manage_sc_s : R.mipmap.ic_lvj_edit_manage_sc_n);
            }
        }
    }

    /**
     * Builds the row shown for a lens: a copy that takes the display category's name and code,
     * carries over the cache, loading and lens-value fields from the source, and resolves the lens
     * category name in this order: the index entry, then the lens's own non-empty name, then the
     * display category's name.
     */
    public static PhotoLensDto copyWithCategory(PhotoLensDto item, FilterList category, HashMap categoryNameMap, boolean showSourceCategoryTag) {
        PhotoLensDto photoLensDto = PhotoLensDto.copy(item);
        photoLensDto.setMaterialCode(item.getMaterialCode());
        photoLensDto.setCategoryName(category.getCategoryName());
        photoLensDto.setLensCategoryName(item.getLensCategoryName());
        photoLensDto.setCategoryCode(category.getCategoryCode());
        photoLensDto.setShowSourceCategoryTag(showSourceCategoryTag);
        photoLensDto.setLutImgInCache(item.isLutImgInCache());
        photoLensDto.setLoading(item.isLoading());
        photoLensDto.setCacheLensValue(item.getLensValueAsFloat());
        String raw = (String) categoryNameMap.get(item.getId());
        if (raw == null) {
            raw = "";
        }
        // Example: an id mapped to "Portrait" gets "Portrait"; an unmapped lens already named
        // "Film" keeps "Film"; an unmapped lens with an empty name takes the category's name.
        if (!(raw.length() > 0)) {
            if (photoLensDto.getLensCategoryName().length() != 0) {
                return photoLensDto;
            }
            raw = category.getCategoryName();
        }
        photoLensDto.setLensCategoryName(raw);
        return photoLensDto;
    }

    public static boolean isFavoriteCategory(FilterList category) {
        // A category counts as the favourites list either by its fixed name or when both its id
        // and its parentId are "-1".
        if (Intrinsics.areEqual(category.getCategoryName(), "收藏") || (Intrinsics.areEqual(category.getId(), "-1") && Intrinsics.areEqual(category.getParentId(), "-1"))) {
            return true;
        }
        return false;
    }

    /**
     * Registers both row providers and the two icon ids whose clicks reach the child-click
     * listener set in the dialog constructor.
     */
    public static final class FilterAdapter extends BaseProviderMultiAdapter<MultiItemEntity> {
        public FilterAdapter() {
            super(null);
            addItemProvider(new CategoryItemProvider());
            addItemProvider(new ProductItemProvider());
            addChildClickViewIds(R.id.iv_favorite, R.id.iconCustom);
        }

        @Override
        public int getItemType(List<? extends MultiItemEntity> data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The view type is read from the item itself, so a row whose type is neither 1 nor 2
            // has no provider to render it.
            return data.get(position).getItemType();
        }
    }
}
