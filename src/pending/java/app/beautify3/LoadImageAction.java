package app.beautify3;

import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity;

import al.CoroutineLauncher;

import jq.Function0;
import kq.Lambda;

import uq.CoroutineScopeKt;
import uq.Dispatchers;

import wp.Unit;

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
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.b), null, 0, new ShowSaveDialogContinuation(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
