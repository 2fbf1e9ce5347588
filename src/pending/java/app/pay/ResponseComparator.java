package app.pay;

import com.milaren.asp.response.Privileges;

import java.util.Comparator;

/**
 * Orders Privileges by getSort(), delegating the comparison to f0.a_2.x.
 */
public final class ResponseComparator<T> implements Comparator<Privileges> {
    @Override // java.util.Comparator
    public final int compare(Privileges privileges, Privileges privileges2) {
        Privileges privileges3 = privileges;
        Privileges privileges4 = privileges2;
        return f0.a_2.x(privileges3.getSort(), privileges4.getSort());
    }
}
