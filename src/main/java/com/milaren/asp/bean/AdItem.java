/*
 * Exposes the shape of an advertisement entry through string getters and setters plus an int
 * sequence, but keeps no state. There are no fields, so nothing that is set is ever read back.
 */
package com.milaren.asp.bean;

public class AdItem {
    public static final int $stable = 0;

    /**
     * Every string getter returns an empty string, never null, whatever was set before.
     */
    public String getAdName() {
        return "";
    }

    public String getBg() {
        return "";
    }

    public String getCode() {
        return "";
    }

    public String getDarkImg() {
        return "";
    }

    public String getId() {
        return "";
    }

    public String getImg() {
        return "";
    }

    public String getJumpAppId() {
        return "";
    }

    public String getJumpPreloginFlag() {
        return "";
    }

    public String getJumpType() {
        return "";
    }

    public String getJumpUrl() {
        return "";
    }

    public String getNodeType() {
        return "";
    }

    public String getParentCode() {
        return "";
    }

    /**
     * This always returns 0, so sorting items by sequence leaves them all equal.
     */
    public int getSeq() {
        return 0;
    }

    public String getThemeColor() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getType() {
        return "";
    }

    /**
     * Every setter ignores its argument, so calls have no effect on later getter results.
     */
    public void setAdName(String str) {
    }

    public void setBg(String str) {
    }

    public void setCode(String str) {
    }

    public void setDarkImg(String str) {
    }

    public void setId(String str) {
    }

    public void setImg(String str) {
    }

    public void setJumpAppId(String str) {
    }

    public void setJumpPreloginFlag(String str) {
    }

    public void setJumpType(String str) {
    }

    public void setJumpUrl(String str) {
    }

    public void setNodeType(String str) {
    }

    public void setParentCode(String str) {
    }

    public void setSeq(int i) {
    }

    public void setThemeColor(String str) {
    }

    public void setTitle(String str) {
    }

    public void setType(String str) {
    }
}
