package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import adapters.ThumbnailBitmapAdapter;
import album.ClickHandler;
import app.beautify3.ApplyBitmapsClickListener;
import com.google.gson.JsonElement;
import com.chad.library.adapter4.BaseQuickAdapter;
import app.beautify3.SaveImageAction;
import app.beautify3.SaveImageClickHandler;
import app.beautify3.SetTemplateContinuation;
import app.beautify3.StencilCanvasCoroutine;
import app.beautify3.StickerLoadErrorCoroutine;
import app.featureusage.FeatureUseManager;
import app.imageload.ViewHelpersKt;
import app.permission.PermissionUtils;
import com.milaren.asp.bean.ResourceValue;
import com.milaren.asp.ui.photo.view.StickerAlignment;
import com.milaren.asp.ui.photo.view.StickerView;
import java.util.Collections;
import json.JsonUtil;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import com.milaren.asp.App;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.authority.SceneLoader;
import app.beautify2.BeautifyHelper;
import app.beautify3.OldPlanCallback;
import app.screen.BundleHolder;
import app.screen.ResourceUtils;
import app.ui.adapter.ImageGridAdapter;
import com.milaren.asp.R;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.ActivityMoreBeautifyImageWhiteBinding;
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
 * (six to a page, with a page indicator), the subject on each background colour with and without
 * its reflection, and the sticker list.
 */
public final class MoreBeautifyImageWhiteActivity extends BaseViewBindingActivity<ActivityMoreBeautifyImageWhiteBinding> {
    public static final int INITIAL_INDEX = 0;
    private static final int BEAUTIFY_PAGE_SIZE = 6;

    private final ImageGridAdapter beautifyAdapter = new ImageGridAdapter();
    private final BitmapImageAdapter reflectionAdapter = new BitmapImageAdapter();
    private final BitmapImageAdapter bgAdapter = new BitmapImageAdapter();
    private final ThumbnailBitmapAdapter stickerAdapter = new ThumbnailBitmapAdapter();
    public BeautifyHelper loadingController;
    /** The one-key result this screen was opened on (its "position" extra). */
    private int currentPosition = INITIAL_INDEX;

    public final int getCurrentPosition() {
        return currentPosition;
    }

    public final ImageGridAdapter getBeautifyAdapter() {
        return beautifyAdapter;
    }

    public final BitmapImageAdapter getReflectionAdapter() {
        return reflectionAdapter;
    }

    public final BitmapImageAdapter getBgAdapter() {
        return bgAdapter;
    }

    public final ThumbnailBitmapAdapter getStickerAdapter() {
        return stickerAdapter;
    }

