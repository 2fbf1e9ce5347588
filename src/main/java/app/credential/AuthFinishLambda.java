package app.credential;

import com.milaren.asp.bean.UsePermissions;

/**
 * Runs after the free-times check; deduction must come before reporting so the report carries it.
 */
public final class AuthFinishLambda extends kq.m_2 implements jq.a_2 {
    public final UsePermissions usePermissions;

    @Override
    public final Object u() {
        UsePermissions usePermissions2 = this.usePermissions;
        usePermissions2.calculateDeduction();
        usePermissions2.reportPermissions();
        return wp.n_2.a;
    }

    public AuthFinishLambda(UsePermissions usePermissions2) {
        super(0);
        this.usePermissions = usePermissions2;
    }
}
