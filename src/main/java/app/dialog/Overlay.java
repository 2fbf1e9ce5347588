/*
 * Lists photo lenses grouped under filter categories and reports the category list back when the
 * dialog closes. requestFilters fetches the categories for the dialog's scene and copies
 * already-loaded lens bitmaps onto the fresh list. populateList then flattens the list into
 * category header rows and lens rows for the multi-type adapter. The items field is shared: init
 * renders it, a successful load replaces it, and onDismiss passes it to the listener. Child clicks
 * on lens rows go to a handler wired up in the constructor.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogFilterBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;
import dialog.BaseBindingDialog;
import app.featureusage.ListCallback;
import app.featureusage.ListFilterCallback;
import app.click.PhotoLensActionHandler;
import app.click2.ClickDispatcher;
import app.ui.loading.LoadingDialog;
import app.geo.Enums;
import scene.FilterScene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class Overlay extends BaseBindingDialog<DialogFilterBinding> {

    /**
     * Created once in the constructor; init and populateList both use this same instance.
     */
    public final FilterAdapter adapter2;

    /**
     * Optional; when set, it receives items on every dismiss.
     */
    public OnFilterSelectedListener listener;

    /**
     * Category tree last loaded or assigned. It starts empty, so init shows nothing until items
     * are set or a load finishes.
     */
    public ArrayList<FilterList> items;

    public final FilterScene sceneType;

    /**
     * Flattens categories into rows. A category with its own lenses adds itself, then each lens
     * stamped with its category code. A category without lenses adds itself, then the lenses of
     * every child that has some, stamped with the child's code; children get no header rows. For
     * example, parent A with children B (2 lenses) and C (none) yields A, B1, B2. A category with
     * neither lenses nor lensed children adds nothing.
     */
    public final void populateList(ArrayList<FilterList> arrayList) {
        ArrayList listItems = new ArrayList();
        for (FilterList filterList : arrayList) {
            Collection photoLensDtos = filterList.getPhotoLensDtos();
            if (photoLensDtos == null || photoLensDtos.isEmpty()) {
                Collection children = filterList.getChildren();
                if (!(children == null || children.isEmpty())) {
                    for (FilterList child : filterList.getChildren()) {
                        Collection childLensDtos = child.getPhotoLensDtos();
                        if (!(childLensDtos == null || childLensDtos.isEmpty())) {
                            // The parent's header goes in once, above its first child with lenses.
                            if (!listItems.contains(filterList)) {
                                listItems.add(filterList);
                            }
                            for (PhotoLensDto photoLensDto : child.getPhotoLensDtos()) {
                                photoLensDto.setCategoryCode(child.getCategoryCode());
                                listItems.add(photoLensDto);
                            }
                        }
                    }
                }
            } else {
                listItems.add(filterList);
                for (PhotoLensDto photoLensDto2 : filterList.getPhotoLensDtos()) {
                    photoLensDto2.setCategoryCode(filterList.getCategoryCode());
                    listItems.add(photoLensDto2);
                }
            }
        }
        // setList replaces the adapter's data wholesale, so each call redraws the full list.
        FilterAdapter filterAdapter = this.adapter2;
        filterAdapter.setList(listItems);
    }

    /**
     * Shows the loading dialog if there is one, then requests the lens list asynchronously; the
     * loading dialog is dismissed on both failure and success.
     */
    public final void requestFilters() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
        ListCallback callback = new ListCallback() {
            @Override
            public final void onFailure() {
                // On failure the current items and rows stay as they were.
                LoadingDialog loadingDialog = Overlay.this.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public final void onLoaded(ArrayList<FilterList> list) {
                // Carry the already loaded lens bitmaps over to the new list
                HashMap map = new HashMap<>();
                Overlay overlay = Overlay.this;
                // Keyed by lens id over both top-level and child lenses, so a lens keeps its
                // bitmap even if it moved to another category.
                Iterator<FilterList> iterator = overlay.items.iterator();
                while (iterator.hasNext()) {
                    FilterList filterList = iterator.next();
                    for (PhotoLensDto photoLensDto : filterList.getPhotoLensDtos()) {
                        map.put(photoLensDto.getLensId(), photoLensDto.getBitmap());
                    }
                    Iterator<FilterList> childIterator = filterList.getChildren().iterator();
                    while (childIterator.hasNext()) {
                        for (PhotoLensDto photoLensDto : childIterator.next().getPhotoLensDtos()) {
                            map.put(photoLensDto.getLensId(), photoLensDto.getBitmap());
                        }
                    }
                }
                // Lenses absent from the old list get null from the map, so their icon stays
                // empty.
                for (FilterList filterList : list) {
                    for (PhotoLensDto photoLensDto : filterList.getPhotoLensDtos()) {
                        photoLensDto.setBitmap((Bitmap) map.get(photoLensDto.getLensId()));
                    }
                    Iterator<FilterList> childIterator = filterList.getChildren().iterator();
                    while (childIterator.hasNext()) {
                        for (PhotoLensDto photoLensDto : childIterator.next().getPhotoLensDtos()) {
                            photoLensDto.setBitmap((Bitmap) map.get(photoLensDto.getLensId()));
                        }
                    }
                }
                // Rows are rebuilt from the new list before it replaces items.
                overlay.populateList(list);
                overlay.items = list;
                LoadingDialog loadingDialog = overlay.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        FilterScene scene = this.sceneType;

        ListFilterCallback filterCallback = new ListFilterCallback(this, callback);
        // Only the OutDoor scene asks for outdoor lenses; every other scene, null included, asks
        // for the lightbox set.
        String scene2 = scene != FilterScene.OutDoor ? "LIGHTBOX" : "OUTDOOR";

        RequestParams buildParams = Enums.buildParams("android", "osType", "1", "");

        // The scene string is added to the params before signing, so it is part of the signed
        // request.
        buildParams.put(scene2, "scene");
        HashMap buildSignedParams = RequestParams.buildSignedParams(buildParams, false, "android", 1);
        ApiClient.client.findLensList(buildSignedParams).enqueue(filterCallback);
    }

    @Override
    public final int getBackgroundColor() {
        return requireContext().getColor(R.color.num_color_overlay);
    }

    @Override
    public final void init() {
        getBinding().ivClose.setOnClickListener(new ClickDispatcher(3, this));
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        getBinding().rcList.setAdapter(this.adapter2);
        // Renders whatever items already holds, so a dialog given a list before it is shown opens
        // with that list.
        populateList(this.items);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The listener receives items whether or not anything changed, including the previous list
        // after a failed load.
        super.onDismiss(dialogInterface);
        OnFilterSelectedListener onFilterSelectedListener = this.listener;
        if (onFilterSelectedListener != null) {
            onFilterSelectedListener.onSelected(this.items);
        }
    }

    /**
     * Routes each entity to a provider by its item type: type 1 goes to CategoryItemProvider and
     * type 2 to LensItemProvider. The collect and delete views are registered so that their taps
     * reach the child click listener.
     */
    public static final class FilterAdapter extends BaseProviderMultiAdapter<MultiItemEntity> {
        public FilterAdapter() {
            super(null);
            addItemProvider(new Overlay.CategoryItemProvider());
            addItemProvider(new Overlay.LensItemProvider());
            addChildClickViewIds(R.id.iv_collect, R.id.iv_delete);
        }

        @Override
        public final int getItemType(List<? extends MultiItemEntity> list, int i) {
            return list.get(i).getItemType();
        }
    }

    public static final class LensItemProvider extends BaseItemProvider {
        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            MultiItemEntity filterItem = (MultiItemEntity) obj;
            // Only lens entities are bound; any other entity leaves the row unchanged.
            if (filterItem instanceof PhotoLensDto) {
                PhotoLensDto photoLensDto = (PhotoLensDto) filterItem;
                baseViewHolder.setText(R.id.photoLensName, photoLensDto.getLensName());
                baseViewHolder.setImageBitmap(R.id.photoLensIcon, photoLensDto.getBitmap());
                // The edit control shows only for lenses in the custom category; setGone with true
                // hides a view.
                if ("custom".equals(photoLensDto.getCategoryCode())) {
                    baseViewHolder.setGone(R.id.editEffects, false);
                } else {
                    baseViewHolder.setGone(R.id.editEffects, true);
                }
                // Lenses stamped with category code -1 also show their own category name label.
                if ("-1".equals(photoLensDto.getCategoryCode())) {
                    baseViewHolder.setGone(R.id.tvLenCategory, false);
                    baseViewHolder.setText(R.id.tvLenCategory, "" + photoLensDto.getLensCategoryName());
                } else {
                    baseViewHolder.setGone(R.id.tvLenCategory, true);
                }
                baseViewHolder.setImageResource(R.id.collect, photoLensDto.isFavorite() ? R.mipmap.ic_lvj_edit_manage_sc_s : R.mipmap.ic_lvj_edit_manage_sc_n);
            }
        }

        @Override
        public final int getItemViewType() {
            return 2;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.fragment_puzzle_layout_border;
        }
    }

    public static final class CategoryItemProvider extends BaseItemProvider {
        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            MultiItemEntity filterItem = (MultiItemEntity) obj;
            // The divider is hidden on the first row only, so the list does not start with a line.
            baseViewHolder.setGone(R.id.divider, baseViewHolder.getLayoutPosition() == 0);
            if (filterItem instanceof FilterList) {
                baseViewHolder.setText(R.id.lensCategoryName, ((FilterList) filterItem).getCategoryName());
            }
        }

        @Override
        public final int getItemViewType() {
            return 1;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.dialog_filter;
        }
    }

    public interface OnFilterSelectedListener {
        void onSelected(ArrayList<FilterList> arrayList);
    }

    /**
     * The child click handler gets both this dialog and the adapter before the adapter is stored.
     */
    public Overlay(FilterScene sceneType) {
        this.sceneType = sceneType;
        this.items = new ArrayList<>();
        FilterAdapter adapter = new FilterAdapter();
        adapter.setOnItemChildClickListener(new PhotoLensActionHandler(this, adapter));
        this.adapter2 = adapter;
    }



}
