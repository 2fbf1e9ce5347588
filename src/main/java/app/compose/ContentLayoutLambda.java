package app.compose;

/**
 * Renders the root layout with the user content, wrapped in a container, as its slot.
 */
public final class ContentLayoutLambda extends kq.m_2 implements jq.p_2 {
    public final ComposeViewFactory factory;
    public final RootViewConfig config;
    public final jq.p_2<w0.i_2, Integer, wp.n_2> content;

    public ContentLayoutLambda(ComposeViewFactory factory, RootViewConfig config, jq.p_2<? super w0.i_2, ? super Integer, wp.n_2> content) {
        this.factory = factory;
        this.config = config;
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
            ComposeViewFactory.renderContent(
                    factory,
                    config,
                    d1.b_2.b(composer, 1953608522, new ContentScaffoldLambda(this.content)),
                    composer,
                    560);
        }
        return wp.n_2.a;
    }
}
