/*
 * Builds, only when invoked, a log message from the dialog fragment's string form plus a fixed
 * suffix; onResume hands it to Logger2.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Log message supplier used in the dialog's start callback.
public final class DialogCreatedLambda extends Lambda implements Function0 {
    public final BaseComposeDialogFragment dialog;

    public DialogCreatedLambda(BaseComposeDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return dialog + " onActivityCreated";
    }
}
