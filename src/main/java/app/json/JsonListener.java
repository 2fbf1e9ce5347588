package app.json;

import org.json.JSONObject;

/**
 * A listener on the location stack's configuration source (app.rtk.RtkConfigProvider): it is told
 * of each configuration message of its own type.
 */
public interface JsonListener {
    /** The type of configuration message the listener takes. */
    long getMessageType();

    void onMessage(JSONObject data, long type);
}
