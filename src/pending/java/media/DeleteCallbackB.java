package media;

import android.net.Uri;

import f.a_2;
import f.b_2;

import wp.g_2;

import xp.t_2;

public final class DeleteCallbackB implements b_2 {
    public final MediaDeleter owner;

    public DeleteCallbackB(MediaDeleter owner) { this.owner = owner; }

    /**
     * Does exactly the same as DeleteCallbackA: one result code decides the fate of the whole
     * pending batch.
     */
    @Override
    public void a(Object o) {
        a_2 result = (a_2) o;
        for (g_2<? extends Uri, Integer> pair : owner.pendingUris) {
            int position = pair.b;
            if (result.a == -1) {
                owner.deletedIds.add(position);
                if (owner.onDeleted != null) owner.onDeleted.P(position);
            } else {
                owner.failedIds.add(position);
                if (owner.onFailed != null) owner.onFailed.P(position);
            }
            owner.processed++;
        }
        // The pending list is reset before notifyIfDone so that a new batch starts empty.
        owner.pendingUris = t_2.a;
        owner.notifyIfDone();
    }
}
