package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the usage tip dialog on the result screen: the user accepted the cost, so the
 * image is generated again; a failed regeneration keeps the screen open.
 */
public final class UseConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final IxlaLorResultActivity activity;

    public UseConfirmAction(IxlaLorResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.startGeneration(false);
        return Unit.INSTANCE;
    }
}
