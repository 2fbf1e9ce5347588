/*
 * Handles the result of the system delete-confirmation dialog for a MediaDeleter. One result
 * covers the whole pending batch, so every pending position is recorded as deleted if the user
 * accepted (result code -1) and as failed otherwise.
 */
package media;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Pair;

import kotlin.collections.EmptyList;

public final class DeleteCallbackA implements ActivityResultCallback {
    public final MediaDeleter owner;

    public DeleteCallbackA(MediaDeleter owner) { this.owner = owner; }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        for (Pair<? extends Uri, Integer> pair : owner.pendingUris) {
            int position = pair.getSecond();
            // Any code other than -1, including a dismissed dialog, marks the position as failed.
            if (result.getResultCode() == -1) {
                owner.deletedIds.add(position);
                if (owner.onDeleted != null) owner.onDeleted.invoke(position);
            } else {
                owner.failedIds.add(position);
                if (owner.onFailed != null) owner.onFailed.invoke(position);
            }
            owner.processed++;
        }
        // Clearing pendingUris before notifyIfDone stops a second result from counting the same
        // positions twice; processed should now equal total.
        owner.pendingUris = EmptyList.INSTANCE;
        owner.notifyIfDone();
    }
}
