package com.milaren.asp.ui.photo;

/**
 * Shared log text marking the second authority map checkpoint.
 */
public final class AuthorityMapLogTwo extends kq.m_2<Object> implements jq.a_2<Object> {

    public final static AuthorityMapLogTwo INSTANCE = new AuthorityMapLogTwo();

    public AuthorityMapLogTwo() {
        super(0);
    }

    @Override
    public final Object u() {
        return "---authorityMap---------------------------------------------2";
    }
}
