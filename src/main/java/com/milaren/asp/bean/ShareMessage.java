/*
 * Plain public string fields describing one share, with no methods or checks.
 */
package com.milaren.asp.bean;

public final class ShareMessage {
    public String title, description, path, miniprogramType, userName, url, urlImg, thumbData;
}
