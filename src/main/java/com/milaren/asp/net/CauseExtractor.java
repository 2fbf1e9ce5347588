package com.milaren.asp.net;

/**
 * Maps a throwable to its cause, which is null at the end of a cause chain.
 */
public final class CauseExtractor extends kq.m_2 implements jq.l_2 {
    public static final CauseExtractor INSTANCE = new CauseExtractor();

    public CauseExtractor() {
        super(1);
    }

    @Override
    public final Object P(Object o) {
        Throwable throwable = (Throwable) o;
        kq.l_2.f(throwable, "it");
        return throwable.getCause();
    }
}
