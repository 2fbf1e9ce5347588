/*
 * Dialog click listener shared by two screens and chosen by kind. Kind 0 deletes a self-added
 * model item from IxlaLorModelActivity, and every other kind calls followUser on
 * TrendsMyLikesActivity for the author of a liked entry. target and item are stored untyped and
 * cast in onClick, so a kind that does not match the objects passed in fails with
 * ClassCastException on click. The button index is ignored.
 */
package ixlalor;

import android.content.DialogInterface;

import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.bean.TrendGroup;
import com.milaren.asp.ui.ixlalor.DeleteModelItemRequest;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;
import com.milaren.asp.ui.index.TrendsMyLikesActivity;

import ui.base.BaseActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteItemDialogClick implements DialogInterface.OnClickListener {
    /**
     * 0 selects the model-item delete path, and any other value selects the likes path.
     */
    public final int kind;
    public final BaseActivity target;
    public final Object item;

    public DeleteItemDialogClick(BaseActivity baseActivity, Object item, int kind) {
        this.kind = kind;
        this.target = baseActivity;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int kind = this.kind;
        Object obj = this.item;
        BaseActivity baseActivity = this.target;
        switch (kind) {
            // Kind 0: delete a self-added model item; the target must be an IxlaLorModelActivity
            // and the item an IxlaLorModelItem.
            case 0:
                IxlaLorModelActivity activity = (IxlaLorModelActivity) baseActivity;
                IxlaLorModelItem item = (IxlaLorModelItem) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                dialog.dismiss();
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
                DeleteItemErrorHandler errorHandler = new DeleteItemErrorHandler(null);
                // The delete runs on the IO dispatcher inside the activity's lifecycle scope, so
                // it is cancelled with that lifecycle. Its errors go to DeleteItemErrorHandler,
                // which only logs them.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, continuation) -> new DeleteModelItemRequest(errorHandler, item, activity).execute(continuation));
                return;
            default:
                // Every kind other than 0 lands here, so the target must be a
                // TrendsMyLikesActivity and the item a MultiItemEntity.
                TrendsMyLikesActivity likesActivity = (TrendsMyLikesActivity) baseActivity;
                MultiItemEntity likedEntry = (MultiItemEntity) obj;
                Intrinsics.checkNotNullParameter(likesActivity, "this$0");
                Intrinsics.checkNotNullParameter(likedEntry, "$item");
                // This path checks dialog for null while kind 0 does not, so only this path
                // tolerates a null dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The loading dialog is shown here, before followUser.
                likesActivity.getLoadingDialog().show();
                // Item type 1 is a TrendGroup whose trends object supplies the user, and any other
                // type is cast to ProductInfo. Either way, the uid from its user info is passed to
                // followUser together with "-1".
                likesActivity.followUser((likedEntry.getItemType() == 1 ? ((TrendGroup) (Object) likedEntry).getTrends() : (ProductInfo) (Object) likedEntry).getUserInfo().getUid(), "-1");
                return;
        }
    }
}
