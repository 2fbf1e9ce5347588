/*
 * Single-method contract that takes an edit-fragment UI and a JSON object and returns a boolean.
 */
package app.net;

import com.milaren.asp.response.EditFragmentBase;

import org.json.JSONObject;

public interface ResponseParser {
    boolean parseResponse(EditFragmentBase ui, JSONObject obj);
}
