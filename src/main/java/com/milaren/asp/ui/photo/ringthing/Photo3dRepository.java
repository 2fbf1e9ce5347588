/*
 * Coordinates the upload of a set of photo entries and then the server task that combines them.
 * startUploads moves entries from scale 1 to scale 2, keeping at most maxConcurrent at 2, and
 * hands each one to uploadImage. The show-photo reply stores a task id per entry index in taskIds
 * and calls startUploads again. Once taskIds holds spinType.count ids, queryTasksStatus polls
 * their status; when no task is reported running, it sends the ordered result URLs to add3DShow.
 * Failures from every stage increment the shared uploadFailures, and the activity is asked to show
 * a network error when the counter reaches exactly maxFailures.
 */
package com.milaren.asp.ui.photo.ringthing;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.ui.loading.LoadingDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.geo.Enums;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import app.photo.ring.Add3DNetCallback;
import app.photo.ring.DismissDialogCoroutine;
import app.photo.ring.EntryKeyComparator;
import app.photo.ring.ShowProgressCoroutine;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import spin.SpinType;
import storage.StorageHelper;
import app.ai.task.TokenValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Photo3dRepository {
    /**
     * Computed once at class load as the application's download root with "/3D" appended.
     */
    public static final String show3dDir = StorageHelper.getDownloadRoot(com.easy.core.AppConfig.instance.getApplication()).concat("/3D");

    /**
     * Null means no screen is attached: queryTasksStatus and uploadShowPhoto then only dismiss the
     * dialog, and the failure paths skip showNetError.
     */
    public Photo3DActivity activity;
    /**
     * Entries carry their upload state in scale (1 waiting, 2 uploading, 3 done); the methods here
     * iterate over a snapshot copy rather than this list.
     */
    public final ArrayList<Photo3DActivity.PhotoEntry> images;
    /**
     * Appears in every Qiniu key and is sent as gid in the status and show-photo requests.
     */
    public final long galleryId;

    /**
     * May be null; each coroutine that touches it checks first.
     */
    public LoadingDialog loadingDialog;
    /**
     * startUploads counts scale-2 entries against this cap of 3.
     */
    public final int maxConcurrent;
    /**
     * Once 11 failures are counted from any stage, startUploads stops; the failure path that
     * reaches exactly 11 asks the activity to show an error.
     */
    public final int maxFailures;
    /**
     * Maps an entry index to the task id returned for it; when its size equals spinType.count,
     * uploading is complete.
     */
    public final HashMap<Integer, String> taskIds;
    public final SpinType spinType;

    /**
     * Shared by the upload, show-photo and status-query failure paths and never reset here.
     */
    public int uploadFailures;
    /**
     * Cleared after the single status query is launched, so a later call with a full taskIds
     * returns at the second size check.
     */
    public boolean running;

    public Photo3dRepository(SpinType spinType, LoadingDialog loadingDialog, long galleryId, Photo3DActivity activity) {
        Intrinsics.checkNotNullParameter(spinType, "spinType");
        this.spinType = spinType;
        this.loadingDialog = loadingDialog;
        this.galleryId = galleryId;
        this.activity = activity;
        this.maxFailures = 11;
        this.running = true;
        this.taskIds = new HashMap<>();
        this.images = new ArrayList<>();
        this.maxConcurrent = 3;
    }

    /**
     * Passes ImageUploadJob and UploadFailureHandler to TokenValidator.check; which of them runs
     * is decided inside TokenValidator.
     */
    public final void uploadImage(Photo3DActivity.PhotoEntry photoEntry) {
        Intrinsics.checkNotNullParameter(photoEntry, "localImage");
        new QiniuUploader();
        TokenValidator.check(new ImageUploadJob(photoEntry, this), new UploadFailureHandler(photoEntry, this));
    }

    /**
     * Called to begin and again after each show-photo reply. Each pass stops at the failure limit,
     * launches the status query, or starts waiting entries.
     */
    public final synchronized void startUploads() {
        Logger2.log(UploadStartLog.INSTANCE);
        // From here on no uploads or queries start through this method.
        if (this.uploadFailures >= this.maxFailures) {
            final class FailureFrequencyLog extends Lambda<Object> implements Function0<Object> {
                public FailureFrequencyLog() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return "\u5f53\u524d\u6d41\u7a0b\u7ed3\u675f doImageTask   onFailFrequency    " + Photo3dRepository.this.uploadFailures;
                }
            }
            Logger2.log(new FailureFrequencyLog());
            return;
        }
        // With every id in, the status query is launched once, and running is cleared so repeated
        // calls return at the next check.
        if (this.taskIds.size() == this.spinType.count && this.running) {
            Logger2.log(UploadFinishedLog.INSTANCE);
            queryTasksStatus();
            this.running = false;
            Logger2.log(TaskSeparatorLog.INSTANCE);
            return;
        }
        if (this.taskIds.size() == this.spinType.count) {
            return;
        }
        // Getting here means ids are still missing, so uploads may run again.
        this.running = true;
        ArrayList<Photo3DActivity.PhotoEntry> imagesCopy = new ArrayList<>();
        imagesCopy.addAll(this.images);
        // count the images that are uploading right now
        int uploadingCount = 0;
        for (Photo3DActivity.PhotoEntry photoEntry : imagesCopy) {
            if (photoEntry.scale == 2) {
                uploadingCount++;
            }
        }
        boolean started = false;
        // Example: 1 entry at scale 2 and 4 at scale 1: two waiting entries move to 2 and upload,
        // raising the count to 3, and the loop stops.
        if (uploadingCount < this.maxConcurrent) {
            for (Photo3DActivity.PhotoEntry waitingEntry : imagesCopy) {
                if (waitingEntry.scale == 1) {
                    // The state changes before uploadImage, so the next pass counts this entry as
                    // uploading even if its job has not run yet.
                    waitingEntry.scale = 2;
                    Logger2.log(ImageToServerLog.INSTANCE);
                    uploadImage(waitingEntry);
                    uploadingCount++;
                    started = true;
                    if (uploadingCount >= this.maxConcurrent) {
                        break;
                    }
                }
            }
        }
        // Also reached when the cap was already met on entry, since the loop is then skipped.
        if (!started) {
            Logger2.log(NoImageFoundLog.INSTANCE);
        }
    }

    /**
     * Finds the first entry in a snapshot with the given path, sets its label to url and returns
     * whether one matched; with no match no label changes. The same BooleanRef goes to
     * UploadFlagLog, so the log shows the final flag.
     */
    public final boolean updateImageUrl(String path, String url) {
        BooleanRef booleanRef = new BooleanRef();
        ArrayList imagesCopy = new ArrayList();
        imagesCopy.addAll(this.images);
        Iterator it = imagesCopy.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Photo3DActivity.PhotoEntry photoEntry = (Photo3DActivity.PhotoEntry) it.next();
            if (Intrinsics.areEqual(photoEntry.path, path)) {
                // A null url throws here, but only when a path matches.
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                photoEntry.label = url;
                booleanRef.element = true;
                break;
            }
        }
        Logger2.log(new UploadFlagLog(booleanRef));
        return booleanRef.element;
    }

    /**
     * Joins the recorded task ids with commas, shows the 80% progress text and asks the server for
     * their status. The reply either sends the results to add3DShow, polls again after a delay, or
     * counts a failure and retries.
     */
    public final void queryTasksStatus() {
        Logger2.log(TasksStatusQueryLog.INSTANCE);
        StringBuilder sb = new StringBuilder();
        HashMap<Integer, String> hashMap = this.taskIds;
        int size = hashMap.size();
        // Scans keys 0 through size inclusive, in ascending order. Example: ids "a", "b", "c"
        // under 0, 1, 2 give "a,b,c,", and any key above size is left out.
        if (size >= 0) {
            int i = 0;
            while (true) {
                // Missing keys are skipped without a placeholder, so a gap only shortens the list.
                if (hashMap.get(Integer.valueOf(i)) != null) {
                    sb.append(hashMap.get(Integer.valueOf(i)));
                    sb.append(",");
                }
                if (i == size) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Runs on the main dispatcher, where the dialog text is updated.
        final class ProgressMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public ProgressMessageCoroutine(Continuation<? super ProgressMessageCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ProgressMessageCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((ProgressMessageCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                LoadingDialog dialog = Photo3dRepository.this.loadingDialog;
                if (dialog != null) {
                    dialog.setMessage("3D\u5408\u6210\u4e2d...80%");
                }
                return Unit.INSTANCE;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressMessageCoroutine(null));
        // Without an activity the dialog is dismissed and no status request is sent.
        if (this.activity == null) {
            final class DismissLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                public DismissLoadingCoroutine(Continuation<? super DismissLoadingCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new DismissLoadingCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    return ((DismissLoadingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    LoadingDialog dialog = Photo3dRepository.this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissLoadingCoroutine(null));
            return;
        }
        String valueOf = String.valueOf(this.galleryId);
        // Drops the trailing comma; at least one id must have been appended, or substring(0, -1)
        // throws.
        String substring = sb.substring(0, sb.length() - 1);
        NetCallback<BeautifyResponse> netCallback = new NetCallback<BeautifyResponse>() {
            @Override
            public final void onSuccess(BeautifyResponse beautifyResponse) {
                // Collects id-to-nurl pairs up to the first task whose state is "running"; that
                // task is added before the loop stops.
                boolean anyRunning = false;
                HashMap hashMap = new HashMap();
                if (beautifyResponse != null) {
                    List<TasksStatusQueryData> statuses = beautifyResponse.getTasks();
                    for (TasksStatusQueryData tasksStatusQueryData : statuses) {
                        hashMap.put(tasksStatusQueryData.getId(), tasksStatusQueryData.getNurl());
                        if (Intrinsics.areEqual(tasksStatusQueryData.getState(), "running")) {
                            anyRunning = true;
                            break;
                        }
                    }
                }
                // Acts only when every expected id is recorded; otherwise the reply is dropped and
                // nothing polls again.
                if (Photo3dRepository.this.taskIds.size() >= Photo3dRepository.this.spinType.count) {
                    // Proceeds only when no task was reported running and at least one pair was
                    // collected.
                    if (!anyRunning && !hashMap.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        Set<Map.Entry> entrySet = hashMap.entrySet();
                        Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
                        // keep the results in the order of their task keys
                        Iterable sorted = (Iterable) CollectionsKt.sortedWith(entrySet, new EntryKeyComparator());
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                        // The entries are copied into a LinkedHashMap, so iteration keeps the
                        // comparator's key order; the capacity has a floor of 16.
                        LinkedHashMap sortedMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                        for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
                            sortedMap.put((Integer) entry.getKey(), (String) entry.getValue());
                        }
                        Iterator iterator = sortedMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            sb.append(((String) ((Map.Entry) iterator.next()).getValue()) + ",");
                        }
                        // hashMap is non-empty here, so there is always a trailing comma to drop.
                        String substring = sb.substring(0, sb.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowProgressCoroutine(Photo3dRepository.this, null));
                        // Without an activity the dialog coroutine runs and add3DShow is not
                        // called.
                        if (Photo3dRepository.this.activity == null) {
                            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogCoroutine(Photo3dRepository.this, null));
                            return;
                        }
                        Add3DNetCallback add3DNetCallback = new Add3DNetCallback(Photo3dRepository.this);
                        PhotoApi photoApi = ApiClient.client;
                        // Sends appId and the ordered URL list under "items", plus a fixed name,
                        // as a signed request; Add3DNetCallback handles the reply.
                        RequestParams build = Enums.buildParams("asp_app", "appId", substring, "items");
                        build.put("android 001 ", "name");
                        photoApi.add3DShow(RequestParams.buildSignedParams(build, false, null, 3)).enqueue(add3DNetCallback);
                        return;
                    }
                    // Some task is still running or no status came back: poll again through a
                    // delayed coroutine on the IO dispatcher.
                    kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TaskStatusDelayCoroutineKt.delayedQueryTasksStatus(Photo3dRepository.this, continuation));
                }
            }

            @Override
            public final void onError(String code, String message, NetResponseBody netResponseBody) {
                // Counts a status-query failure. Below the limit the query is repeated at once, at
                // exactly the limit the activity shows an error, and beyond it nothing happens.
                Photo3dRepository photo3dRepository = Photo3dRepository.this;
                photo3dRepository.uploadFailures++;
                Logger2.log(new QiniuFailureCountLog(photo3dRepository));
                if (Photo3dRepository.this.uploadFailures >= Photo3dRepository.this.maxFailures) {
                    if (Photo3dRepository.this.uploadFailures == Photo3dRepository.this.maxFailures) {
                        Photo3DActivity activity = Photo3dRepository.this.activity;
                        if (activity != null) {
                            activity.showNetError();
                        }
                    }
                } else {
                    Photo3dRepository.this.queryTasksStatus();
                }
            }
        };
        Intrinsics.checkNotNullParameter(valueOf, "gid");
        Intrinsics.checkNotNullParameter(substring, "tasks");
        PhotoApi photoApi = ApiClient.client;
        // Sends appId, gid and the comma list of task ids as a signed request, and the callback
        // above handles the reply.
        RequestParams build = Enums.buildParams("asp_app", "appId", valueOf, "gid");
        build.put(substring, "tasks");
        photoApi.fetchTasksStatus(RequestParams.buildSignedParams(build, false, null, 3)).enqueue(netCallback);
    }

    /**
     * Tells the server the entry's uploaded URL (its label) for this gallery, and
     * ShowPhotoCallback records the returned task id or counts a failure. Without an activity the
     * dialog is dismissed and nothing is sent.
     */
    public final void uploadShowPhoto(Photo3DActivity.PhotoEntry photoEntry) {
        if (this.activity == null) {
            final class DismissUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                public DismissUploadCoroutine(Continuation<? super DismissUploadCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new DismissUploadCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    return ((DismissUploadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    LoadingDialog dialog = Photo3dRepository.this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissUploadCoroutine(null));
            return;
        }
        String valueOf = String.valueOf(this.galleryId);
        String urls = photoEntry.label;
        ShowPhotoCallback showPhotoCallback = new ShowPhotoCallback(photoEntry, this);
        Intrinsics.checkNotNullParameter(valueOf, "gid");
        // Throws if the label is null; ImageUploadJob calls this only after checking that the
        // label is non-empty.
        Intrinsics.checkNotNullParameter(urls, "urls");
        PhotoApi photoApi = ApiClient.client;
        RequestParams build = Enums.buildParams("asp_app", "appId", urls, "urls");
        build.put(valueOf, "gid");
        photoApi.upload3DShowPhoto(RequestParams.buildSignedParams(build, false, null, 3)).enqueue(showPhotoCallback);
    }
}
