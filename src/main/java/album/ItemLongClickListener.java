/*
 * Passes a long-pressed item to the AlbumPreviewAdapter onItemClick function when one is set.
 */
package album;

import android.view.View;

import album3.ImageItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener
 implements View.OnLongClickListener {
	public ItemLongClickListener(AlbumPreviewAdapter owner, ImageItem localMedia) {
		this.owner = owner;
		this.localMedia = localMedia;
	}

	public final AlbumPreviewAdapter owner;
	public final ImageItem localMedia;

	@Override
	public final boolean onLongClick(View v) {
		AlbumPreviewAdapter this$0 = this.owner;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// Read at press time, so a function set after the listener was made still gets the press.
		Function1 onItemClick = this$0.onItemClick;
		if (onItemClick != null) {
			onItemClick.invoke(localMedia);
		}
		// Reports the long press as not consumed, even when onItemClick ran.
		return false;
	}
}
