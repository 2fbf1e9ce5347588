package app.photo.adjust;

/**
 * Lazy debug message for a successful smart beautification.
 */
public final class SuccessLogLambda extends kq.m_2<Object> implements jq.a_2<Object> {
    public static final SuccessLogLambda INSTANCE = new SuccessLogLambda();

    public SuccessLogLambda() {
        super(0);
    }

    @Override
    public final Object u() {
        return "-------------onSuccess--------------------";
    }
}
