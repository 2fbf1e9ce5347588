package app.blur;

/**
 * Shared supplier that always yields an empty string.
 */
public final class EmptyStringSupplier extends kq.m_2<Object> implements jq.a_2<Object> {
    public static final EmptyStringSupplier instance = new EmptyStringSupplier();

    public EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final Object u() {
        return "";
    }
}
