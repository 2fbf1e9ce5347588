package com.milaren.asp.ui.photo;

/**
 * Runs the wrapped action only when the incoming flag is true; false does nothing.
 */
public final class ActionOnTrueCallback extends kq.m_2 implements jq.l_2 {

    public final jq.a_2<wp.n_2> action;

    public ActionOnTrueCallback(jq.a_2<wp.n_2> function0) {
        super(1);
        this.action = function0;
    }

    @Override
    public final Object P(Object obj) {
        if ((Boolean) obj) {
            this.action.u();
        }
        return wp.n_2.a;
    }
}
