package media;

import android.net.Uri;

import f.a_2;
import f.b_2;

import wp.g_2;

import xp.t_2;

public final class DeleteCallbackA implements b_2 {
    public final MediaDeleter owner;

    public DeleteCallbackA(MediaDeleter owner) { this.owner = owner; }

    /**
     * Handles the system delete-confirmation result for every pending URI as one batch.
     */
    @Override
    public void a(Object o) {
        a_2 result = (a_2) o;
        for (g_2<? extends Uri, Integer> pair : owner.pendingUris) {
            int position = pair.b;
            // A result code of -1 marks every pending item as deleted; any other code marks all of
            // them as failed.
            if (result.a == -1) {
                owner.deletedIds.add(position);
                if (owner.onDeleted != null) owner.onDeleted.P(position);
            } else {
                owner.failedIds.add(position);
                if (owner.onFailed != null) owner.onFailed.P(position);
            }
            owner.processed++;
        }
        // Clearing pendingUris keeps a repeated result from counting the same items twice.
        owner.pendingUris = t_2.a;
        owner.notifyIfDone();
    }
}
