package app.blur;

/**
 * Shared supplier that always returns the tag "recycle".
 */
public final class RecycleTagProvider extends kq.m_2<Object> implements jq.a_2<Object>  {
    public static final RecycleTagProvider instance = new RecycleTagProvider();

    public RecycleTagProvider() {
        super(0);
    }

    @Override
    public final Object u() {
        return "recycle";
    }
}
