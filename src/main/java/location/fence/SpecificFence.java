/*
 * Builds rectangular fences from single text lines. parse decodes a line, reads the bounds, poi,
 * locatorType and locator entries from JSON, and returns a SpecificFence whose locators are sorted
 * by descending priority. The caller fills in the distance field, and compareTo uses it, so
 * sorting a list of fences puts the nearest first.
 */
package location.fence;

import app.fence.RectFence;

import app.location5.TextTransformer;

import logging.Logger2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpecificFence extends RectFence implements Comparable<SpecificFence> {
    public String amapId;
    /**
     * parse fills this with FenceLocator entries, and the manager reads it when the fence is
     * entered.
     */
    public final ArrayList locators = new ArrayList();
    public double distance;
    public int locatorType;

    /**
     * Orders by ascending distance; a fence whose distance was never set compares as 0.0.
     */
    @Override
    public final int compareTo(SpecificFence specificFence) {
        return Double.compare(this.distance, specificFence.distance);
    }

    public static final class FenceLocator {
        public String code;
        public int iod;
        public int priority;
        public String scene;

        @Override
        public final String toString() {
            // Example: code "a", iod 2, scene "s" and priority 5 give "#a,2,s,5", and
            // SpecificFence.toString chains these through the list's toString.
            return "#" + this.code + "," + this.iod + "," + this.scene + "," + this.priority;
        }
    }

    public SpecificFence(double minLat, double minLon, double maxLat, double maxLon) {
        super(minLat, minLon, maxLat, maxLon);
    }

    /**
     * Returns null when the decoded text is null or blank, does not start with "{", lacks a
     * non-empty locator array, or throws while parsing, for example when a locator entry is not a
     * JSON object.
     */
    public static SpecificFence parse(String str) {
        String transform = TextTransformer.decode(str);
        if ((transform == null || TextUtils.getTrimmedLength(transform) == 0)) {
            return null;
        }
        if (!transform.startsWith("{")) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(transform);
            // optDouble returns NaN for a missing bound rather than failing the parse.
            double minLat = json.optDouble("minLat");
            double minLon = json.optDouble("minLon");
            double maxLat = json.optDouble("maxLat");
            double maxLon = json.optDouble("maxLon");
            JSONArray optJSONArray = json.optJSONArray("locator");
            if (optJSONArray != null && optJSONArray.length() != 0) {
                SpecificFence specificFence = new SpecificFence(minLat, minLon, maxLat, maxLon);
                ArrayList arrayList = specificFence.locators;
                String optString = json.optString("poi");
                specificFence.amapId = optString;
                // locatorType defaults to 1 and later selects the fence's bucket in the manager.
                specificFence.locatorType = json.optInt("locatorType", 1);
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    FenceLocator fenceLocator = new FenceLocator();
                    fenceLocator.code = optJSONObject.optString("code");
                    fenceLocator.iod = optJSONObject.optInt("iod");
                    fenceLocator.scene = optJSONObject.optString("scene");
                    fenceLocator.priority = optJSONObject.optInt("pri");
                    arrayList.add(fenceLocator);
                }
                // highest priority first
                Collections.sort(arrayList, new Comparator<FenceLocator>() {
                    @Override
                    public final int compare(FenceLocator first, FenceLocator second) {
                        return Integer.compare(second.priority, first.priority);
                    }
                });
                return specificFence;
            } else {
                Logger2.warn("IndoorFence", "围栏locator字段为空:" + transform);
                return null;
            }
        } catch (Exception e) {
            // malformed entries yield no fence
            return null;
        }
    }

    @Override
    public final String toString() {
        return "SpecificFence{amapID='" + this.amapId + "', locators=" + this.locators + ", distance=" + this.distance + ", mLittleLat=" + this.minX + ", mBigLat=" + this.maxX + ", mLittleLng=" + this.minY + ", mBigLng=" + this.maxY + '}';
    }
}
