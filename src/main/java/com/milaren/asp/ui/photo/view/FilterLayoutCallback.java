/*
 * Reacts to a filter choice from an overlay by starting background filtering of the layout's
 * cached image and recording the choice on the hosting screen. It takes the layout's cached Mat,
 * the host fragment of its adapter, its image view and its scene. It launches a
 * FilterListCoroutine on the IO dispatcher with these and the selected list. It then stores that
 * list in the activity's selectedFilters under a key chosen by the scene.
 */
package com.milaren.asp.ui.photo.view;

import android.view.View;
import android.widget.ImageView;

import app.blur.FilterListCoroutine;
import app.dialog.Overlay;

import androidx.fragment.app.Fragment;

import com.milaren.asp.response.FilterList;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import java.util.ArrayList;

import org.opencv.core.Mat;

import scene.FilterScene;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FilterLayoutCallback implements Overlay.OnFilterSelectedListener {
    public final FilterLinearLayout filterLayout;

    public FilterLayoutCallback(FilterLinearLayout filterLayout) {
        this.filterLayout = filterLayout;
    }

    @Override
    public final void onSelected(ArrayList<FilterList> arrayList) {
        Mat mat = filterLayout.cachedMat;
        // With no cached image there is nothing to filter, so the selection is dropped and nothing
        // is launched or recorded.
        if (mat == null) return;
        FilterLinearLayout.FilterAdapter adapter = filterLayout.getAdapter();
        // The host fragment feeds both the coroutine and the activity lookup below, so without it
        // the whole handler is skipped.
        if (adapter == null || adapter.host == null) return;
        Fragment providerFactory = adapter.host;
        ImageView imageView = filterLayout.imageView;
        imageView.setVisibility(View.VISIBLE);
        FilterScene filterScene = filterLayout.scene;
        // launch returns at once and the filtering runs on IO threads, so the activity update
        // below happens before the filtering finishes.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilterListCoroutine(providerFactory, filterScene, filterLayout, arrayList, null, mat));
        FilterLinearLayout.FilterAdapter filterAdapter = filterLayout.getAdapter();
        // the host's activity is only a PhotoAdjustActivity in the photo adjust screen
        PhotoAdjustActivity photoAdjustActivity = (PhotoAdjustActivity) ((filterAdapter == null || (providerFactory = filterAdapter.host) == null) ? null : (Object) providerFactory.getActivity() instanceof PhotoAdjustActivity ? (PhotoAdjustActivity) (Object) providerFactory.getActivity() : null);
        if (photoAdjustActivity != null) {
            // Key 0 is used for the LightBox scene and key 1 for every other scene.
            photoAdjustActivity.selectedFilters.put(this.filterLayout.scene != FilterScene.LightBox ? 1 : 0, arrayList);
        }
    }
}
