package com.milaren.asp.ui.solvoRia;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding;
import com.milaren.asp.databinding.ItemBatchAiRefinementPreviewBinding;
import com.milaren.asp.databinding.ItemBatchAiRefinementThumbBinding;

import java.util.ArrayList;
import java.util.List;

import app.blur.AdjustFragment;
import app.solvoria.BatchPageChangeListener;
import app.solvoria.BatchRefineClickListener;
import app.solvoria.BatchRefinementClickListener;
import app.solvoria.BatchScrollListener;
import app.coroutine.FrameCallKt;
import app.solvoria.PreviewScrollAction;
import app.solvoria.ThumbnailLoadAction;
import com.milaren.asp.repository.AiArtTemplateRepository;
import app.solvoria.UpdateTaskToBackgroundContinuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import ui.base.BaseViewBindingActivity;

/**
 * Batch AI refinement screen: pages through the picked photos (intent extra "list" of paths) with a
 * thumbnail strip, lets the user pick the refinement model, level and clarity of the plan, and
 * submits every photo as a background refinement task after the points check.
 */
public final class BatchAiRefinementActivity extends BaseViewBindingActivity<ActivityBatchAiRefinementBinding> {
    public static final int $stable = 8;
    /** Points charged per photo of the batch. */
    private static final int POINTS_PER_IMAGE = 20;

    /** The photos of the batch, in page order. */
    public final ArrayList<BatchTaskParams> taskList = new ArrayList<>();
    /** Refinement models offered in the model popup. */
    public final ArrayList<BatchItem> batchItems = new ArrayList<>();
    /** Page shown in the preview and marked in the thumbnail strip. */
    public int currentPosition;
    public final PreviewAdapter previewAdapter = new PreviewAdapter();
    public final ThumbAdapter thumbAdapter = new ThumbAdapter();
    /** The running batch submission, cancelled when the user leaves. */
    public Job job;

    /** One photo of the batch: its path and original size. */
    public static final class BatchTaskParams {
        public final String path;
        public final int width;
        public final int height;

        public BatchTaskParams(String path, int width, int height) {
            this.path = path;
            this.width = width;
            this.height = height;
        }
    }

    /** One refinement model: code, name, description, its JSON value and the template code. */
    public static final class BatchItem {
        public final String code;
        public final String name;
        public final String desc;
        public final String resVal;
        public final String itemCode;

        public BatchItem(String code, String name, String desc, String resVal, String itemCode) {
            this.code = code;
            this.name = name;
            this.desc = desc;
            this.resVal = resVal;
            this.itemCode = itemCode;
        }
    }

    /** Big preview pages of the batch photos. */
    public static final class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.Holder> {
        public final ArrayList<BatchTaskParams> items = new ArrayList<>();

        static final class Holder extends RecyclerView.ViewHolder {
            final ItemBatchAiRefinementPreviewBinding binding;

            Holder(ItemBatchAiRefinementPreviewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public final void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemBatchAiRefinementPreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Glide.with(holder.binding.ivPreview).load(items.get(position).path).into(holder.binding.ivPreview);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Thumbnail strip; the selected page is marked and a tap selects it. */
    public static final class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {
        public final ArrayList<BatchTaskParams> items = new ArrayList<>();
        public int selectedIndex;
        public Function1<Integer, Unit> onItemClick;

        static final class Holder extends RecyclerView.ViewHolder {
            final ItemBatchAiRefinementThumbBinding binding;

            Holder(ItemBatchAiRefinementThumbBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public final void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemBatchAiRefinementThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Glide.with(holder.binding.ivThumb).load(items.get(position).path).into(holder.binding.ivThumb);
            holder.binding.viewSelected.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION && onItemClick != null) {
                    onItemClick.invoke(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Model list of the model popup; the plan's model is marked, a tap hands the item on. */
    public static final class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.Holder> {
        public List<BatchItem> items = new ArrayList<>();
        public String selectedModel;
        public Function1<BatchItem, ?> onItemClick;

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(TextView title) {
                super(title);
                this.title = title;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            BatchItem item = items.get(position);
            holder.title.setText(item.name);
            holder.title.setSelected(item.code != null && item.code.equals(selectedModel));
            holder.itemView.setOnClickListener(new app.ui.events2.BranchClickListener(this, 1, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Screen position of a view as (x, y). */
    public static Pair<Integer, Integer> locationOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Pair<>(location[0], location[1]);
    }

    /** One photo uploaded and its refinement request built (BatchSubmitCoroutine's uploadTask), in its frame. */
    public static Object submitSingleTask(BatchAiRefinementActivity activity, BatchTaskParams task, Continuation<Object> completion) {
        if (completion instanceof SubmitSingleTaskContinuation && ((SubmitSingleTaskContinuation) completion).label < 0) {
            return FrameCallKt.frameResult(((SubmitSingleTaskContinuation) completion).result);
        }
        SubmitSingleTaskContinuation frame = new SubmitSingleTaskContinuation(activity, completion);
        frame.L$0 = activity;
        frame.L$1 = task;
        return FrameCallKt.runInFrame(frame, c -> BatchSubmitCoroutineKt.uploadTask(activity, task, c));
    }

    /** The submitted task [gid] (made from [url]) moved to the background tasks (BatchSubmitCoroutine's showInBackground), in its frame. */
    public static Object updateTaskToBackground(BatchAiRefinementActivity activity, String gid, String url, Continuation<Object> completion) {
        if (completion instanceof UpdateTaskToBackgroundContinuation && ((UpdateTaskToBackgroundContinuation) completion).label < 0) {
            return FrameCallKt.frameResult(((UpdateTaskToBackgroundContinuation) completion).result);
        }
        return FrameCallKt.runInFrame(new UpdateTaskToBackgroundContinuation(activity, completion), c -> BatchSubmitCoroutineKt.showInBackground(gid, url, c));
    }

    /** Points are settled: submits the whole batch in the background. */
    public static void refreshBatch(BatchAiRefinementActivity activity) {
        submitBatch(activity);
    }

    /** Starts the batch submission unless one is already running. */
    public static void submitBatch(BatchAiRefinementActivity activity) {
        if (activity.job != null && activity.job.isActive()) {
            return;
        }
        activity.getLoadingDialog().show();
        activity.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> BatchSubmitCoroutineKt.submitBatch(activity, continuation));
    }

    @Override
    public void init() {
        ArrayList<String> paths = getIntent() == null ? null : getIntent().getStringArrayListExtra("list");
        if (paths != null) {
            for (String path : paths) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                taskList.add(new BatchTaskParams(path, options.outWidth, options.outHeight));
            }
        }
        if (taskList.isEmpty()) {
            finish();
            return;
        }
        ActivityBatchAiRefinementBinding binding = getBinding();
        previewAdapter.items.addAll(taskList);
        thumbAdapter.items.addAll(taskList);
        thumbAdapter.onItemClick = new PreviewScrollAction(this);
        binding.vpPreview.setAdapter(previewAdapter);
        binding.vpPreview.registerOnPageChangeCallback(new BatchPageChangeListener(this));
        binding.rvThumbs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvThumbs.setAdapter(thumbAdapter);
        binding.rvThumbs.addOnScrollListener(new BatchScrollListener(this));
        // A photo deleted (the list reloaded): the indicator, price and delete button follow the list.
        thumbAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                selectPage(Math.min(currentPosition, taskList.size() - 1));
            }
        });
        binding.tvDelete.setOnClickListener(new BatchRefinementClickListener(this, 0));
        binding.ivStartInfo.setOnClickListener(new BatchRefinementClickListener(this, 1));
        binding.panelRefinement.llModel.setOnClickListener(new BatchRefineClickListener(this, 0));
        binding.llStartRefinement.setOnClickListener(new BatchRefineClickListener(this, 1));
        binding.panelRefinement.viewLow.setOnClickListener(new app.click2.DispatchClickListener(21, this));
        binding.panelRefinement.viewMiddle.setOnClickListener(new app.click2.ClickDispatcher(24, this));
        binding.panelRefinement.viewHigh.setOnClickListener(new app.dialog.OnClickDispatcher(21, this));
        binding.panelRefinement.llClarity.setOnClickListener(new app.ui.click.ClickDispatcher(25, this));
        binding.panelRefinement.ivTip.setOnClickListener(new app.ui.click.ClickDispatcher2(24, this));
        selectPage(0);
        refreshContent();
        AiArtTemplateRepository.INSTANCE.getData(this, new ThumbnailLoadAction(this), null);
    }

    @Override
    protected void onDestroy() {
        new app.solvoria.OptionalCancelBatchAction(this).invoke();
        super.onDestroy();
    }

    /** The plan the batch is refined with. */
    public final PlanCache getPlan() {
        return app.authority.PlanCache.cachedPlan;
    }

    public final int getPointsPerImage() {
        return POINTS_PER_IMAGE;
    }

    /** Sets the plan's refinement level from tab [level] (0 low, 1 middle, 2 high): 1 to 3, as the plan screen stores it. */
    public final void selectTab(int level) {
        PlanCache plan = PlanCache.copy(getPlan(), null, false, false, false, level + 1, 0.0, null, null, null, null, null,
                0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073741807);
        app.authority.PlanCache.savePlan(plan);
        refreshPlanViews();
    }

    /** Makes page [index] current: page indicator, thumbnail mark and delete button. */
    public final void selectPage(int index) {
        currentPosition = index;
        thumbAdapter.selectedIndex = index;
        getBinding().tvPageIndicator.setText((index + 1) + "/" + taskList.size());
        refreshState();
    }

    public final void refreshThumbs() {
        thumbAdapter.selectedIndex = currentPosition;
        thumbAdapter.refresh();
    }

    /** The thumbnail strip moved: the delete button follows the selected thumbnail. */
    public final void onThumbsScrolled() {
        refreshState();
    }

    /** The delete button over the selected thumbnail while more than one photo is left (ActivityTask 4, once laid out). */
    public final void refreshState() {
        getBinding().rvThumbs.post(new app.tasks.ActivityTask(4, this));
        getBinding().tvStartRefinement.setText("开始精修(" + taskList.size() + "张)");
        getBinding().tvStartPrice.setText(String.valueOf(getPointsPerImage() * taskList.size()));
    }

    /** Model list changed: refreshes the plan views. */
    public final void refreshContent() {
        refreshPlanViews();
        refreshState();
    }

    /** Shows the plan's model, level and clarity in the refinement panel. */
    public final void refreshPlanViews() {
        PlanCache plan = getPlan();
        ActivityBatchAiRefinementBinding binding = getBinding();
        binding.panelRefinement.tvModelName.setText(plan.getRefinementModelName());
        int level = plan.getRefinementLevel();
        binding.panelRefinement.viewLow.setSelected(level == 1);
        binding.panelRefinement.viewMiddle.setSelected(level == 2);
        binding.panelRefinement.viewHigh.setSelected(level == 3);
        binding.panelRefinement.tvClarity.setText(plan.getRefinementWidth() > 0
                ? plan.getRefinementWidth() + "×" + plan.getRefinementHeight() : "原图尺寸");
    }

    /** Reloads both lists from the task list after a change of the plan or the photos. */
    public final void updateTaskList() {
        previewAdapter.items.clear();
        previewAdapter.items.addAll(taskList);
        previewAdapter.refresh();
        thumbAdapter.items.clear();
        thumbAdapter.items.addAll(taskList);
        thumbAdapter.refresh();
        refreshState();
    }

    /** Shows the model popup under [anchor]. */
    public final void showModelPopup(View anchor, PopupWindow popupWindow) {
        popupWindow.showAsDropDown(anchor);
    }

    /** Output size of a width x height image at [quality] (see AdjustFragment.Quality.fit). */
    public final Pair<Float, Float> calculateSize(int width, int height, AdjustFragment.Quality quality) {
        return quality.fit(width, height);
    }

    /** Shows the clarity popup under [anchor]. */
    public final void showClarityPopup(View anchor, PopupWindow popupWindow) {
        popupWindow.showAsDropDown(anchor);
    }
}
