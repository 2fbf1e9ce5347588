/*
 * Kotlin zero-argument function that, when invoked, runs calculateDeduction and then
 * reportPermissions on the UsePermissions it was built with, then returns Unit.
 */
package app.credential;

import com.milaren.asp.bean.UsePermissions;

public final class AuthFinishLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final UsePermissions usePermissions;

    @Override
    public final Object invoke() {
        UsePermissions usePermissions2 = this.usePermissions;
        // Deduction runs before reporting, on the same object that CredentialAuthCallback filled.
        usePermissions2.calculateDeduction();
        usePermissions2.reportPermissions();
        return kotlin.Unit.INSTANCE;
    }

    public AuthFinishLambda(UsePermissions usePermissions2) {
        super(0);
        this.usePermissions = usePermissions2;
    }
}
