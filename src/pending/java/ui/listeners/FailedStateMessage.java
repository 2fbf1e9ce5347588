package ui.listeners;

import jq.a_2;

import kq.m_2;

/**
 * Lazy log message used when the identify state is "failed".
 */
public final class FailedStateMessage extends m_2<Object> implements a_2<Object> {
    public static final FailedStateMessage INSTANCE = new FailedStateMessage();

    public FailedStateMessage() {
        super(0);
    }

    @Override
    public final Object u() {
        return "imgData.state == failed  ";
    }
}
