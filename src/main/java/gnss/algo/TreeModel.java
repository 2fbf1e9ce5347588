/*
 * Holds a decision tree as parallel int and double arrays (left and right children, feature
 * indices, classes, thresholds) and fills them from a JSON object. load reads each array in turn
 * and also publishes the "featureflag" array to AppGlobalState. Empty input returns false at once,
 * and any exception during parsing is reported through StatsReporter with the raw JSON and the
 * file name.
 */
package gnss.algo;

import android.text.TextUtils;

import app.secure.prefs.StatsReporter;

import app.config.AppGlobalState;

import threading.TaskQueue;

import app.thread.HandlerWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TreeModel {
  public boolean loaded = false;
  public int[] leftChildren, rightChildren;
  public int[] indices, classes;
  public double[] thresholds;
  public String source = "";

  public final TaskQueue host;

  public TreeModel(HandlerWrapper host) {
    this.host = host;
  }

  /**
   * Parses the decision-tree arrays from the given JSON into the model.
   * Returns false for empty input or when parsing fails.
   */
  public static boolean load(TreeModel model, String json, String fileName) {
    boolean success = false;
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject object = new JSONObject(json);
        // Arrays are assigned one key at a time, so if a later key is missing or malformed, the
        // arrays already set stay on the model while load returns false.
        model.leftChildren = toIntArray(object.getJSONArray("leftChilds"));
        model.rightChildren = toIntArray(object.getJSONArray("rightChilds"));
        model.indices = toIntArray(object.getJSONArray("indices"));
        model.classes = toIntArray(object.getJSONArray("classes"));
        JSONArray thresholdArray = object.getJSONArray("thresholds");
        double[] thresholdValues = null;
        if (thresholdArray != null) {
          thresholdValues = new double[thresholdArray.length()];
          try {
            // An element that cannot be read as a double stops the loop, and later slots keep
            // their default 0.0, so the length still matches the JSON array.
            for (int i = 0; i < thresholdArray.length(); i++) {
              thresholdValues[i] = thresholdArray.getDouble(i);
            }
          } catch (JSONException unused) {
            // keep the values read so far
          }
        }
        model.thresholds = thresholdValues;
        // Loading writes shared global state as a side effect, so each successful load replaces
        // the flags for every reader of AppGlobalState.
        AppGlobalState.featureFlags = toIntArray(object.getJSONArray("featureflag"));
        success = true;
      } catch (Exception e) {
        StatsReporter.report(100225, ("model load error strJson:" + json + "\uff0cfileName:" + fileName).getBytes());
      }
    }
    return success;
  }

  /** Returns the array's ints; on a parse error the values read so far are kept. */
  public static int[] toIntArray(JSONArray array) {
    int[] ints = null;
    if (array == null) {
      return null;
    }
    try {
      // The array is sized up front, so a parse error at index i leaves entries i onward at 0; for
      // example, [1,"x",3] yields [1,0,0].
      ints = new int[array.length()];
      for (int i = 0; i < array.length(); i++) {
        ints[i] = array.getInt(i);
      }
    } catch (JSONException unused) {
    }
    return ints;
  }

}
