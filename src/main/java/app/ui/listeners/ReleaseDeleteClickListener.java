/*
 * Confirm button of a delete dialog for one attribute row: dismisses the dialog, then removes that
 * row from the owning adapter.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.milaren.asp.ui.blog.ReleaseActivity;

public final class ReleaseDeleteClickListener implements DialogInterface.OnClickListener {

    public final ReleaseActivity.AttributeAdapter owner;
    public final int position;

    public ReleaseDeleteClickListener(ReleaseActivity.AttributeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
        ReleaseActivity.AttributeAdapter adapter = owner;
        // d must not be null; a null dialog throws here before the row is removed.
        d.dismiss();
        // remove the entry at this position from the adapter
        adapter.removeAt(position);
    }
}