    @Override
    public final void init() {
        ActivityMoreBeautifyImageWhiteBinding binding = getBinding();
        beautifyAdapter.setStateViewEnable(true);
        reflectionAdapter.setStateViewEnable(true);
        bgAdapter.setStateViewEnable(true);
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
        RecyclerView rcListColor = findViewById(R.id.rc_list_color);
        rcListColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcListColor.setAdapter(bgAdapter);
        binding.rcListBg.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcListBg.setAdapter(stickerAdapter);
        // A tapped result, background colour or sticker template opens the preview; its answer
        // saves that picture.
        beautifyAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) new PreviewItemClickListener(beautifyAdapter, this));
        reflectionAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) new TemplateItemClickListener(reflectionAdapter, this));
        bgAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) new BeautifyItemClickListener(bgAdapter, this));
        stickerAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) new ImageItemClickListener(stickerAdapter, this));

        loadOldPlan(FilterScene.LightBox);
        int position = BundleHolder.BundleExtras.getIntArg(this, "position", INITIAL_INDEX);
        currentPosition = position;
        App.Companion.getClass();
        OneKeyBeautifyFilterManager manager = App.oneKeyBeautifyFilterManage2;
        if (manager != null && position >= 0 && position < manager.results.size()) {
            OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result = manager.results.get(position);
            loadBgList(result.bitmap, result.bodyBitmap);
            bgAdapter.setEmptyViewLayout(this, R.layout.loading);
            loadReflectionList(result.bitmap, result.bodyBitmap);
            reflectionAdapter.setEmptyViewLayout(this, R.layout.loading);
        }
        loadingSticker();
    }

    private void loadOldPlan(FilterScene scene) {
        SceneLoader.loadScene(scene, this, false, new OldPlanCallback(this, scene));
        beautifyAdapter.setEmptyViewLayout(this, R.layout.loading);
    }

    /**
     * The background colours on [body] (the subject cut out of [bitmap], the preview's source); a
     * failed load shows the error view, whose tap loads them again.
     */
    public final void loadBgList(Bitmap bitmap, Bitmap body) {
        loadColorList(bgAdapter, bitmap, body, false, new ApplyBitmapsClickListener(this, bitmap, body));
    }

    /** As [loadBgList], with the subject's reflection below it on each colour. */
    public final void loadReflectionList(Bitmap bitmap, Bitmap body) {
        loadColorList(reflectionAdapter, bitmap, body, true, new ClickHandler(2, this, bitmap, body));
    }

    /**
     * Loads the background colours (the design resource "asp_design_bgcolor_v2"); each item with a
     * resVal shows [body] (with its reflection when [reflect]) on that colour, drawn off the main
     * thread.
     */
    private void loadColorList(BitmapImageAdapter adapter, Bitmap bitmap, Bitmap body, boolean reflect, View.OnClickListener retry) {
        adapter.bitmap = bitmap;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                StickerTemplateRepositoryKt.getStickerTemplateRepository((error, errorContinuation) -> {
                    adapter.setEmptyViewLayout(this, R.layout.layout_sticker_load_error_coroutine_1c5);
                    View view = adapter.getEmptyView();
                    if (view != null) {
                        view.setOnClickListener(retry);
                    }
                    return Unit.INSTANCE;
                }, "asp_design_bgcolor_v2", "asp_design_bgcolor_v2", response -> {
                    ArrayList<SubjectsItem> items = new ArrayList<>();
                    for (Subjects subjects : response.getSubjects()) {
                        for (SubjectsItem item : subjects.getItems()) {
                            if (item.getResVal() != null && !item.getResVal().isBlank()) {
                                items.add(item);
                            }
                        }
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (colorScope, colorContinuation) -> {
                        Bitmap subject = reflect ? createReflection(body, this) : body;
                        for (SubjectsItem item : items) {
                            if (subject != null) {
                                item.setBitmap(colorizeBitmap(subject, item.getResVal()));
                            }
                        }
                        runOnUiThread(() -> adapter.submitList(new ArrayList<Object>(items)));
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, continuation));
    }

    /**
     * [bitmap] drawn over the background its template's [resVal] names: its "color", or with a
     * non-zero "gradientType" a top-to-bottom gradient from "startColor" to "endColor".
     */
    public static Bitmap colorizeBitmap(Bitmap bitmap, String resVal) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        JsonElement gradientType = JsonUtil.getValue(resVal, "gradientType");
        if (gradientType != null && gradientType.getAsInt() != 0) {
            Paint paint = new Paint();
            paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, out.getHeight(),
                    Color.parseColor(JsonUtil.getValue(resVal, "startColor").getAsString()),
                    Color.parseColor(JsonUtil.getValue(resVal, "endColor").getAsString()), Shader.TileMode.CLAMP));
            canvas.drawRect(0.0f, 0.0f, out.getWidth(), out.getHeight(), paint);
        } else {
            canvas.drawColor(Color.parseColor(JsonUtil.getValue(resVal, "color").getAsString()));
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return out;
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

    /**
     * Loads the sticker templates, each drawn over the result (StencilCanvasCoroutine); on failure
     * the list shows a retry view that loads it again (StickerLoadErrorCoroutine).
     */
    public final void loadingSticker() {
        stickerAdapter.setEmptyViewLayout(this, R.layout.loading);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                StickerTemplateRepositoryKt.getStickerTemplateRepository(new StickerLoadErrorCoroutine(this, null), "beautify_sticker", "beautify_sticker", body -> {
                    ArrayList<SubjectsItem> items = new ArrayList<>();
                    if (body.getSubjects() != null) {
                        for (Subjects subjects : body.getSubjects()) {
                            if (subjects.getItems() != null) {
                                items.addAll(subjects.getItems());
                            }
                        }
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (stencilScope, stencilContinuation) -> new StencilCanvasCoroutine(this, items).run(stencilContinuation));
                    return Unit.INSTANCE;
                }, continuation));
    }

    /**
     * Saves the picture [supplier] makes: asks for the storage permission first (and starts again
     * once granted), then for the use of the feature; the save reports how the use was paid.
     */
    public final void requestPermissionThen(Function0<Bitmap> supplier) {
        if (!PermissionUtils.ensureStoragePermission(this, new SaveImageAction(this, supplier))) {
            return;
        }
        new FeatureUseManager().requestUse(App.mUsePermissions, getSupportFragmentManager(), true, new SaveImageClickHandler(this, supplier));
    }

    public static void requestPermissionThen(MoreBeautifyImageWhiteActivity activity, Function0<Bitmap> supplier) {
        activity.requestPermissionThen(supplier);
    }

    /**
     * The stickers of the template [item] (its resVal) laid out for a background of [width] x
     * [height] drawn through [matrix]; each sticker image is loaded off the main thread.
     */
    public static Object buildStickerViews(MoreBeautifyImageWhiteActivity activity, Matrix matrix, SubjectsItem item, float width, float height, Continuation<? super ArrayList<StickerView.StickerItem>> completion) {
        SetTemplateContinuation state;
        if (completion instanceof SetTemplateContinuation && (((SetTemplateContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (SetTemplateContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SetTemplateContinuation(activity, (Continuation) completion);
        }
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            state.L$0 = activity;
            state.L$1 = matrix;
            state.F$0 = width;
            state.F$1 = height;
            state.L$4 = JsonUtil.fromJson(ResourceValue.class, item.getResVal());
            state.L$3 = state.L$4 != null ? state.L$4.getItems().iterator() : Collections.emptyIterator();
        } else {
            ResultKt.throwOnFailure(state.result);
            state.L$2.setBitmap((Bitmap) state.result);
        }
        while (state.L$3.hasNext()) {
            state.L$2 = (com.milaren.asp.bean.ImageItem) state.L$3.next();
            String url = state.L$2.getResUrl();
            MoreBeautifyImageWhiteActivity owner = state.L$0;
            state.label = 1;
            Object loaded = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> ViewHelpersKt.loadBitmapSync(owner, url, null, null), state);
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
            state.L$2.setBitmap((Bitmap) loaded);
        }
        ArrayList<StickerView.StickerItem> stickers = new ArrayList<>();
        ResourceValue template = state.L$4;
        if (template == null) {
            return stickers;
        }
        StickerAlignment alignment = new StickerAlignment(state.F$0, state.F$1, state.L$1);
        for (com.milaren.asp.bean.ImageItem image : template.getItems()) {
            Bitmap bitmap = image.getBitmap();
            if (bitmap == null) {
                continue;
            }
            StickerView.StickerItem sticker = new StickerView.StickerItem();
            sticker.bitmap = bitmap;
            sticker.width = bitmap.getWidth();
            sticker.height = bitmap.getHeight();
            switch (image.getAlignment()) {
                case 1: alignment.alignScaleFit(sticker, image, template); break;
                case 2: alignment.alignByWidth(sticker, image, template); break;
                case 3: alignment.alignRight(sticker, image, template); break;
                case 4: alignment.setAlignment4(sticker, image, template); break;
                case 5: alignment.setAlignment5(sticker, image, template); break;
                case 6: alignment.alignCenterVertical(sticker, image, template); break;
                case 7: alignment.alignCenter(sticker, image, template); break;
                case 8: alignment.alignFitWithin(sticker, image, template); break;
                case 9: alignment.alignTopLeft(sticker, image, template); break;
                default: break;
            }
            if (image.getIndex() == 0) {
                stickers.add(0, sticker);
            } else {
                stickers.add(sticker);
            }
        }
        return stickers;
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
