/*
 * Zero-argument callback that dismisses the captured dialog when invoked and returns Unit, so a
 * dialog can be closed from code that takes a Kotlin function.
 */
package ixlalor;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final DialogInterface dialog;

    public DismissDialogAction(DialogInterface dialogInterface) {
        super(0);
        this.dialog = dialogInterface;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
