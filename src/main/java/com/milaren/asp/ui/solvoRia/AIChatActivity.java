package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.App;
import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityAiChatBinding;
import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.screen.ToastUtil;
import app.solvoria.AIChatDelayedRunnable;
import app.solvoria.AIChatPointsCheck;
import app.solvoria.BackgroundPayloadLogLambda;
import app.solvoria.DispatchRunnable;
import app.solvoria.SwipeDismissLayout;
import app.solvoria.TypewriterRunnable;
import app.solvoria.WhiteBgColorLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import logging.Logger2;
import ui.base.BaseViewBindingActivity;

/**
 * AI chat screen: shows the source photo, types out the plan's output parameters chat-style, runs
 * the plan's generation tasks (refinement, white background, scene) and lets the user switch
 * between, preview, retry, save or move the results to a background task.
 */
public final class AIChatActivity extends BaseViewBindingActivity<ActivityAiChatBinding> {
    public static final String TAG = "AIChatActivity";
    /** Title of the card that shows the source photo itself. */
    public static final String defaultKey = "原图";

    /** Progress value that means a result is finished. */
    private static final int PROGRESS_DONE = 1000;

    /** Per-card generation state, keyed by card title. */
    public final LinkedHashMap<String, ResultState> states = new LinkedHashMap<>();
    /** Titles whose task has been submitted and not yet reported back. */
    public final LinkedHashSet<String> pendingIds = new LinkedHashSet<>();
    /** Gids of the tasks this run submitted (notifyItemChanged), which a move to the background hands on; the task callbacks add them from their own threads. */
    public final Set<String> taskGids = new java.util.concurrent.CopyOnWriteArraySet<>();
    /** Titles picked in the selection bar. */
    public final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();
    /**
     * Progress tickers that run while a card is generating, keyed by card title; the task callbacks
     * cancel them from their own threads while leaving the screen cancels them all.
     */
    private final Map<String, Runnable> timers = new java.util.concurrent.ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, View> cardViews = new LinkedHashMap<>();

    public String currentKey = defaultKey;
    public String currentInput = "";
    public Bitmap maskBitmap;
    public PlanTaskUtils planTaskUtils;
    public boolean generating;
    public boolean waiting;
    public boolean movingToBackground;
    public boolean active;
    public boolean hasSavedResults;
    public boolean isSaving;
    public int completedCount;
    private boolean returnToResult;
    private ImageView previewView;
    private TextView statusView;
    private TextView retryView;
    private LinearLayout cardBar;

    /** One result card: its title and whether it shows the source photo instead of a result. */
    public static final class ResultCard {
        public final String title;
        public final boolean showSourceBitmap;

        public ResultCard(String title, boolean showSourceBitmap) {
            this.title = title;
            this.showSourceBitmap = showSourceBitmap;
        }
    }

    /** State of one generated result; progress runs up to 1000. */
    public static final class ResultState {
        public Bitmap bitmap;
        public boolean isFailed;
        public int progress;
        public String message = "";

        /** True while the result is still on its way: no bitmap yet and not failed. */
        public final boolean isGenerating() {
            return bitmap == null && !isFailed;
        }
    }

    /** One typed parameter row of the plan panel. */
    public static final class ParamItem {
        public final View row;
        public final TextView text;
        public final String param;

        public ParamItem(View row, TextView text, String param) {
            this.row = row;
            this.text = text;
            this.param = param;
        }
    }

    /** One image to save and the result type it is saved as. */
    public static final class SaveEntry {
        public final String type;
        public final Bitmap bitmap;

        public SaveEntry(String type, Bitmap bitmap) {
            this.type = type;
            this.bitmap = bitmap;
        }
    }

    /** The plan the user set up on the plan screen. */
    public static PlanCache getPlanConfig() {
        return app.authority.PlanCache.cachedPlan;
    }

    /** Cards for the current plan: the source photo first, then one per checked output. */
    public static ArrayList<ResultCard> getResultCards() {
        PlanCache plan = getPlanConfig();
        ArrayList<ResultCard> cards = new ArrayList<>();
        cards.add(new ResultCard(defaultKey, true));
        if (plan.isRefinementChecked()) {
            cards.add(new ResultCard("AI精修图", false));
        }
        if (plan.isWhiteBgChecked()) {
            cards.add(new ResultCard(plan.isWhiteBgUsingTransparent() ? "滤镜原图" : "纯色底图", false));
        }
        if (plan.isSceneChecked()) {
            cards.add(new ResultCard("AI场景图", false));
        }
        return cards;
    }

