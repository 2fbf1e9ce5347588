package app.photo.adjust;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Runs once the free uses of a recorded feature use are checked: the checked uses become the app's
 * current ones, which the next use request deducts.
 */
public final class FreeTimesCheckCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef<UsePermissions> permissions;

    public FreeTimesCheckCallback(Ref.ObjectRef<UsePermissions> permissions) {
        super(0);
        this.permissions = permissions;
    }

    @Override
    public Unit invoke() {
        App.mUsePermissions = permissions.element;
        return Unit.INSTANCE;
    }
}
