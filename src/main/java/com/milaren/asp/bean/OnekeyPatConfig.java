/*
 * Configuration holding a map of material codes and a guideCode string. The map comes in as a
 * LinkedHashMap and is exposed through getMaterialCodeMap; guideCode is set to an empty string and
 * has no setter here.
 */
package com.milaren.asp.bean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class OnekeyPatConfig {
    private Map<String, String> materialCodeMap;
    private String guideCode;

    /**
     * Taking a LinkedHashMap keeps insertion order, so iterating getMaterialCodeMap yields entries
     * in the order they were put.
     */
    public OnekeyPatConfig(LinkedHashMap<String, String> materialCodeMap) {
        this.materialCodeMap = materialCodeMap;
        this.guideCode = "";
    }

    /**
     * Returns the stored map itself, so changes made through it alter this config.
     */
    public final Map<String, String> getMaterialCodeMap() {
        return this.materialCodeMap;
    }

    @Override
    public final String toString() {
        return "OnekeyPatConfig(materialCodeMap=" + this.materialCodeMap + ", guideCode=" + this.guideCode + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.materialCodeMap.hashCode() * 31;
        String guideCode = this.guideCode;
        // guideCode is hashed as 0 when null, but the map is dereferenced directly.
        return result + (guideCode == null ? 0 : guideCode.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnekeyPatConfig)) {
            return false;
        }
        OnekeyPatConfig onekeyPatConfig = (OnekeyPatConfig) other;
        // Map.equals ignores iteration order, so two configs with the same entries inserted in
        // different orders are equal.
        if (!Objects.equals(this.materialCodeMap, onekeyPatConfig.materialCodeMap)) {
            return false;
        }
        if (!Objects.equals(this.guideCode, onekeyPatConfig.guideCode)) {
            return false;
        }
        return true;
    }
}