    public static void reportUsage() {
        App.Companion.setAuthCode("0206");
        App.mUsePermissions.reset();
        com.milaren.asp.bean.UsePermissions.addPermissionDefaultRate(App.mUsePermissions, App.authCode);
    }

    public static void saveAllImages(AIChatActivity activity) {
        ArrayList<SaveEntry> entries = new ArrayList<>();
        for (ResultCard card : getResultCards()) {
            ResultState state = activity.states.get(card.title);
            if (!card.showSourceBitmap && state != null && state.bitmap != null) {
                entries.add(new SaveEntry(card.title, state.bitmap));
            }
        }
        if (entries.isEmpty()) {
            ToastUtil.show("暂无可保存的图片");
            return;
        }
        activity.isSaving = true;
        activity.updateBottomBar();
        activity.getLoadingDialog().show();
        activity.launchSave(entries);
    }

    /** The points tip was confirmed: generation starts. */
    public static void requestStoragePermission(AIChatActivity activity) {
        onPointsConfirmed(activity);
    }

    /** Points are settled: starts generating every output of the plan. */
    public static void onPointsConfirmed(AIChatActivity activity) {
        activity.startGeneration();
    }

    public static void scheduleRefresh(AIChatActivity activity) {
        activity.handler.postDelayed(new AIChatDelayedRunnable(activity, 0), 300L);
    }

    public static void refreshFallback(AIChatActivity activity) {
        if (activity.isAlive(null)) {
            activity.refreshImageList();
            activity.updateBottomBar();
        }
    }

    /** Drops the finished task ids; once none is pending the run is over. */
    public static void removeFinished(AIChatActivity activity, Collection<String> ids) {
        activity.pendingIds.removeAll(ids);
        if (activity.pendingIds.isEmpty()) {
            activity.generating = false;
            activity.runOnUiThread(activity::updateBottomBar);
        }
    }

    public static Bitmap.CompressFormat getCompressFormat(AIChatActivity activity, String type) {
        return activity.getCompressFormat(type);
    }

    /**
     * The background task's local payload: the white background's colour ("bgColor"), which the
     * results lay a transparent cut-out on; none when the white background is off or transparent.
     */
    public static String buildResultJson(AIChatActivity activity) {
        PlanCache plan = getPlanConfig();
        String color = !plan.isWhiteBgChecked() || plan.isWhiteBgUsingTransparent() ? ""
                : plan.isWhiteBgUsingCustomColor() ? plan.getWhiteBgCustomColorValue() : plan.getWhiteBgPresetColorValue();
        color = color == null ? "" : color;
        Logger2.logLazy(TAG, new WhiteBgColorLog(activity, color));
        com.google.gson.JsonObject payload = new com.google.gson.JsonObject();
        if (!kotlin.text.StringsKt.isBlank(color)) {
            payload.addProperty("bgColor", color);
        }
        Logger2.logLazy(TAG, new BackgroundPayloadLogLambda(activity, payload.toString()));
        return payload.toString();
    }

    @Override
    public void init() {
        active = true;
        returnToResult = getIntent() != null && getIntent().getBooleanExtra("extra_return_to_fine_result", false);
        maskBitmap = null;
        initChat();
    }

