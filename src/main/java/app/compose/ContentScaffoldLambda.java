package app.compose;

/**
 * Wraps the caller's content in the u0.i_2 container before it is placed in the layout.
 */
public final class ContentScaffoldLambda extends kq.m_2 implements jq.p_2 {
    public final jq.p_2<w0.i_2, Integer, wp.n_2> content;

    public ContentScaffoldLambda(jq.p_2<? super w0.i_2, ? super Integer, wp.n_2> content) {
        this.content = (jq.p_2<w0.i_2, Integer, wp.n_2>) content;
        super(2);
    }

    @Override
    public final Object x0(Object composerArg, Object changedArg)
    {
        w0.i_2 composer = (w0.i_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.o()) {
            composer.r();
        } else {
            u0.i_2.a(
                    null,
                    null,
                    null,
                    d1.b_2.b(
                            composer,
                            -323875338,
                            new ContentSlotLambda(this.content)),
                    composer, 3072, 7);
        }
        return wp.n_2.a;
    }
}
