/*
 * Opens a preview when a template tile in the effects grid is tapped. The tapped effect and the
 * activity's static sourceBitmap are passed to launchOpenPreview, and the loading dialog is shown
 * first.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.screen.ToastUtil;

public final class EffectItemClickListener implements BaseQuickAdapter.OnItemClickListener<SolvoRiaMoreEffectActivity.EffectItem> {
    public final SolvoRiaMoreEffectActivity $activity;

    public EffectItemClickListener(SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity) {
        this.$activity = solvoRiaMoreEffectActivity;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public final void onClick(BaseQuickAdapter<SolvoRiaMoreEffectActivity.EffectItem, ?> baseRecyclerAdapter, View view, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Bitmap bitmap = SolvoRiaMoreEffectActivity.sourceBitmap;
        SolvoRiaMoreEffectActivity activity = this.$activity;
        SolvoRiaMoreEffectActivity.EffectItem effect = (SolvoRiaMoreEffectActivity.EffectItem) activity.getEffectAdapter().getItem(position);
        if (effect != null) {
            // Header rows have no template and are not clickable.
            if (effect.template == null) {
                effect = null;
            }
            if (effect != null) {
                Bitmap source = SolvoRiaMoreEffectActivity.sourceBitmap;
                // sourceBitmap is a static field on the activity and may be null. In that case a
                // toast is shown and the method returns before the loading dialog opens, so no
                // dialog is left showing.
                if (source == null) {
                    ToastUtil.show("图片加载失败");
                    return;
                }
                activity.getLoadingDialog().show();
                // The dialog is shown here but never dismissed in this class.
                activity.launchOpenPreview(effect, source);
            }
        }
    }
}
