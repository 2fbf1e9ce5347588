/*
 * Handles taps on the background task list. Each tapped task's status picks one of three outcomes:
 * a toast, a log entry, or opening its result. For an opened result, the activity's type string
 * decides how it opens. Status 100 is the only path that opens anything. The type then chooses
 * among four routes: launching a lifecycle-scoped coroutine (enhance, removal,
 * oneKeyRemovalEnhance), delegating to the activity's openFeatGroup, filling static fields on
 * PreviewOneKeyBeautifyImageV2Activity before starting it (art), or building a one-item VideoItem
 * list that a shared tail sends to Preview4Activity (sceneFusion, wear). The adapter supplies the
 * mode gate and the items by position. The activity supplies the type, the loading dialog, the
 * lifecycle scope and the context for every launch.
 */
package com.milaren.asp.ui.index;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.bean.ImageSource2;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;


import java.util.ArrayList;

import json.JsonUtil;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import model.VideoItem;
import navigation.ActivityNavigator;
import app.ui.listeners.FeatGroupDebugMessage;
import app.ui.listeners.ImagePickResultHandler;
import app.ui.listeners.OpenFeatGroupDismissCoroutine;
import app.ui.listeners.OpenHdCoroutineKt;
import app.ui.listeners.OpenOneKeyEnhanceCoroutine;
import app.ui.listeners.OpenRemoveBgCoroutineKt;
import app.screen.ToastUtil;
import kotlinx.coroutines.Dispatchers;

public final class BackgroundTaskClickListener implements OnItemClickListener {

    /**
     * Source of the mode gate and of the tapped item, which each opening branch looks up again by
     * position.
     */
    public final BackgroundTasksActivity.BackgroundTasksAdapter adapter;
    /**
     * Host screen: gives the type string, the loading dialog, the lifecycle scope for coroutines
     * and the context for each started activity.
     */
    public final BackgroundTasksActivity activity;

