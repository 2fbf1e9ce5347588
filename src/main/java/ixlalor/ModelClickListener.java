/*
 * Runs one of two actions on the model screen, chosen by type. Type 0 selects the first model in
 * the activity's list, and does nothing when the list is empty. Any other type clears the
 * empty-state view's click listener and reloads the primary categories.
 */
package ixlalor;

import android.view.View;

import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener {
    public final int type;
    public final IxlaLorModelActivity activity;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        IxlaLorModelActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    IxlaLorModelItem model = CollectionsKt.getOrNull(activity.getModels(), 0);
                    if (model != null) {
                        activity.selectModel(model);
                    }
                    return;
                }
            default:
                // The listener is removed before the reload, so further taps on the empty view
                // cannot start another load while this one is running.
                activity.getBinding().tvEmpty.setOnClickListener(null);
                activity.loadPrimaryCategories();
                return;
        }
    }

    public ModelClickListener(IxlaLorModelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
