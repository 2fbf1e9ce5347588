package app.beautify3;

import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity;

import al.CoroutineLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

/**
 * Starts the save-dialog coroutine for the show-image activity on a background dispatcher.
 */
public final class LoadImageAction extends Lambda implements Function0 {
    public final ShowOneKeyBeautifyImageActivity activity;

    public LoadImageAction(ShowOneKeyBeautifyImageActivity showOneKeyBeautifyImageActivity) {
        super(0);
        this.activity = showOneKeyBeautifyImageActivity;
    }

    @Override
    public final Object invoke() {
        // A new scope each call means repeated taps start independent coroutines.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new ShowSaveDialogContinuation(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