    public BackgroundTaskClickListener(BackgroundTasksActivity.BackgroundTasksAdapter adapter, BackgroundTasksActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * Work runs in three stages: mode gate, then status, then type. A null item or null status
     * falls through to the unknown-status log, and only status 100 reaches the type switch. For
     * example, status -1 shows its toast and returns without reading the type.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        BackgroundTasksActivity.BackgroundTasksAdapter backgroundTasksAdapter = adapter;
        // Any mode other than NORMAL swallows the click entirely, so no toast, log or navigation
        // happens.
        if (backgroundTasksAdapter.mode != BackgroundTasksActivity.BackgroundTaskStatus.NORMAL) {
            return;
        }
        ApiTaskListItem apiTaskListItem = backgroundTasksAdapter.getItem(position);
        // A position with no item yields a null status, which the checks below treat like any
        // unrecognised value.
        Integer status = apiTaskListItem != null ? apiTaskListItem.getStatus() : null;
        // Serves as the "blank" result of the ternary test on the enhance result URL below: 1
        // means blank, 0 means present.
        int blankFlag = 1;
        if (status == null || status.intValue() != 100) {
            String message;
            // Status -1 and status 1 each get their own toast text; every other value, null
            // included, goes to the log.
            if (status == null || status.intValue() != -1) {
                if (status == null || status.intValue() != 1) {
                    // Reached for null and for every status other than 100, -1 and 1; the logged
                    // text comes from UnknownStatusProvider's invoke.
                    Logger2.log(UnknownStatusProvider.INSTANCE);
                    return;
                }
                message = "制作中";
            } else {
                message = "制作失败";
            }
            ToastUtil.show(message);
        } else {
            BackgroundTasksActivity backgroundTasksActivity = activity;
            // The type must be non-null, because a switch on a null String throws
            // NullPointerException. An unmatched type falls to default and does nothing.
            String type = backgroundTasksActivity.getType();
            // Stays empty unless a branch finds a result URL, so a missing URL becomes an empty
            // path rather than null.
            String path = "";
            ArrayList<VideoItem> list;
            Bundle bundle;
            switch (type) {
                case "enhance": {
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    backgroundTasksActivity.getLoadingDialog().show();
                    ImageSource2 respObject;
                    String original;
                    if (item != null && (respObject = item.getRespObject()) != null) {
                        original = respObject.getOrigUrl();
                    } else {
                        original = null;
                    }
                    // Both the original and the result URL must be non-empty. A null item, a null
                    // response object, or either URL null or empty ends in the failure toast
                    // below.
                    if ((original != null && original.length() != 0 ? 0 : 1) == 0) {
                        ImageSource2 respObject2;
                        String result;
                        if (item != null && (respObject2 = item.getRespObject()) != null) {
                            result = respObject2.getResultUrl();
                        } else {
                            result = null;
                        }
                        if ((result != null && result.length() != 0 ? 0 : blankFlag) == 0) {
                            // Runs openHdCoroutine in the activity's lifecycle scope with an empty
                            // context, so it uses the scope's own dispatcher and is cancelled
                            // along with that lifecycle.
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(backgroundTasksActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> OpenHdCoroutineKt.openHdCoroutine(backgroundTasksActivity, item, completion));
                            return;
                        }
                    }
                    ToastUtil.show("原图/结果图处理失败");
                    return;
                }
                case "sceneFusion": {
                    // Builds a one-element list whose VideoItem path is the result URL, or empty
                    // when the item, response or URL is null; the code after the switch sends it
                    // on.
                    list = new ArrayList<>();
                    VideoItem videoItem = new VideoItem();
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    if (item != null) {
                        ImageSource2 respObject = item.getRespObject();
                        if (respObject != null) {
                            String result = respObject.getResultUrl();
                            if (result != null) {
                                path = result;
                            }
                        }
                    }
                    videoItem.setPath(path);
                    list.add(videoItem);
                    // Leaving the switch with list and bundle assigned is what lets the shared
                    // tail run; every branch that returns skips that tail.
                    bundle = new Bundle();
                    break;
                }
                case "featGroup": {
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    ImageSource2 respObject;
                    String original;
                    String originalUrl;
                    if (item != null && (respObject = item.getRespObject()) != null && (original = respObject.getOrigUrl()) != null) {
                        // The original URL is trimmed of surrounding whitespace; a null item,
                        // response or URL ends up as an empty string rather than null.
                        originalUrl = kotlin.text.StringsKt.trim((CharSequence) original).toString();
                    } else {
                        originalUrl = null;
                    }
                    if (originalUrl == null) {
                        originalUrl = "";
                    }
                    // The item's local payload is passed to openFeatGroup as request data, with
                    // null replaced by an empty string.
                    String requestData = item != null ? item.getLocalPayload() : null;
                    if (requestData == null) {
                        requestData = "";
                    }
                    // Logged under a fixed tag with the item and both derived strings before
                    // anything opens.
                    Logger2.logWithTag("FineWhiteBg", new FeatGroupDebugMessage(item, originalUrl, requestData));
                    backgroundTasksActivity.getLoadingDialog().show();
                    // The dismiss coroutine wraps this activity and is handed to openFeatGroup
                    // together with the item, the trimmed URL and the payload.
                    OpenFeatGroupDismissCoroutine dismissCoroutine = new OpenFeatGroupDismissCoroutine(backgroundTasksActivity, null);
                    // Unlike the enhance and removal launches, this one passes Dispatchers.getIO() and the flag
                    // 2, and wraps a dismiss coroutine for the loading dialog.
                    backgroundTasksActivity.openFeatGroup(item, originalUrl, requestData, dismissCoroutine);
                    return;
                }
                case "art": {
                    // Art opens only when the item, its response object and both URLs are all
                    // non-null and non-empty; any gap ends in the failure toast.
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    if (item != null) {
                        ImageSource2 respObject = item.getRespObject();
                        String original = respObject != null ? respObject.getOrigUrl() : null;
                        if (original != null && original.length() != 0) {
                            ImageSource2 respObject2 = item.getRespObject();
                            String result = respObject2 != null ? respObject2.getResultUrl() : null;
                            if (result != null && result.length() != 0) {
                                ArrayList<String> previousPaths = PreviewOneKeyBeautifyImageV2Activity.Companion.getImagePaths();
                                ImageSource2 respObject3 = item.getRespObject();
                                String originalRaw;
                                String trimmedOriginal;
                                if (respObject3 != null && (originalRaw = respObject3.getOrigUrl()) != null) {
                                    trimmedOriginal = kotlin.text.StringsKt.trim((CharSequence) originalRaw).toString();
                                } else {
                                    trimmedOriginal = null;
                                }
                                // The trimmed original URL becomes the preview's default tag, or
                                // an empty string when missing.
                                PreviewOneKeyBeautifyImageV2Activity.Companion.setDefaultTag(trimmedOriginal == null ? "" : trimmedOriginal);
                                String[] paths = new String[1];
                                ImageSource2 respObject4 = item.getRespObject();
                                String resultRaw;
                                String trimmedResult;
                                if (respObject4 != null && (resultRaw = respObject4.getResultUrl()) != null) {
                                    trimmedResult = kotlin.text.StringsKt.trim((CharSequence) resultRaw).toString();
                                } else {
                                    trimmedResult = null;
                                }
                                // The trimmed result URL becomes the single preview path; the
                                // fallback, path, is still empty in this branch.
                                paths[0] = trimmedResult != null ? trimmedResult : path;
                                PreviewOneKeyBeautifyImageV2Activity.Companion.setImagePaths(CollectionsKt.arrayListOf(paths));
                                // Both bitmap fields on the companion are cleared, leaving the new
                                // one-path list as the only preview input set here.
                                PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmaps(new ArrayList<>());
                                PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmap(null);
                                Bundle previewBundle = new Bundle();
                                previewBundle.putInt("position", 0);
                                // Position 0 selects the single path. ImagePickResultHandler,
                                // built with this activity, receives the preview's result.
                                ActivityNavigator.startActivity(backgroundTasksActivity, PreviewOneKeyBeautifyImageV2Activity.class, previewBundle, new ImagePickResultHandler(backgroundTasksActivity));
                                return;
                            }
                        }
                    }
                    ToastUtil.show("原图/结果图处理失败");
                    return;
                }
                case "wear": {
                    // Same construction as sceneFusion: one VideoItem holding the result URL, or
                    // an empty path, sent through the shared tail.
                    list = new ArrayList<>();
                    VideoItem videoItem = new VideoItem();
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    if (item != null) {
                        ImageSource2 respObject = item.getRespObject();
                        if (respObject != null) {
                            String result = respObject.getResultUrl();
                            if (result != null) {
                                path = result;
                            }
                        }
                    }
                    videoItem.setPath(path);
                    list.add(videoItem);
                    bundle = new Bundle();
                    break;
                }
                case "removal": {
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    backgroundTasksActivity.getLoadingDialog().show();
                    // The item is not null-checked here; openRemoveBg receives whatever getItem
                    // returned, with the scope and the activity.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(backgroundTasksActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> OpenRemoveBgCoroutineKt.openRemoveBg(scope, item, backgroundTasksActivity, completion));
                    return;
                }
                case "oneKeyRemovalEnhance": {
                    ApiTaskListItem item = backgroundTasksAdapter.getItem(position);
                    // A null item skips both the loading dialog and the launch, so the click does
                    // nothing visible.
                    if (item != null) {
                        backgroundTasksActivity.getLoadingDialog().show();
                        // This coroutine starts on Dispatchers.IO rather than the scope's default
                        // dispatcher, and it is still tied to the activity's lifecycle.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(backgroundTasksActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new OpenOneKeyEnhanceCoroutine(item, backgroundTasksActivity).invoke(scope, completion));
                    }
                    return;
                }
                default:
                    return;
            }
            // Shared tail for sceneFusion and wear: the one-item list is JSON-encoded under "data"
            // along with fixed flags, and Preview4Activity starts with that bundle.
            bundle.putString("data", JsonUtil.toJson(list));
            bundle.putInt("position", 1);
            bundle.putBoolean("from_resource", true);
            bundle.putBoolean("showSave", true);
            bundle.putBoolean("isScenario", true);
            ActivityNavigator.startActivity(backgroundTasksActivity, Preview4Activity.class, bundle);
        }
    }
}
