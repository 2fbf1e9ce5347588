package app.compose;

import crash.upload.k1_2;

/**
 * Re-entry lambda that calls renderContent again with the same factory, config and content.
 */
public final class RootScaffoldLambda extends kq.m_2 implements jq.p_2 {
    public final ComposeViewFactory factory;
    public final RootViewConfig config;
    public final jq.p_2<w0.i_2, Integer, wp.n_2> content;
    public final int flags;

    public RootScaffoldLambda(ComposeViewFactory factory, RootViewConfig config, jq.p_2<? super w0.i_2, ? super Integer, wp.n_2> content, int changed) {
        this.factory = factory;
        this.config = config;
        this.content = (jq.p_2<w0.i_2, Integer, wp.n_2>) content;
        this.flags = changed;
        super(2);
    }

    @Override
    public final Object x0(Object composerArg, Object changedArg)
    {
        w0.i_2 composer = (w0.i_2) composerArg;

        // recompose with the original change flags
        int flags = k1_2.J(this.flags | 1);
        ComposeViewFactory.renderContent(this.factory, config, this.content, composer, flags);
        return wp.n_2.a;
    }
}
