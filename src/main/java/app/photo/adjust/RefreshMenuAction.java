/*
 * No-argument callback acting on the UsePermissions held in $holder.
 */
package app.photo.adjust;

import com.milaren.asp.bean.UsePermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RefreshMenuAction extends Lambda<Unit> implements Function0<Unit> {
    public final ObjectRef<UsePermissions> $holder;

    public RefreshMenuAction(ObjectRef<UsePermissions> objectRef) {
        super(0);
        this.$holder = objectRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ObjectRef<UsePermissions> objectRef = this.$holder;
        // $holder.element is read at call time, so the callback uses whatever object the shared
        // ref holds then. calculateDeduction runs before reportPermissions.
        objectRef.element.calculateDeduction();
        objectRef.element.reportPermissions();
        return Unit.INSTANCE;
    }
}
