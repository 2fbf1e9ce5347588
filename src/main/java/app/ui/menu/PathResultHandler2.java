/*
 * Callback taking a gid and a path that reveals the loading dialog's cancel button.
 */
package app.ui.menu;

import android.view.View;

import app.dialog.LoadingTipDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Ignores both string values beyond their null checks. The cancel button is shown only when the
 * owner fragment's mode is 1 and the shared visibleFlag is true at call time.
 */
public final class PathResultHandler2 extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final SmartHdFragment owner;
    public final Ref.BooleanRef visibleFlag;
    public final Ref.ObjectRef<LoadingTipDialog> viewRef;

    public PathResultHandler2(SmartHdFragment fragment, Ref.BooleanRef booleanRef, Ref.ObjectRef<LoadingTipDialog> objectRef) {
        super(2);
        this.owner = fragment;
        this.visibleFlag = booleanRef;
        this.viewRef = objectRef;
    }

    @Override
    public final Unit invoke(String gid, String path) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(path, "path");
        if (this.owner.mode == 1 && this.visibleFlag.element) {
            // viewRef must already hold the dialog by now, or this dereference fails.
            this.viewRef.element.getBinding().tvCancel.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

}
