package scenegraph;

/**
 * Shared callback for results that discards the activity result. It is used where only the
 * navigation matters.
 */
public final class NoOpResultAction extends kq.m_2 implements jq.l_2 {
    public static final NoOpResultAction INSTANCE = new NoOpResultAction();

    @Override
    public final Object P(Object it) {
        kq.l_2.f((f.a_2) it, "it");
        return wp.n_2.a;
    }

    public NoOpResultAction() {
        super(1);
    }
}
