/*
 * Stores the two given maps by reference as primaryMap and secondaryMap, usable wherever a
 * RequestPayload is expected.
 */
package location.filter;

import app.request.RequestPayload;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存两组映射数据
 */
public final class HandlerRegistry implements RequestPayload {

    public final Map primaryMap;
    public final Map secondaryMap;
    public HandlerRegistry(HashMap primary, HashMap secondary) {
        this.primaryMap = primary;
        this.secondaryMap = secondary;
    }
}
