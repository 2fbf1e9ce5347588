/*
 * Carries the fields of one chat message; nothing here assigns them, and only the add time, avatar
 * URL, index id, index image and nickname have getters.
 */
package com.milaren.asp.bean;

public final class ChatMessage {
    public static final int $stable = 8;

    /**
     * 信息id
     */
    private String id;
    private String indexId;
    private String nickName;
    private String headImgUrl;
    private String indexCode;
    private String indexImg;
    /**
     * id, sendUid, msg and status have no getter, so other code can't read them through this
     * class.
     */
    private String sendUid;
    /**
     * 信息内容
     */
    private String msg;
    private String addTime;
    /**
     * 信息状态
     */
    private String status;

    public final String getAddTime() {
        return addTime;
    }

    public final String getHeadImgUrl() {
        return headImgUrl;
    }

    public final String getIndexId() {
        return indexId;
    }

    public final String getIndexImg() {
        return indexImg;
    }

    public final String getNickName() {
        return nickName;
    }
}
