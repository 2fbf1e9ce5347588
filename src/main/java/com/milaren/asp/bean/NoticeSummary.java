/*
 * Wraps a single notice count that can only be read.
 */
package com.milaren.asp.bean;

public final class NoticeSummary {
    public static final int $stable = 8;
    private int noticeNum;

    public final int getNoticeNum() {
        return this.noticeNum;
    }
}
