/*
 * Records the outcome of the system delete-confirmation dialog on a MediaDeleter, applying the
 * single accept-or-reject result to every pending position and then checking whether the batch is
 * complete.
 */
package media;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Pair;

import kotlin.collections.EmptyList;

public final class DeleteCallbackB implements ActivityResultCallback {
    public final MediaDeleter owner;

    public DeleteCallbackB(MediaDeleter owner) { this.owner = owner; }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        for (Pair<? extends Uri, Integer> pair : owner.pendingUris) {
            int position = pair.getSecond();
            // -1 means the user confirmed; each position is then counted as deleted and reported
            // through onDeleted.
            if (result.getResultCode() == -1) {
                owner.deletedIds.add(position);
                if (owner.onDeleted != null) owner.onDeleted.invoke(position);
            } else {
                owner.failedIds.add(position);
                if (owner.onFailed != null) owner.onFailed.invoke(position);
            }
            owner.processed++;
        }
        // Emptying the pending list means a repeated result finds nothing left to count.
        owner.pendingUris = EmptyList.INSTANCE;
        owner.notifyIfDone();
    }
}
