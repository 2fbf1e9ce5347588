/*
 * Deletes a batch of MediaStore URIs and reports each outcome by position, plus one summary for
 * the whole batch. deleteUris splits the URIs into those this app owns (detectable only on API
 * 30+) and all others. Owned ones are deleted directly; the others either go through a system
 * confirmation dialog launched by deleteLauncher (API 30+) or get a direct delete attempt (older
 * versions). total, processed, deletedIds, failedIds and pendingUris are shared with the dialog
 * result callbacks, which finish that path later, so deleteLauncher must be set before any batch
 * that needs the dialog.
 */
package media;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class MediaDeleter {
    public final BaseActivity contextProvider;

    /**
     * Must be assigned before deleteUris meets URIs from other apps on API 30+; it is launched
     * there, and its result callback completes the batch.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;

    /**
     * notifyIfDone fires the batch callback once processed reaches total.
     */
    public int total;
    public int processed;
    public final ArrayList<Integer> deletedIds;
    public final ArrayList<Integer> failedIds;
    /**
     * URI/position pairs waiting on the dialog result; the result callbacks read positions from
     * this list and then empty it.
     */
    public List<? extends Pair<? extends Uri, Integer>> pendingUris;

    /** 单条删除回调 */
    public Function1<? super Integer, Unit> onDeleted;
    public Function1<? super Integer, Unit> onFailed;
    /** 批量删除完成回调 */
    public Function2<? super List<Integer>, ? super List<Integer>, Unit> onBatchDone;

    public MediaDeleter(BaseActivity contextProvider) {
        this.contextProvider = contextProvider;

        pendingUris = EmptyList.INSTANCE;
        deletedIds = new ArrayList<>();
        failedIds = new ArrayList<>();
    }

    /** 检查是否完成并触发批量回调 */
    public void notifyIfDone() {
        // With an empty batch, total is 0, so the check passes at once and onBatchDone receives
        // two empty lists.
        if (processed >= total) {
            if (onBatchDone != null) {
                onBatchDone.invoke(deletedIds, failedIds);
            }
        }
    }

    /**
     * 删除指定的 URI 列表
     * 对自己创建的文件走直接删除，高版本情况下对别人的文件走系统弹窗确认
     * 只要结果数量与 uris 相同，就会在全部处理完后调用 onBatchDone
     */
    @SuppressLint("Range")
    public void deleteUris(
            @NonNull List<? extends Uri> uris,
            @NonNull List<Integer> positions
    ) {
        // Lists of different sizes return silently, with no state reset and no callback.
        if (uris.size() != positions.size()) return;
        total = uris.size();
        processed = 0;
        deletedIds.clear();
        failedIds.clear();

        Context ctx = this.contextProvider;
        ArrayList<Pair<Uri, Integer>> mineList = new ArrayList<>();
        ArrayList<Pair<Uri, Integer>> othersList = new ArrayList<>();

        int index = 0;
        for (Uri uri : uris) {
            // The running index pairs each URI with the position at the same index in positions.
            int pos = index++;
            String ownerPkg = null;
            // API 30+ 才能按 owner_package_name 过滤
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String[] proj = { MediaStore.MediaColumns.OWNER_PACKAGE_NAME };
                try (Cursor c = ctx.getContentResolver().query(uri, proj, null, null, null)) {
                    if (c != null && c.moveToFirst()) {
                        ownerPkg = c.getString(
                                c.getColumnIndexOrThrow(MediaStore.MediaColumns.OWNER_PACKAGE_NAME)
                        );
                    }
                }
            }

            // Below API 30, or when no owner row can be read, the URI goes to othersList.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && ctx.getPackageName().equals(ownerPkg)) {
                mineList.add(new Pair<>(uri, positions.get(pos)));
            } else {
                othersList.add(new Pair<>(uri, positions.get(pos)));
            }
        }

        // 删除自己创建的媒体
        for (Pair<Uri, Integer> pair : mineList) {
            Uri uri = pair.getFirst();
            int position = pair.getSecond();
            // Zero rows means nothing matched, and that counts as a failure.
            int rows = ctx.getContentResolver().delete(uri, null, null);
            if (rows > 0) {
                deletedIds.add(position);
                if (onDeleted != null) onDeleted.invoke(position);
            } else {
                failedIds.add(position);
                if (onFailed != null) onFailed.invoke(position);
            }
            processed++;
        }

        // 删除别人创建的媒体
        if (!othersList.isEmpty()) {
            // Stored for the dialog callbacks, which read positions from it after the user
            // answers.
            pendingUris = othersList;
            // API 30+ 批量走弹窗
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentResolver resolver = ctx.getContentResolver();
                // collectionSizeOrDefault gives othersList's size as the initial capacity.
                List<Uri> deleteList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(othersList, 10));
                for (Pair<Uri, Integer> pr : othersList) deleteList.add(pr.getFirst());
                PendingIntent pi = MediaStore.createDeleteRequest(resolver, deleteList);
                deleteLauncher.launch(new IntentSenderRequest.Builder(pi.getIntentSender()).build());
                // Returns without calling notifyIfDone: the owned deletions are already counted,
                // and the callback adds the rest. For example, with 3 URIs of which 1 is owned,
                // processed is 1 here and becomes 3 in the callback, which then fires onBatchDone.
                return;
            }
            // 旧版 API 直接尝试删除
            for (Pair<Uri, Integer> pair : othersList) {
                Uri uri = pair.getFirst();
                int position = pair.getSecond();
                // Before API 30, deleting another app's media may affect no rows or throw; zero
                // rows and a SecurityException both count as a failure.
                int rows;
                try {
                    rows = ctx.getContentResolver().delete(uri, null, null);
                } catch (SecurityException e) {
                    rows = 0;
                }
                if (rows > 0) {
                    deletedIds.add(position);
                    if (onDeleted != null) onDeleted.invoke(position);
                } else {
                    failedIds.add(position);
                    if (onFailed != null) onFailed.invoke(position) ;
                }
                processed++;
            }
        }

        // 同步处理完毕后检查一次“是否完成”
        notifyIfDone();
    }
}
