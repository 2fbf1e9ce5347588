/*
 * Shows one sticker group as a horizontal list and keeps the framed entry in step with
 * AppState.userInfo. init parses the group from the "data" argument JSON, fills the lazily built
 * adapter and starts observing. Each emitted value sets the adapter's selectedKey to that item's
 * id, redraws every row and scrolls to rows with the same code. Taps go through an
 * ItemClickListener built with this fragment; the callback given to the constructor is kept in
 * onItemSelected.
 */
package app.ui.effect;

import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseViewBindingFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.FragmentStickerListBinding;

import app.credential.ItemClickListener;

import app.image.ImageLoader;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import json.JsonUtil;

import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.AppState;

import app.screen.ResourceUtils;

import kotlin.Unit;

public final class HorizontalStickerFragment extends BaseViewBindingFragment<FragmentStickerListBinding> {

    /**
     * Callback given at construction; the constructor rejects null.
     */
    public final Function1<? super SubjectsItem, Unit> onItemSelected;
    /**
     * Builds the adapter on the first getValue, so each fragment gets one adapter and one click
     * listener, created when init or the observer first needs them.
     */
    public final kotlin.Lazy adapterLazy;

    @Override
    public final void init() {
        BaseBundle arguments = getArguments();
        // Missing arguments or a missing key give a null string. If fromJson then returns null,
        // the adapter is given null items.
        String string = arguments != null ? arguments.getString("data") : null;
        Subjects subjects = (Subjects) JsonUtil.fromJson(Subjects.class, string);
        getStickerAdapter().setNewData(subjects != null ? subjects.getItems() : null);

        RecyclerView recyclerView = getBinding().rcList;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        getBinding().rcList.setAdapter(getStickerAdapter());

        // The fragment is the lifecycle owner, so updates stop when it is destroyed. LiveData also
        // delivers an already-set value once the fragment is active, which applies the initial
        // selection.
        AppState.userInfo.observe(this, new LiveDataObserver(new SelectionObserverInvoker(this)));

    }

    public final HorizontalStickerAdapter getStickerAdapter() {
        return (HorizontalStickerAdapter) this.adapterLazy.getValue();
    }

    public HorizontalStickerFragment(Function1<? super SubjectsItem, Unit> function1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "call");
        this.onItemSelected = function1;
        // Runs once, on the first adapterLazy.getValue(), and captures the enclosing fragment for
        // the click listener.
        final class AdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                BaseQuickAdapter horizontalStickerAdapter = new HorizontalStickerAdapter();
                horizontalStickerAdapter.setOnItemClickListener(new ItemClickListener(horizontalStickerAdapter, 2, HorizontalStickerFragment.this));
                return horizontalStickerAdapter;
            }

            public AdapterFactory() {
                super(0);
            }
        }
        this.adapterLazy = kotlin.LazyKt.lazy(new AdapterFactory());
    }

    public static final class HorizontalStickerAdapter extends BaseQuickAdapter {
        /**
         * Starts empty and is replaced by the observer; convert compares it with each item's id to
         * decide which row gets the frame.
         */
        public String selectedKey;

        public HorizontalStickerAdapter() {
            super(R.layout.item_group_select_sticker_item);
            this.selectedKey = "";
        }

        @Override
        public final void convert(BaseViewHolder holder, Object obj) {
            SubjectsItem subjectsItem = (SubjectsItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subjectsItem, "item");
            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            ImageLoader.loadImage(subjectsItem.getCoverUrl(), imageView);
            GradientDrawable drawable;
            // The selected item gets an outlined frame drawn on top of its image.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.selectedKey, subjectsItem.getId())) {
                drawable = new GradientDrawable();
                // Color 0 is fully transparent, so only the colored stroke shows over the sticker
                // image.
                drawable.setColor(0);
                drawable.setStroke((int) ResourceUtils.getAppDimension(R.dimen.stroke_width), ResourceUtils.getAppColor(R.color.colorPrimary));
                drawable.setCornerRadius(ResourceUtils.getAppDimension(R.dimen.corner_radius_5dp));
            } else {
                // Rows are recycled, so the foreground must be cleared here; otherwise a reused
                // view would keep the frame from an earlier selected item.
                drawable = null;
            }
            imageView.setForeground(drawable);
        }
    }

    /**
     * Observer body: turns an emitted SubjectsItem into the adapter's selection and the list's
     * scroll position.
     */
    public static final class SelectionObserverInvoker extends Lambda implements Function1 {
        public final HorizontalStickerFragment fragment;

        public SelectionObserverInvoker(HorizontalStickerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object obj) {
            SubjectsItem subjectsItem = (SubjectsItem) obj;
            HorizontalStickerAdapter adapter = this.fragment.getStickerAdapter();
            String selectedKey;
            // A null item, or an item whose id is null, stores the empty string as the key.
            if (subjectsItem == null || (selectedKey = subjectsItem.getId()) == null) {
                selectedKey = "";
            }
            // The getClass() result is unused; the call only throws if adapter is null.
            adapter.getClass();
            adapter.selectedKey = selectedKey;
            // Redraws every row, because neither the old nor the new selected position is tracked.
            this.fragment.getStickerAdapter().notifyDataSetChanged();
            if (subjectsItem != null) {
                // Matching uses code, not id. The loop does not stop at a match, so the list ends
                // up at the last row with that code. For example, with codes [a, b, a] and an item
                // coded a, it scrolls to 0 and then to 2.
                Iterator it = this.fragment.getStickerAdapter().getData().iterator();
                int i = 0;
                while (it.hasNext()) {
                    int next = i + 1;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((SubjectsItem) it.next()).getCode(), subjectsItem.getCode())) {
                        ((FragmentStickerListBinding) this.fragment.getBinding()).rcList.scrollToPosition(i);
                    }
                    i = next;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts the Kotlin function to an androidx Observer. equals and hashCode follow the wrapped
     * function, so two wrappers of the same function count as the same observer in LiveData's
     * observer bookkeeping.
     */
    public static final class LiveDataObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
        public final Function1 function;

        public LiveDataObserver(SelectionObserverInvoker selectionObserverInvoker) {
            this.function = selectionObserverInvoker;
        }

        @Override
        public final kotlin.Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            boolean sameFunction = false;
            // Any other Observer that is also a FunctionAdapter is compared by its delegate; every
            // other object is unequal.
            if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                sameFunction = kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
            }
            return sameFunction;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }
    }
}
