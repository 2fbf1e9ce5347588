/*
 * Carries out the template choice for a tapped puzzle item. It asks PuzzleTemplateCache for a
 * template matching the item's type. On a hit it goes straight to
 * MoreJigsawActivity.selectTemplate. On a miss it shows the activity's loading dialog and hands
 * the item to showTemplate.
 */
package com.milaren.asp.ui.puzzle;

import android.app.Dialog;

import com.milaren.asp.bean.JigsawItem;
import com.milaren.asp.bean.PuzzleTemplate;

import app.authority.PuzzleTemplateCache;

import app.imageload.ViewHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class JigsawSelectAction extends Lambda implements Function0 {

    public final Ref.ObjectRef<JigsawItem> ref;
    public final MoreJigsawActivity activity;

    public JigsawSelectAction(MoreJigsawActivity activity, Ref.ObjectRef objectRef) {
        super(0);
        this.ref = objectRef;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final Ref.ObjectRef<JigsawItem> itemRef = ref;
        // ref.element is read when invoke runs, not when the action is built.
        final PuzzleTemplate template = PuzzleTemplateCache.INSTANCE.getPuzzleTemplate(itemRef.element.getType());
        if (template == null) {
            final Dialog dialog = activity.getLoadingDialog();
            // The loading dialog may be absent, in which case showTemplate still runs without it.
            if (dialog != null) dialog.show();
            TemplateClickContinuationKt.showTemplate(activity, itemRef.element);
        } else MoreJigsawActivity.selectTemplate(activity, itemRef.element, template);
        // Unit is returned to satisfy Function0.
        return Unit.INSTANCE;
    }
}
