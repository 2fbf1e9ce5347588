package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import adapters.BitmapImageAdapter;
import com.milaren.asp.App;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.authority.SceneLoader;
import app.beautify2.BeautifyHelper;
import app.beautify3.OldPlanCallback;
import app.screen.BundleHolder;
import app.screen.ResourceUtils;
import app.ui.adapter.ImageGridAdapter;
import app.ui.adapter.ImageItem;
import app.ui.listeners.ClickDispatcher3;
import com.milaren.asp.R;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.ActivityMoreBeautifyImageWhiteBinding;
import com.milaren.asp.net.NetErrorLogger;
import com.milaren.asp.repository.StickerTemplateRepositoryKt;
import ui.base.BaseViewBindingActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import scene.FilterScene;

/**
 * More white-background beautify results for the picked one-key result: the whitened plan images
 * (six to a page, with a page indicator), their reflections and the sticker list.
 */
public final class MoreBeautifyImageWhiteActivity extends BaseViewBindingActivity<ActivityMoreBeautifyImageWhiteBinding> {
    public static final int INITIAL_INDEX = 0;
    private static final int BEAUTIFY_PAGE_SIZE = 6;

    private final ImageGridAdapter beautifyAdapter = new ImageGridAdapter();
    private final ImageGridAdapter reflectionAdapter = new ImageGridAdapter();
    private final BitmapImageAdapter stickerAdapter = new BitmapImageAdapter();
    public BeautifyHelper loadingController;

    public final ImageGridAdapter getBeautifyAdapter() {
        return beautifyAdapter;
    }

    public final ImageGridAdapter getReflectionAdapter() {
        return reflectionAdapter;
    }

    public final BitmapImageAdapter getStickerAdapter() {
        return stickerAdapter;
    }

    @Override
    public final void init() {
        ActivityMoreBeautifyImageWhiteBinding binding = getBinding();
        beautifyAdapter.setStateViewEnable(true);
        reflectionAdapter.setStateViewEnable(true);
        stickerAdapter.setStateViewEnable(true);
        binding.rcList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        binding.rcList.setAdapter(beautifyAdapter);
        binding.rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                refreshIndicator(MoreBeautifyImageWhiteActivity.this, getBinding().llEasyRepair,
                        pageCount(MoreBeautifyImageWhiteActivity.this, beautifyAdapter.getItemCount(), BEAUTIFY_PAGE_SIZE),
                        Math.max(first, 0) / BEAUTIFY_PAGE_SIZE);
            }
        });
        binding.rcListReflection.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rcListReflection.setAdapter(reflectionAdapter);
        binding.rcListBg.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcListBg.setAdapter(stickerAdapter);

        loadOldPlan(FilterScene.LightBox);
        int position = BundleHolder.BundleExtras.getIntArg(this, "position", INITIAL_INDEX);
        App.Companion.getClass();
        OneKeyBeautifyFilterManager manager = App.oneKeyBeautifyFilterManage2;
        if (manager != null && position >= 0 && position < manager.results.size()) {
            OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result = manager.results.get(position);
            loadReflectionList(manager.sourceBitmap, result.destBitmap);
            reflectionAdapter.setEmptyViewLayout(this, R.layout.loading);
        }
        loadingSticker();
    }

    private void loadOldPlan(FilterScene scene) {
        SceneLoader.loadScene(scene, this, false, new OldPlanCallback(this, scene));
        beautifyAdapter.setEmptyViewLayout(this, R.layout.loading);
    }

    /** Builds the reflection of each non-null bitmap off the main thread and shows them. */
    public final void loadReflectionList(Bitmap originalBitmap, Bitmap resultBitmap) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            ArrayList<Object> items = new ArrayList<>();
            for (Bitmap bitmap : new Bitmap[]{resultBitmap, originalBitmap}) {
                Bitmap reflection = createReflection(bitmap, this);
                if (reflection != null) {
                    items.add(new ImageItem(reflection));
                }
            }
            getBinding().rcListReflection.post(() -> reflectionAdapter.submitList(items));
            return Unit.INSTANCE;
        });
    }

    /** The bitmap with its mirror image below it, fading out towards the bottom. */
    public static Bitmap createReflection(Bitmap bitmap, MoreBeautifyImageWhiteActivity activity) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        Bitmap mirror = Bitmap.createBitmap(bitmap, 0, height / 2, width, height - height / 2, matrix, false);
        Bitmap out = Bitmap.createBitmap(width, height + mirror.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(mirror, 0.0f, height, null);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0.0f, height, 0.0f, out.getHeight(), 0x70FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0.0f, height, width, out.getHeight(), paint);
        mirror.recycle();
        return out;
    }

    /** Loads the sticker list; on failure the list shows a retry view that loads it again. */
    public final void loadingSticker() {
        stickerAdapter.setEmptyViewLayout(this, R.layout.loading);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                StickerTemplateRepositoryKt.getStickerTemplateRepository((error, errorContinuation) -> {
                    NetErrorLogger.log(error);
                    stickerAdapter.setEmptyViewLayout(this, R.layout.layout_sticker_load_error_coroutine_1c5);
                    View view = stickerAdapter.getEmptyView();
                    if (view != null) {
                        view.setOnClickListener(new ClickDispatcher3(17, this));
                    }
                    return Unit.INSTANCE;
                }, "beautify_sticker", "beautify_sticker", body -> {
                    ArrayList<SubjectsItem> items = new ArrayList<>();
                    if (body.getSubjects() != null) {
                        for (Subjects subjects : body.getSubjects()) {
                            if (subjects.getItems() != null) {
                                items.addAll(subjects.getItems());
                            }
                        }
                    }
                    stickerAdapter.submitList((ArrayList) items);
                    return Unit.INSTANCE;
                }, continuation));
    }

    /** Number of pages needed for itemCount items at perPage items a page. */
    public static int pageCount(MoreBeautifyImageWhiteActivity activity, int itemCount, int perPage) {
        return perPage <= 0 ? 0 : (itemCount + perPage - 1) / perPage;
    }

    /** Redraws the page dots in container, highlighting the selected page; hidden for one page. */
    public static void refreshIndicator(MoreBeautifyImageWhiteActivity activity, LinearLayout container, int pages, int selected) {
        container.removeAllViews();
        container.setVisibility(pages > 1 ? View.VISIBLE : View.GONE);
        int size = (int) ResourceUtils.getDimension(activity, R.dimen.dp_6);
        int gap = (int) ResourceUtils.getDimension(activity, R.dimen.dp_3);
        for (int i = 0; i < pages; i++) {
            View dot = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            dot.setBackgroundColor(ContextCompat.getColor(activity, i == selected ? R.color.color_0Fa4_25059C : R.color.color_000000_ffffff));
            container.addView(dot, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingController != null) {
            loadingController.release();
        }
    }
}
