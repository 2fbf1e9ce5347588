/*
 * Shows one sticker group as a two-column grid parsed from the "data" argument JSON. One named
 * group gets an extra first entry with empty cover and id, which StickerAdapter draws as an album
 * picker instead of a sticker. An empty list shows the empty-state layout. The adapter is built
 * lazily with a ClickListener tied to this fragment, and the constructor's callback is kept in
 * onItemSelected.
 */
package app.ui.effect;

import android.os.BaseBundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseViewBindingFragment;

import app.clicks.ClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.FragmentStickerListBinding;

import app.image.ImageLoader;

import kotlin.jvm.functions.Function1;

import json.JsonUtil;

import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;

public final class StickerListFragment extends BaseViewBindingFragment<FragmentStickerListBinding> {

    public final Function1<? super SubjectsItem, Unit> onItemSelected;
    public final kotlin.Lazy adapterLazy;

    @Override
    public final void init() {
        BaseBundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("data") : null;
        Subjects subjects = (Subjects) JsonUtil.fromJson(Subjects.class, string);
        // The "热门" group gets a leading placeholder entry for picking an own image.
        if (kotlin.jvm.internal.Intrinsics.areEqual(subjects != null ? subjects.getName() : null, "热门")) {
            // Inserting at 0 changes the parsed list before it reaches the adapter, so every real
            // sticker's position moves up by one. getItems must not return null here.
            subjects.getItems().add(0, new SubjectsItem("", ""));
        }
        ((StickerAdapter) this.adapterLazy.getValue()).setNewData(subjects != null ? subjects.getItems() : null);
        RecyclerView recyclerView = getBinding().rcList;
        // The result is unused; requireContext throws IllegalStateException when the fragment is
        // not attached.
        requireContext();
        // Span count 2 with orientation 1 (vertical) gives two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2, 1, false));
        getBinding().rcList.setAdapter((StickerAdapter) this.adapterLazy.getValue());
        // Checked after setNewData, so the empty view appears only when the group had no items or
        // none were given. The placeholder entry keeps that group from ever counting as empty.
        if (((StickerAdapter) this.adapterLazy.getValue()).getData().size() == 0) {
            ((StickerAdapter) this.adapterLazy.getValue()).setEmptyView(R.layout.view_empty);
        }
    }

    /**
     * The constructor rejects a null callback; the adapter itself is created later, on first use.
     */
    public StickerListFragment(Function1<? super SubjectsItem, Unit> function1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "call");
        this.onItemSelected = function1;
        final class AdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                BaseQuickAdapter stickerAdapter = new StickerAdapter();
                stickerAdapter.setOnItemClickListener(new ClickListener(stickerAdapter, 1, StickerListFragment.this));
                return stickerAdapter;
            }

            public AdapterFactory() {
                super(0);
            }
        }
        this.adapterLazy = kotlin.LazyKt.lazy(new AdapterFactory());
    }

    public static final class StickerAdapter extends BaseQuickAdapter {
        public StickerAdapter() {
            super(R.layout.item_group_sticker_item);
        }

        @Override
        public final void convert(BaseViewHolder holder, Object obj) {
            SubjectsItem subjectsItem = (SubjectsItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subjectsItem, "item");
            Object coverUrl;
            // An entry with both cover and id empty is the placeholder. It shows the picker label,
            // hides the sticker marker and loads the album icon from resources, while every other
            // entry shows its cover image.
            if (kotlin.jvm.internal.Intrinsics.areEqual(subjectsItem.getCoverUrl(), "") && kotlin.jvm.internal.Intrinsics.areEqual(subjectsItem.getId(), "")) {
                holder.setGone(R.id.tvPickerImage, false);
                holder.setGone(R.id.ivSticker, true);
                coverUrl = Integer.valueOf(R.mipmap.ic_album);
            } else {
                holder.setGone(R.id.tvPickerImage, true);
                holder.setGone(R.id.ivSticker, false);
                coverUrl = subjectsItem.getCoverUrl();
            }
            // coverUrl is an Object so that the same call takes either a drawable resource id or a
            // URL string.
            ImageLoader.loadImage(coverUrl, (ImageView) holder.getView(R.id.ivImage));
        }
    }
}