    @Override
    protected void onDestroy() {
        active = false;
        cancelTasks();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final Handler getHandler() {
        return handler;
    }

    public final Bitmap getSourceBitmap() {
        return App.cacheBitmap;
    }

    public final boolean isLocalMode() {
        return getIntent() != null && getIntent().getBooleanExtra("local_mode", false);
    }

    public final boolean isReturnToResult() {
        return returnToResult;
    }

    public final String getResultData() {
        String data = getIntent() == null ? null : getIntent().getStringExtra("extra_fine_result_data");
        return data == null ? "" : data;
    }

    public final int getSpacing() {
        return (int) (12 * getResources().getDisplayMetrics().density);
    }

    /** True while the screen can still show things; a non-null view must also be attached. */
    public final boolean isAlive(View view) {
        if (!active || isFinishing() || isDestroyed()) {
            return false;
        }
        return view == null || view.isAttachedToWindow();
    }

    /** Shows the source photo and the prompt, then types the plan parameters. */
    public final void initChat() {
        LinearLayout content = getBinding().llContent;
        content.removeAllViews();
        previewView = new ImageView(this);
        previewView.setAdjustViewBounds(true);
        // The picture keeps its shape up to a height that leaves the cards, buttons and the
        // parameters card below it in the window.
        previewView.setMaxHeight(getSpacing() * 16);
        previewView.setImageBitmap(getSourceBitmap());
        SwipeDismissLayout swipeLayout = new SwipeDismissLayout(this, getSpacing(), getSpacing() * 6);
        swipeLayout.addView(previewView);
        content.addView(swipeLayout);
        cardBar = new LinearLayout(this);
        cardBar.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(cardBar);
        statusView = new TextView(this);
        content.addView(statusView);
        TextView generateView = new TextView(this);
        generateView.setText("开始生成");
        generateView.setPadding(getSpacing(), getSpacing(), getSpacing(), getSpacing());
        generateView.setOnClickListener(new dialog.ViewClickRouter(20, this));
        content.addView(generateView);
        retryView = new TextView(this);
        retryView.setText("重新生成");
        retryView.setPadding(getSpacing(), 0, getSpacing(), getSpacing());
        retryView.setOnClickListener(new app.dialog.OnClickDispatcher(20, this));
        content.addView(retryView);
        // The shown result opens in the editor once its use is granted (SaveImageAction).
        TextView editView = new TextView(this);
        editView.setText("编辑");
        editView.setPadding(getSpacing(), 0, getSpacing(), getSpacing());
        editView.setOnClickListener(v -> new app.solvoria.SaveImageAction(this).invoke());
        content.addView(editView);
        new app.solvoria.ImageParamsPanelBuilder(this).invoke();
        updateViews();
    }

    public final View createPromptView() {
        TextView prompt = new TextView(this);
        prompt.setText("将按以下出图参数为你生成图片：");
        prompt.setPadding(getSpacing(), getSpacing(), getSpacing(), getSpacing());
        return prompt;
    }

    /** The output names of the plan, one per image that will be made. */
    public final ArrayList<String> buildRequestParams() {
        ArrayList<String> params = new ArrayList<>();
        for (ResultCard card : getResultCards()) {
            if (!card.showSourceBitmap) {
                params.add(card.title);
            }
        }
        return params;
    }

    /** Types the parameter rows one after another, then runs onFinished. */
    public final void typeNextPlanItem(List<ParamItem> items, int index, Function0<Unit> onFinished) {
        if (index >= items.size()) {
            if (onFinished != null) {
                onFinished.invoke();
            }
            return;
        }
        ParamItem item = items.get(index);
        item.row.setVisibility(View.VISIBLE);
        item.text.setText("");
        Ref.IntRef position = new Ref.IntRef();
        handler.post(new TypewriterRunnable(this, item.text, position, item.param, () -> {
            typeNextPlanItem(items, index + 1, onFinished);
            return Unit.INSTANCE;
        }));
    }

    /** Scrolls the chat to its end after the content changed. */
    public final void layoutContent() {
        getBinding().llContent.requestLayout();
        handler.post(new DispatchRunnable(0, this));
    }

    public final boolean canSend(String input) {
        String text = input == null ? currentInput : input;
        return !generating && !waiting && text != null && !text.trim().isEmpty();
    }

    public final void send() {
        submitInput(currentInput);
    }

    public final void submitInput(String input) {
        if (!canSend(input)) {
            return;
        }
        currentInput = "";
        reportUsage();
        App.mUsePermissions.checkFreeTimes(new AIChatPointsCheck(this, true));
    }

    /** Creates a state per output and submits the tasks. */
    public final void startGeneration() {
        Bitmap source = getSourceBitmap();
        if (source == null) {
            ToastUtil.show("缺少原图，无法生成");
            return;
        }
        generating = true;
        completedCount = 0;
        states.clear();
        pendingIds.clear();
        taskGids.clear();
        // The source photo's card has its picture as its result, so it can be switched back to.
        ResultState sourceState = new ResultState();
        sourceState.bitmap = source;
        states.put(defaultKey, sourceState);
        for (String key : buildRequestParams()) {
            states.put(key, new ResultState());
            pendingIds.add(key);
            startTimer(key);
        }
        planTaskUtils = new PlanTaskUtils(this);
        planTaskUtils.runPlan(source, getPlanConfig(), new AIChatTaskCallback(this, new ArrayList<>(pendingIds)));
        refreshImageList();
        updateBottomBar();
    }

    /** Runs one output again after it failed. */
    public final void retryImage(String key) {
        ResultState state = states.get(key);
        if (state == null || planTaskUtils == null || getSourceBitmap() == null) {
            return;
        }
        state.bitmap = null;
        state.isFailed = false;
        state.progress = 0;
        state.message = "AI生成中";
        pendingIds.add(key);
        startTimer(key);
        generating = true;
        PlanTaskUtils.QiniuUploadListener callback = PlanTaskUtils.KEY_REFINEMENT.equals(key) ? new AIChatGenerateCallback(this, key)
                : PlanTaskUtils.KEY_SCENE.equals(key) ? new AIChatSceneCallback(this, key) : new AIChatMaskCallback(this, key);
        planTaskUtils.retry(key, getSourceBitmap(), callback);
        refreshCard(key);
        updateBottomBar();
    }

    /** A task for gid was accepted: the cards still generating restart from zero progress. */
    public final void resetLoadingStates(String gid) {
        for (String key : pendingIds) {
            ResultState state = states.get(key);
            if (state != null && state.isGenerating()) {
                state.progress = 0;
                state.message = "AI生成中";
            }
        }
        notifyItemChanged(gid);
    }

    /** A task of gid was accepted: its gid is kept for a move to the background, and the cards are redrawn on the main thread while the screen lives (DelayedRunnable 9). */
    public final void notifyItemChanged(String gid) {
        taskGids.add(gid);
        handler.post(new app.listeners2.DelayedRunnable(9, this));
    }

    public final void removePending(String key) {
        pendingIds.remove(key);
        if (pendingIds.isEmpty()) {
            generating = false;
        }
    }

    /** Applies update to the key's state and redraws it; a finished state counts as completed. */
    public final void updateState(String key, Function1<ResultState, Unit> update) {
        ResultState state = states.get(key);
        if (state == null) {
            return;
        }
        update.invoke(state);
        if (state.progress >= PROGRESS_DONE) {
            completedCount++;
        }
        runOnUiThread(() -> {
            refreshCard(key);
            updateBottomBar();
        });
    }

    private void startTimer(String key) {
        cancelTimers(key);
        Runnable ticker = new Runnable() {
            @Override
            public void run() {
                ResultState state = states.get(key);
                if (state == null || !state.isGenerating()) {
                    return;
                }
                // Creeps towards 990 so the bar never claims done before the result arrives.
                int next = state.progress + Math.max(1, (990 - state.progress) / 30);
                new GeneratingProgressState(Math.min(next, 990)).invoke(state);
                refreshCard(key);
                handler.postDelayed(this, 500L);
            }
        };
        timers.put(key, ticker);
        handler.post(ticker);
    }

    public final void cancelTimers(String key) {
        Runnable ticker = timers.remove(key);
        if (ticker != null) {
            handler.removeCallbacks(ticker);
        }
    }

    public final void cancelTasks() {
        for (Runnable ticker : timers.values()) {
            handler.removeCallbacks(ticker);
        }
        timers.clear();
        if (planTaskUtils != null && generating) {
            planTaskUtils.cancel();
        }
        generating = false;
        waiting = false;
        pendingIds.clear();
    }

    /** True once every output of the plan has a state. */
    public final boolean isBatchComplete() {
        return states.keySet().containsAll(buildRequestParams());
    }

    /** Redraws one card's label from its state. */
    public final void refreshCard(String key) {
        View view = cardViews.get(key);
        ResultState state = states.get(key);
        if (view instanceof TextView && state != null) {
            String label = state.isFailed ? key + "\n" + state.message
                    : state.bitmap != null ? key : key + "\n" + state.progress / 10 + "%";
            ((TextView) view).setText(label);
        }
        if (key.equals(currentKey)) {
            showResultPreview(key);
        }
        updateStatusText();
    }

    /** Rebuilds the card bar from the plan's cards. */
    public final void refreshImageList() {
        if (cardBar == null) {
            return;
        }
        cardBar.removeAllViews();
        cardViews.clear();
        for (ResultCard card : getResultCards()) {
            TextView cardView = new TextView(this);
            cardView.setGravity(Gravity.CENTER);
            cardView.setPadding(getSpacing(), getSpacing() / 2, getSpacing(), getSpacing() / 2);
            // A tap shows the card's result (SwitchClickListener 2).
            cardView.setOnClickListener(new ixlalor.SwitchClickListener(this, 2, card.title));
            cardViews.put(card.title, cardView);
            cardBar.addView(cardView);
            cardView.setText(card.title);
            refreshCard(card.title);
        }
        refreshCardStyles();
    }

    public final void refreshCardStyles() {
        for (Map.Entry<String, View> entry : cardViews.entrySet()) {
            entry.getValue().setSelected(entry.getKey().equals(currentKey));
            entry.getValue().setAlpha(entry.getKey().equals(currentKey) ? 1f : 0.6f);
        }
    }

    public final void showResultPreview(String key) {
        if (previewView == null) {
            return;
        }
        ResultState state = states.get(key);
        Bitmap bitmap = defaultKey.equals(key) ? getSourceBitmap() : state == null ? null : state.bitmap;
        previewView.setImageBitmap(bitmap != null ? bitmap : getSourceBitmap());
        // A tap on the shown result opens the preview of all results, which can save it (ActionClickListener 1).
        previewView.setOnClickListener(new app.article.ActionClickListener(this, 1, key));
        // A failed result is run again from here (OnClickDispatcher 20).
        retryView.setVisibility(state != null && state.isFailed ? View.VISIBLE : View.GONE);
    }

    /** Back while generating asks first: leaving interrupts the run (ButtonClickListener 2). */
    @Override
    public void onBackPressed() {
        if (!generating && !waiting) {
            super.onBackPressed();
            return;
        }
        dialog.AlertParams params = new dialog.AlertParams();
        params.message.str = "退出将中断当前生成，是否确认？";
        params.positiveListener = new app.permission.ButtonClickListener(2, this);
        params.positiveText = "确定";
        params.negativeListener = null;
        params.negativeText = "取消";
        dialog.MessageDialog<dialog.DetachableView> confirm = new dialog.MessageDialog<>();
        confirm.params = params;
        confirm.showDialog(getSupportFragmentManager());
    }

    public final void updateStatusText() {
        if (statusView == null) {
            return;
        }
        int total = buildRequestParams().size();
        if (generating || waiting) {
            statusView.setText("AI生成中（" + completedCount + "/" + total + "）");
        } else if (!states.isEmpty()) {
            statusView.setText("已完成 " + completedCount + "/" + total);
        } else {
            statusView.setText("");
        }
    }

    public final void updateViews() {
        refreshImageList();
        showResultPreview(currentKey);
    }

    public final void updateOptions() {
        refreshCardStyles();
    }

    public final void updateSendState() {
        updateStatusText();
    }

    public final void updateSelectionBar() {
        refreshCardStyles();
    }

    public final void updateButtons() {
        updateBottomBar();
    }

    public final void updateBottomButtons() {
        updateBottomBar();
    }

    public final void updateBottomBar() {
        updateStatusText();
    }

    public final void dismissProgressDialog() {
        getLoadingDialog().dismiss();
    }

    /** Saves the result under key through the save flow. */
    public final void saveImage(String key) {
        ResultState state = states.get(key);
        Bitmap bitmap = defaultKey.equals(key) ? getSourceBitmap() : state == null ? null : state.bitmap;
        if (bitmap == null) {
            ToastUtil.show("当前图片暂不支持保存");
            return;
        }
        ArrayList<SaveEntry> entries = new ArrayList<>();
        entries.add(new SaveEntry(key, bitmap));
        isSaving = true;
        updateBottomBar();
        getLoadingDialog().show();
        launchSave(entries);
    }

    /** Transparent results keep their alpha as PNG; the others are saved as JPEG. */
    public final Bitmap.CompressFormat getCompressFormat(String type) {
        boolean transparent = "滤镜原图".equals(type)
                || ("纯色底图".equals(type) && getPlanConfig().isWhiteBgUsingTransparent());
        return transparent ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    /**
     * Moves the running tasks to a background task. The cover is the first state with a bitmap, the
     * source photo: it is uploaded as the original that the results screen regenerates from.
     */
    public final void transferToBackground() {
        Bitmap cover = null;
        for (ResultState state : states.values()) {
            if (state.bitmap != null) {
                cover = state.bitmap;
                break;
            }
        }
        if (cover == null) {
            cover = getSourceBitmap();
        }
        if (cover == null) {
            return;
        }
        movingToBackground = true;
        updateBottomBar();
        getLoadingDialog().show();
        Bitmap coverBitmap = cover;
        String gids = String.join(",", taskGids);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> MoveToBackgroundCoroutineKt.moveToBackgroundCoroutine(scope, this, coverBitmap, gids, continuation));
    }

    /** Writes the entries off the main thread; the job resets the saving state when done. */
    final void launchSave(List<SaveEntry> entries) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SaveResultBitmapsJob(this, entries).invoke(continuation));
    }

    /** The confirm dialog's positive answer: leaves the screen, back to the result if asked. */
    public final void onDialogConfirmed(boolean finish) {
        if (finish) {
            cancelTasks();
            finish();
        }
    }

    public final void onConfirmDialog() {
        onDialogConfirmed(true);
    }

    public final void exitChat(boolean confirmed) {
        returnToResult(confirmed);
    }

    /** Ends the screen, telling the caller whether results were kept. */
    public final void returnToResult(boolean cancelled) {
        if (isReturnToResult()) {
            setResult(cancelled ? RESULT_CANCELED : RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentKey", currentKey);
    }
}
