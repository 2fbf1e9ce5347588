package app.compose;

import w0.e0_2;
import w0.s1_2;

/**
 * Calls the caller's content from inside the container slot.
 */
public final class ContentSlotLambda extends kq.m_2 implements jq.p_2 {
    public final jq.p_2<w0.i_2, Integer, wp.n_2> content;

    public ContentSlotLambda(jq.p_2<? super w0.i_2, ? super Integer, wp.n_2> content) {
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
            s1_2 compositionLocal = e0_2.a;
            // Passes 0 as the changed flags, so the inner content decides for itself whether to
            // skip.
            this.content.x0(composer, 0);
        }
        return wp.n_2.a;
    }
}
